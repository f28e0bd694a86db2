/*
 * Models the detail of one assessment in three parts: a HeadBean of person, task and plan fields,
 * a list of TaskListBean steps, and an AssessmentShareBean of sharing fields. AssessmentDetail
 * fixes BaseModel's payload type to DataBean, which owns those three parts. The String getters in
 * every part return "" for a missing value and the list getter returns an empty list, while
 * getHead and getShareObj can return null. HeadBean keeps its state as text but exposes it as an
 * int through ConvertUtils.string2int. All setters return their own object, so fields can be set
 * in a chain.
 */
package com.evnolio.base.bean.assessment;

import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.ConvertUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds no members and only binds the payload type to DataBean.
 */
public class AssessmentDetail extends BaseModel<AssessmentDetail.DataBean> {
    /**
     * Groups the head record, the task list and the share data; none of them is created here, so
     * each stays null until its setter runs.
     */
    public static class DataBean implements Serializable {

        private HeadBean head;
        private AssessmentShareBean shareObj;
        private List<TaskListBean> taskList;

        /**
         * Returns the stored head directly, so a DataBean without a head yields null here.
         */
        public HeadBean getHead() {
            return head;
        }

        public DataBean setHead(HeadBean head) {
            this.head = head;
            return this;
        }

        /**
         * A null task list yields a new empty ArrayList on each call, which is never stored; items
         * added to it vanish, so use setTaskList to attach a list.
         */
        public List<TaskListBean> getTaskList() {
            return taskList == null ? new ArrayList<>() : taskList;
        }

        public DataBean setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
            return this;
        }

        /**
         * No fallback: returns null when no share data was set.
         */
        public AssessmentShareBean getShareObj() {
            return shareObj;
        }

        public DataBean setShareObj(AssessmentShareBean shareObj) {
            this.shareObj = shareObj;
            return this;
        }

    }

    /**
     * Holds the header fields of one assessment; every String getter maps null to "" except state,
     * which is read as an int.
     */
    public static class HeadBean implements Serializable {

        private String code;
        private String personName;
        private String idCard;
        private String age;
        private String isAuth;
        private String taskCode;
        /**
         * Stored as text, yet getState returns an int, so the setter and getter for this field
         * differ in type.
         */
        private String state;
        private String createTime;
        private String taskState;
        private String allotDoctorId;
        private String allotDoctor;
        private String checkCode;
        private String planName;
        private String reportName;
        private String questionnaireId;

        public String getCode() {
            return code == null ? "" : code;
        }

        public HeadBean setCode(String code) {
            this.code = code;
            return this;
        }

        public String getPersonName() {
            return personName == null ? "" : personName;
        }

        public HeadBean setPersonName(String personName) {
            this.personName = personName;
            return this;
        }

        public String getIdCard() {
            return idCard == null ? "" : idCard;
        }

        public HeadBean setIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public String getAge() {
            return age == null ? "" : age;
        }

        public HeadBean setAge(String age) {
            this.age = age;
            return this;
        }

        public String getIsAuth() {
            return isAuth == null ? "" : isAuth;
        }

        public HeadBean setIsAuth(String isAuth) {
            this.isAuth = isAuth;
            return this;
        }

        public String getTaskCode() {
            return taskCode == null ? "" : taskCode;
        }

        public HeadBean setTaskCode(String taskCode) {
            this.taskCode = taskCode;
            return this;
        }

        /**
         * Converts the stored text with ConvertUtils.string2int, passing 0 as the second argument;
         * the raw string itself is not readable through any getter.
         */
        public int getState() {
            return ConvertUtils.string2int(state, 0);
        }

        /**
         * Takes a String although getState returns int, so a caller copying the value must convert
         * it back, for example with String.valueOf.
         */
        public HeadBean setState(String state) {
            this.state = state;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public HeadBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getTaskState() {
            return taskState == null ? "" : taskState;
        }

        public HeadBean setTaskState(String taskState) {
            this.taskState = taskState;
            return this;
        }

        public String getAllotDoctorId() {
            return allotDoctorId == null ? "" : allotDoctorId;
        }

        public HeadBean setAllotDoctorId(String allotDoctorId) {
            this.allotDoctorId = allotDoctorId;
            return this;
        }

        public String getAllotDoctor() {
            return allotDoctor == null ? "" : allotDoctor;
        }

        public HeadBean setAllotDoctor(String allotDoctor) {
            this.allotDoctor = allotDoctor;
            return this;
        }

        public String getCheckCode() {
            return checkCode == null ? "" : checkCode;
        }

        public HeadBean setCheckCode(String checkCode) {
            this.checkCode = checkCode;
            return this;
        }

        public String getPlanName() {
            return planName == null ? "" : planName;
        }

        public HeadBean setPlanName(String planName) {
            this.planName = planName;
            return this;
        }

        public String getReportName() {
            return reportName == null ? "" : reportName;
        }

        public HeadBean setReportName(String reportName) {
            this.reportName = reportName;
            return this;
        }

        public String getQuestionnaireId() {
            return questionnaireId == null ? "" : questionnaireId;
        }

        public HeadBean setQuestionnaireId(String questionnaireId) {
            this.questionnaireId = questionnaireId;
            return this;
        }
    }

    /**
     * Describes one step in the task list; all six fields are text and their getters return "" in
     * place of null.
     */
    public static class TaskListBean implements Serializable {

        private String logo;
        private String name;
        private String state;
        private String stateName;
        private String remarks;
        private String date;

        public String getLogo() {
            return logo == null ? "" : logo;
        }

        public TaskListBean setLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public TaskListBean setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Returns the raw text with the "" fallback, unlike HeadBean.getState, which parses its
         * state to an int.
         */
        public String getState() {
            return state == null ? "" : state;
        }

        public TaskListBean setState(String state) {
            this.state = state;
            return this;
        }

        public String getStateName() {
            return stateName == null ? "" : stateName;
        }

        public TaskListBean setStateName(String stateName) {
            this.stateName = stateName;
            return this;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public TaskListBean setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getDate() {
            return date == null ? "" : date;
        }

        public TaskListBean setDate(String date) {
            this.date = date;
            return this;
        }
    }
}
