/*
 * Holds the parsed payload of a recent blood-reading response: overall reading counts, two crisis
 * figures, a list of readings, per-date results and per-day minimum and maximum values.
 * LastBloodDataInfo adds nothing beyond binding BaseModel to DataBean. DataBean, DailyMax and
 * BloodResultBean are plain fields whose setters return the same instance for chaining. List and
 * String getters turn a null field into an empty list or an empty string, so callers can iterate
 * or display without null checks. Primitive values and the nested reading object are returned as
 * stored.
 */
package com.evnolio.base.bean.recond;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 最新血糖数据对象
 */
public class LastBloodDataInfo extends BaseModel<LastBloodDataInfo.DataBean> {

    /**
     * Every setter returns this, so a bean can be filled in one chain such as new
     * DataBean().setCnt(8).setNormalCnt(5).
     */
    public static class DataBean implements Serializable {

        /**
         * result : [{"date":"03-29","bloodData":{"createTime":"2022-03-29 00:46:22","createTimeStr":"00:00-00:59","type":0,"describe":"偏高","value":9,"unit":0,"count":0}}]
         * cnt : 8
         * normalCnt : 5
         * highCnt : 2
         * lowCnt : 1
         * xyCrisisNum : 1.6
         * xtCrisisNum : 2
         * dailyMaxMinBloodSugar : [{"createTime":"2022-04-04 00:00:00","createTimeStr":"04-04","minVal":"7.2","maxVal":"12.7"}]
         */

        private int cnt;
        /**
         * The normal, high and low counts are stored independently of cnt, and no method here
         * derives one from the others; in the sample above 5 + 2 + 1 happens to equal 8.
         */
        private int normalCnt;
        private int highCnt;
        private int lowCnt;
        /**
         * createTime : 2022-03-29 00:46:22
         * createTimeStr : 00:00-00:59
         * type : 0
         * describe : 偏高
         * value : 9.0
         * unit : 0
         * count : 0
         */

        private List<BloodData.BloodListBean> list;
        /**
         * date : 03-29
         * bloodData : {"createTime":"2022-03-29 00:46:22","createTimeStr":"00:00-00:59","type":0,"describe":"偏高","value":9,"unit":0,"count":0}
         */

        private List<BloodResultBean> result;
        /**
         * createTime : 2022-04-04 00:00:00
         * createTimeStr : 04-04
         * minVal : 7.2
         * maxVal : 12.7
         */

        private List<DailyMax> dailyMaxMinBloodSugar;
        /**
         * Both are primitives (xyCrisisNum may be a decimal, as in the sample above), so an absent
         * value reads as 0. That cannot be told apart from a real zero.
         */
        private double xyCrisisNum;
        private int xtCrisisNum;

        public List<BloodResultBean> getResult() {
            // A null field yields a fresh ArrayList that is not stored back, so adding to the
            // returned list leaves the bean unchanged: after getResult().add(x), a second
            // getResult() still returns an empty list. Use setResult to attach a list that should
            // persist.
            return result == null ? new ArrayList<>() : result;
        }

        public DataBean setResult(List<BloodResultBean> result) {
            this.result = result;
            return this;
        }

        public List<DailyMax> getDailyMaxMinBloodSugar() {
            return dailyMaxMinBloodSugar == null ? new ArrayList<>() : dailyMaxMinBloodSugar;
        }

        public DataBean setDailyMaxMinBloodSugar(List<DailyMax> dailyMaxMinBloodSugar) {
            this.dailyMaxMinBloodSugar = dailyMaxMinBloodSugar;
            return this;
        }

        /**
         * One day's extremes as text, so minVal and maxVal must be parsed before any numeric use:
         * compared as strings, "12.7" sorts before "7.2". The empty string the getters return for
         * null makes Double.parseDouble throw NumberFormatException.
         */
        public static class DailyMax implements Serializable {
            private String createTime;
            private String createTimeStr;
            private String minVal;
            private String maxVal;

            public String getCreateTime() {
                return createTime == null ? "":createTime;
            }

            public DailyMax setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            public String getCreateTimeStr() {
                return createTimeStr == null ? "":createTimeStr;
            }

            public DailyMax setCreateTimeStr(String createTimeStr) {
                this.createTimeStr = createTimeStr;
                return this;
            }

            public String getMinVal() {
                return minVal == null ? "":minVal;
            }

            public DailyMax setMinVal(String minVal) {
                this.minVal = minVal;
                return this;
            }

            public String getMaxVal() {
                return maxVal == null ? "":maxVal;
            }

            public DailyMax setMaxVal(String maxVal) {
                this.maxVal = maxVal;
                return this;
            }
        }

        public double getXyCrisisNum() {
            return xyCrisisNum;
        }

        public DataBean setXyCrisisNum(double xyCrisisNum) {
            this.xyCrisisNum = xyCrisisNum;
            return this;
        }

        public int getXtCrisisNum() {
            return xtCrisisNum;
        }

        public DataBean setXtCrisisNum(int xtCrisisNum) {
            this.xtCrisisNum = xtCrisisNum;
            return this;
        }

        public int getHighCnt() {
            return highCnt;
        }

        public DataBean setHighCnt(int highCnt) {
            this.highCnt = highCnt;
            return this;
        }

        public int getCnt() {
            return cnt;
        }

        public DataBean setCnt(int cnt) {
            this.cnt = cnt;
            return this;
        }

        public int getNormalCnt() {
            return normalCnt;
        }

        public DataBean setNormalCnt(int normalCnt) {
            this.normalCnt = normalCnt;
            return this;
        }

        public int getLowCnt() {
            return lowCnt;
        }

        public DataBean setLowCnt(int lowCnt) {
            this.lowCnt = lowCnt;
            return this;
        }

        public List<BloodData.BloodListBean> getList() {
            // Same null fallback as getResult: a new empty list on each call, never written back
            // to the field.
            return list == null ? new ArrayList<>() : list;
        }

        public DataBean setList(List<BloodData.BloodListBean> list) {
            this.list = list;
            return this;
        }

        public static class BloodResultBean implements Serializable {
            /**
             * The date label is kept as text and is not parsed here; it reads as "" when absent.
             */
            private String date;
            /**
             * createTime : 2022-03-29 00:46:22
             * createTimeStr : 00:00-00:59
             * type : 0
             * describe : 偏高
             * value : 9.0
             * unit : 0
             * count : 0
             */

            private BloodData.BloodListBean bloodData;

            public String getDate() {
                return date == null ? "":date;
            }

            public BloodResultBean setDate(String date) {
                this.date = date;
                return this;
            }

            /**
             * Unlike the other getters, this returns the field as stored, so it can be null when a
             * result has no reading; check it before reading its members.
             */
            public BloodData.BloodListBean getBloodData() {
                return bloodData;
            }

            public BloodResultBean setBloodData(BloodData.BloodListBean bloodData) {
                this.bloodData = bloodData;
                return this;
            }
        }
    }
}
