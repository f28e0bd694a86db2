/*
 * Models a score log as a BaseModel whose type argument is a List of DataBean entries, each
 * holding an activity name, a score and a creation time as strings. Getters replace null with the
 * empty string, and setters return the entry for chaining.
 */
package com.evnolio.base.bean.integral;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ScoreLogList extends BaseModel<List<ScoreLogList.DataBean>> {
    public static class DataBean implements Serializable {
        private String activityName;
        /**
         * Kept as text, so whatever the source supplied passes through unchanged and parsing is
         * left to the caller.
         */
        private String score;
        private String createTime;

        public String getActivityName() {
            return activityName == null ? "" : activityName;
        }

        public DataBean setActivityName(String activityName) {
            this.activityName = activityName;
            return this;
        }

        public String getScore() {
            return score == null ? "" : score;
        }

        public DataBean setScore(String score) {
            this.score = score;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }
    }
}
