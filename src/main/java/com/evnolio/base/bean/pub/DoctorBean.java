/*
 * Holds one record as flat fields with chaining setters that return this. Each String field is
 * stored exactly as passed, null included, and each String getter returns "" in place of null, so
 * callers cannot tell unset from empty. The Object-typed fields have no such default and may come
 * back null. Some data sits in two forms, such as roleIds and teamIds as Strings beside roleList
 * and teamList as Objects, and no method keeps the pairs in step.
 */
package com.evnolio.base.bean.pub;

import java.io.Serializable;

/**
 * Serializable, so every value placed in its Object fields must be serializable at runtime for
 * java.io serialization to succeed. equals and hashCode are inherited from Object, so two beans
 * compare equal only when they are the same instance.
 */
public class DoctorBean implements Serializable {


    /**
     * AddressInfo.DataBean declares remarks, createBy, createDate, updateBy and updateDate as
     * Object, but here they are Strings, so their getters return "" when unset instead of null.
     */
    private String remarks;
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;
    private String delFlag;
    private String id;
    private String officeId;
    private String loginName;
    private String userNo;
    private String password;
    private String name;
    private String email;
    private String idCard;
    private String phone;
    private String workNo;
    private String userType;
    private String photo;
    private String loginIp;
    private String loginDate;
    private String loginFlag;
    private String sex;
    private String workYear;
    private String summary;
    private String expert;
    private String video;
    private String work;
    /**
     * Two independent Strings with no parsing and no check that start comes before end. Each
     * getter returns "" when unset, so callers comparing or parsing them must handle the empty
     * case first.
     */
    private String scheduleStart;
    private String scheduleEnd;
    private String imAccount;
    /**
     * Object-typed although declared among the Strings, so getDefaultDelivery may return null and
     * gets no "" default.
     */
    private Object defaultDelivery;
    private String userRoyaltyCode;
    private String serviceBagCode;

    /**
     * Plain Strings that no method derives from each other: each setter writes only its own field.
     */
    private String doctorType;
    private String docTypeNum;
    /**
     * These Strings sit beside the Object fields roleList and teamList below. No method derives
     * one form from the other, so a caller changing one form leaves the other as it was.
     */
    private String roleIds;
    private String teamIds;

    /**
     * Every field in this group is Object-typed with pass-through accessors and no null default.
     * For example, getOfficeName() may be null even while getOfficeId() returns "", so check for
     * null before casting or calling methods on these.
     */
    private Object divide;
    /**
     * Held as Object rather than boolean, so the value's runtime type is whatever was last set;
     * check it before casting.
     */
    private Object isTeamMaster;
    private Object isHaveTeam;
    private Object roleList;
    private Object teamList;
    private Object fileAddrs;
    private Object officeName;
    private Object officeUseable;
    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public DoctorBean setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public DoctorBean setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public DoctorBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getUpdateBy() {
        return updateBy == null ? "" : updateBy;
    }

    public DoctorBean setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public DoctorBean setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public String getDelFlag() {
        return delFlag == null ? "" : delFlag;
    }

    public DoctorBean setDelFlag(String delFlag) {
        this.delFlag = delFlag;
        return this;
    }

    public String getId() {
        // Returns "" when unset, so detect a missing id with isEmpty() rather than a null
        // comparison.
        return id == null ? "" : id;
    }

    public DoctorBean setId(String id) {
        // Stores null as passed, so setId(null) and a never-set id read the same through getId.
        this.id = id;
        return this;
    }

    public String getOfficeId() {
        return officeId == null ? "" : officeId;
    }

    public DoctorBean setOfficeId(String officeId) {
        this.officeId = officeId;
        return this;
    }

    public String getLoginName() {
        return loginName == null ? "" : loginName;
    }

    public DoctorBean setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public String getUserNo() {
        return userNo == null ? "" : userNo;
    }

