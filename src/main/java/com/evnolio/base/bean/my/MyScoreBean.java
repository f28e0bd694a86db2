/*
 * Defines the payload type DataBean and binds it as the type argument of BaseModel. DataBean's
 * four String getters return "" for null fields, and its setters return this for chaining.
 */
package com.evnolio.base.bean.my;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class MyScoreBean extends BaseModel<MyScoreBean.DataBean> {

    public static class DataBean implements Serializable {
        /**
         * All four values, isClockIn included, are strings rather than numbers or booleans, so
         * callers must parse them and handle "" for an unset value.
         */
        private String integral, freezeIntegral, rewardType, isClockIn;

        public String getIntegral() {
            return integral == null ? "" : integral;
        }

        public DataBean setIntegral(String integral) {
            this.integral = integral;
            return this;
        }

        public String getFreezeIntegral() {
            return freezeIntegral == null ? "" : freezeIntegral;
        }

        public DataBean setFreezeIntegral(String freezeIntegral) {
            this.freezeIntegral = freezeIntegral;
            return this;
        }

        public String getRewardType() {
            return rewardType == null ? "" : rewardType;
        }

        public DataBean setRewardType(String rewardType) {
            this.rewardType = rewardType;
            return this;
        }

        public String getIsClockIn() {
            return isClockIn == null ? "" : isClockIn;
        }

        public DataBean setIsClockIn(String isClockIn) {
            this.isClockIn = isClockIn;
            return this;
        }
    }
}
