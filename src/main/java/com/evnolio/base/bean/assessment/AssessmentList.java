/*
 * Models one page of assessment summaries: AssessmentList fixes BaseListModel's item type to
 * DataBean, and each DataBean holds the codes, state, level, creation time, plan name and
 * questionnaire id of one assessment. Its String getters return "" in place of null. The state is
 * a primitive int, unlike the text state in AssessmentDetail.HeadBean, so it is never missing and
 * starts at 0. Setters return the same DataBean so calls can be chained.
 */
package com.evnolio.base.bean.assessment;

import com.evnolio.base.bean.BaseListModel;

import java.io.Serializable;

/**
 * Declares no members of its own; the list handling comes from BaseListModel.
 */
public class AssessmentList extends BaseListModel<AssessmentList.DataBean> {

    public static class DataBean implements Serializable{

        private String code;
        private String checkCode;
        /**
         * A primitive, so a DataBean whose state was never set reports 0, and 0 cannot be told
         * apart from an explicit 0.
         */
        private int state;
        private String stateChn;
        /**
         * Both level and levelChn are separate text fields; neither is derived from the other.
         */
        private String level;
        private String levelChn;
        private String createTime;
        private String taskCode;
        private String planName;
        private String questionnaireId;

        public String getTaskCode() {
            return taskCode == null ? "" : taskCode;
        }

        public DataBean setTaskCode(String taskCode) {
            this.taskCode = taskCode;
            return this;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public DataBean setCode(String code) {
            this.code = code;
            return this;
        }

        public String getPlanName() {
            return planName == null ? "" : planName;
        }

        public DataBean setPlanName(String planName) {
            this.planName = planName;
            return this;
        }

        public String getStateChn() {
            return stateChn == null ? "" : stateChn;
        }

        public DataBean setStateChn(String stateChn) {
            this.stateChn = stateChn;
            return this;
        }

        /**
         * Returns the int as stored, with no conversion, unlike HeadBean.getState, which parses
         * text.
         */
        public int getState() {
            return state;
        }

        public DataBean setState(int state) {
            this.state = state;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getLevelChn() {
            return levelChn == null ? "" : levelChn;
        }

        public DataBean setLevelChn(String levelChn) {
            this.levelChn = levelChn;
            return this;
        }

        public String getLevel() {
            return level == null ? "" : level;
        }

        public DataBean setLevel(String level) {
            this.level = level;
            return this;
        }

        public String getCheckCode() {
            return checkCode == null ? "" : checkCode;
        }

        public DataBean setCheckCode(String checkCode) {
            this.checkCode = checkCode;
            return this;
        }

        public String getQuestionnaireId() {
            return questionnaireId == null ? "" : questionnaireId;
        }

        public DataBean setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
            return this;
        }
    }
}