    public DoctorBean setUserNo(String userNo) {
        this.userNo = userNo;
        return this;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public DoctorBean setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public DoctorBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public DoctorBean setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public DoctorBean setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public DoctorBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getWorkNo() {
        return workNo == null ? "" : workNo;
    }

    public DoctorBean setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    public String getUserType() {
        return userType == null ? "" : userType;
    }

    public DoctorBean setUserType(String userType) {
        this.userType = userType;
        return this;
    }

    public String getPhoto() {
        return photo == null ? "" : photo;
    }

    public DoctorBean setPhoto(String photo) {
        this.photo = photo;
        return this;
    }

    public String getLoginIp() {
        return loginIp == null ? "" : loginIp;
    }

    public DoctorBean setLoginIp(String loginIp) {
        this.loginIp = loginIp;
        return this;
    }

    public String getLoginDate() {
        return loginDate == null ? "" : loginDate;
    }

    public DoctorBean setLoginDate(String loginDate) {
        this.loginDate = loginDate;
        return this;
    }

    public String getLoginFlag() {
        return loginFlag == null ? "" : loginFlag;
    }

    public DoctorBean setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
        return this;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public DoctorBean setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getWorkYear() {
        return workYear == null ? "" : workYear;
    }

    public DoctorBean setWorkYear(String workYear) {
        this.workYear = workYear;
        return this;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public DoctorBean setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public String getExpert() {
        return expert == null ? "" : expert;
    }

    public DoctorBean setExpert(String expert) {
        this.expert = expert;
        return this;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public DoctorBean setVideo(String video) {
        this.video = video;
        return this;
    }

    public String getWork() {
        return work == null ? "" : work;
    }

    public DoctorBean setWork(String work) {
        this.work = work;
        return this;
    }

    public String getScheduleStart() {
        return scheduleStart == null ? "" : scheduleStart;
    }

    public DoctorBean setScheduleStart(String scheduleStart) {
        this.scheduleStart = scheduleStart;
        return this;
    }

    public String getScheduleEnd() {
        return scheduleEnd == null ? "" : scheduleEnd;
    }

    public DoctorBean setScheduleEnd(String scheduleEnd) {
        this.scheduleEnd = scheduleEnd;
        return this;
    }

    public String getImAccount() {
        return imAccount == null ? "" : imAccount;
    }

    public DoctorBean setImAccount(String imAccount) {
        this.imAccount = imAccount;
        return this;
    }

    public Object getDivide() {
        return divide;
    }

    public DoctorBean setDivide(Object divide) {
        this.divide = divide;
        return this;
    }

    public Object getDefaultDelivery() {
        return defaultDelivery;
    }

    public DoctorBean setDefaultDelivery(Object defaultDelivery) {
        this.defaultDelivery = defaultDelivery;
        return this;
    }

    public String getRoleIds() {
        return roleIds == null ? "" : roleIds;
    }

    public DoctorBean setRoleIds(String roleIds) {
        this.roleIds = roleIds;
        return this;
    }

    public String getTeamIds() {
        return teamIds == null ? "" : teamIds;
    }

    public DoctorBean setTeamIds(String teamIds) {
        this.teamIds = teamIds;
        return this;
    }

    public Object getIsTeamMaster() {
        return isTeamMaster;
    }

    public DoctorBean setIsTeamMaster(Object isTeamMaster) {
        this.isTeamMaster = isTeamMaster;
        return this;
    }

    public Object getIsHaveTeam() {
        return isHaveTeam;
    }

    public DoctorBean setIsHaveTeam(Object isHaveTeam) {
        this.isHaveTeam = isHaveTeam;
        return this;
    }

    /**
     * Returns the stored reference without copying, so changes made through a mutable returned
     * object are seen by this bean too.
     */
    public Object getRoleList() {
        return roleList;
    }

    public DoctorBean setRoleList(Object roleList) {
        this.roleList = roleList;
        return this;
    }

    public Object getTeamList() {
        return teamList;
    }

    public DoctorBean setTeamList(Object teamList) {
        this.teamList = teamList;
        return this;
    }

    public Object getFileAddrs() {
        return fileAddrs;
    }

    public DoctorBean setFileAddrs(Object fileAddrs) {
        this.fileAddrs = fileAddrs;
        return this;
    }

    public Object getOfficeName() {
        return officeName;
    }

    public DoctorBean setOfficeName(Object officeName) {
        this.officeName = officeName;
        return this;
    }

    /**
     * Returned without conversion, null included, like the other Object-typed fields in this
     * class.
     */
    public Object getOfficeUseable() {
        return officeUseable;
    }

    public DoctorBean setOfficeUseable(Object officeUseable) {
        this.officeUseable = officeUseable;
        return this;
    }

    public String getUserRoyaltyCode() {
        return userRoyaltyCode==null?"":userRoyaltyCode;
    }

    /**
     * Like every String setter here, this does no normalization: setUserRoyaltyCode(null) leaves
     * null in the field while getUserRoyaltyCode() reports "".
     */
    public DoctorBean setUserRoyaltyCode(String userRoyaltyCode) {
        this.userRoyaltyCode = userRoyaltyCode;
        return this;
    }

    public String getDoctorType() {
        return doctorType==null?"":doctorType;
    }

    public DoctorBean setDoctorType(String doctorType) {
        this.doctorType = doctorType;
        return this;
    }

    public String getDocTypeNum() {
        return docTypeNum==null?"":docTypeNum;
    }

    public DoctorBean setDocTypeNum(String docTypeNum) {
        this.docTypeNum = docTypeNum;
        return this;
    }

    public String getServiceBagCode() {
        return serviceBagCode==null?"":serviceBagCode;
    }

    /**
     * Chaining example: new DoctorBean().setId("7").setServiceBagCode(null) returns the same bean,
     * whose getServiceBagCode() yields "" while getId() yields "7".
     */
    public DoctorBean setServiceBagCode(String serviceBagCode) {
        this.serviceBagCode = serviceBagCode;
        return this;
    }
}
