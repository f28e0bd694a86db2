/*
 * Holds an exercise-plan payload bound to BaseModel through DataBean, made of four text fields and
 * two Integer amounts with chaining setters. String setters replace null with "" on the way in,
 * and the getters repeat the check, so text reads as empty rather than null either way. The
 * Integer fields are stored and returned exactly as given.
 */
package com.evnolio.base.bean.recond;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

/**
 * 运动计划对象
 */
public class SportsPlanInfo extends BaseModel<SportsPlanInfo.DataBean> {

    public static class DataBean implements Serializable {

        /**
         * 锻炼周期
         */
        private String cycle;

        /**
         * 每日总量(H)
         */
        private Integer dailyTotal;

        /**
         * 描述
         */
        private String describe;

        /**
         * 完成量
         */
        private Integer semihComplete;

        /**
         * 强度
         */
        private String strength;

        /**
         * 禁忌
         */
        private String taboo;

        public String getCycle() {
            return cycle == null ? "" : cycle;
        }

        public DataBean setCycle(String cycle) {
            // Normalizing on write leaves the field null only when it is filled without this
            // setter, a case the getter's own check still covers.
            this.cycle = (cycle == null ? "" : cycle);
            return this;
        }

        /**
         * May return null; unboxing it into an int, as in int total = getDailyTotal(), throws
         * NullPointerException when the value is absent.
         */
        public Integer getDailyTotal() {
            return dailyTotal;
        }

        public DataBean setDailyTotal(Integer dailyTotal) {
            this.dailyTotal = dailyTotal;
            return this;
        }

        public String getDescribe() {
            return describe == null ? "" : describe;
        }

        public DataBean setDescribe(String describe) {
            this.describe = (describe == null ? "" : describe);
            return this;
        }

        public Integer getSemihComplete() {
            return semihComplete;
        }

        public DataBean setSemihComplete(Integer semihComplete) {
            this.semihComplete = semihComplete;
            return this;
        }

        public String getStrength() {
            return strength == null ? "" : strength;
        }

        public DataBean setStrength(String strength) {
            this.strength = (strength == null ? "" : strength);
            return this;
        }

        public String getTaboo() {
            return taboo == null ? "" : taboo;
        }

        public DataBean setTaboo(String taboo) {
            this.taboo = (taboo == null ? "" : taboo);
            return this;
        }
    }
}
