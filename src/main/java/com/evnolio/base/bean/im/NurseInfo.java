/*
 * Holds one staff record as the payload of the shared BaseModel response type; DoctorList reuses
 * the same DataBean for a list payload. DataBean is a flat record whose String getters never
 * return null, because a missing value comes back as an empty string. The Object-typed fields are
 * returned exactly as stored, null included. Setters return the bean so calls can be chained, and
 * only the address, lng and lat setters also turn null into an empty string on write.
 */
package com.evnolio.base.bean.im;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class NurseInfo extends BaseModel<NurseInfo.DataBean> {


    /**
     * Because each String getter maps null to an empty string, callers cannot tell a missing value
     * from an explicit empty one. For example, a record with no phone and a record whose phone is
     * "" both return "" from getPhone.
     */
    public static class DataBean implements Serializable {

        /**
         * Dates such as createDate and updateDate stay as unparsed Strings, so any sorting or
         * formatting must parse them at the caller.
         */
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;
        /**
         * Typed Object, so its runtime type depends on whatever value was stored. Callers must
         * check with instanceof before casting.
         */
        private Object remarks;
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
        private String divide;
        private Object video;
        private String work;
        /**
         * scheduleStart is Object while scheduleEnd is String, so the two cannot be compared
         * without first converting scheduleStart.
         */
        private Object scheduleStart;
        private String scheduleEnd;
        private String imAccount;
        private Object roleIds;
        private Object teamIds;
        private Object isTeamMaster;
        private Object isHaveTeam;
        private Object roleList;
        private Object teamList;
        private Object fileAddrs;
        private String officeName;
        private Object officeUseable;
        private Object userRoyaltyCode;
        private String serviceListCode;
        private String defaultDelivery;
        private String docTypeNum;
        private String serviceBagCode;
        private String doctorType;
        private String officePhone;
        /**
         * lng and lat are Strings, so numeric use needs parsing. The "" returned when unset makes
         * Double.parseDouble throw NumberFormatException, so test for "" first.
         */
        private String lng; // 经度
        private String lat; // 纬度
        private String address;  // 详细地址

        /**
         * Never null, even if the field was assigned without the setter, because the null check is
         * repeated on read.
         */
        public String getAddress() {
            return address == null ? "" : address;
        }

        /**
         * Normalizing on write means the stored field holds "" rather than null after any setter
         * call; for example, setAddress(null) stores "".
         */
        public DataBean setAddress(String address) {
            this.address = address == null ? "" : address;
            return this;
        }

        public String getLng() {
            return lng == null ? "" : lng;
        }

        /**
         * Follows the same write-time rule as setAddress. A location set with setLng(null) and
         * setLat(null) reads back as two empty strings, not as missing coordinates.
         */
        public DataBean setLng(String lng) {
            this.lng = lng == null ? "" : lng;
            return this;
        }

        public String getLat() {
            return lat == null ? "" : lat;
        }

        public DataBean setLat(String lat) {
            this.lat = lat == null ? "" : lat;
            return this;
        }

        /**
         * From here on, setters store null as given and only the getter converts it, so the raw
         * field can still be null.
         */
        public String getServiceListCode() {
            return serviceListCode == null ? "" : serviceListCode;
        }

        public DataBean setServiceListCode(String serviceListCode) {
            this.serviceListCode = serviceListCode;
            return this;
        }

        public String getDefaultDelivery() {
            return defaultDelivery == null ? "" : defaultDelivery;
        }

        public DataBean setDefaultDelivery(String defaultDelivery) {
            this.defaultDelivery = defaultDelivery;
            return this;
        }

        public String getDocTypeNum() {
            return docTypeNum == null ? "" : docTypeNum;
        }

        public DataBean setDocTypeNum(String docTypeNum) {
            this.docTypeNum = docTypeNum;
            return this;
        }

        public String getServiceBagCode() {
            return serviceBagCode == null ? "" : serviceBagCode;
        }

        public DataBean setServiceBagCode(String serviceBagCode) {
            this.serviceBagCode = serviceBagCode;
            return this;
        }

        /**
         * An empty id cannot be told apart from an absent one. Code that keys maps or lookups by
         * getId would merge every record lacking an id under the key "".
         */
        public String getId() {
            return id == null ? "" : id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getOfficeId() {
            return officeId == null ? "" : officeId;
        }

        public DataBean setOfficeId(String officeId) {
            this.officeId = officeId;
            return this;
        }

        public String getLoginName() {
            return loginName == null ? "" : loginName;
        }

        public DataBean setLoginName(String loginName) {
            this.loginName = loginName;
            return this;
        }

        public String getUserNo() {
            return userNo == null ? "" : userNo;
        }

        public DataBean setUserNo(String userNo) {
            this.userNo = userNo;
            return this;
        }

        public String getPassword() {
            return password == null ? "" : password;
        }

        public DataBean setPassword(String password) {
            this.password = password;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public DataBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getEmail() {
            return email == null ? "" : email;
        }

        public DataBean setEmail(String email) {
            this.email = email;
            return this;
        }

        public String getIdCard() {
            return idCard == null ? "" : idCard;
        }

        public DataBean setIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public DataBean setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getWorkNo() {
            return workNo == null ? "" : workNo;
        }

        public DataBean setWorkNo(String workNo) {
            this.workNo = workNo;
            return this;
        }

        public String getUserType() {
            return userType == null ? "" : userType;
        }

        public DataBean setUserType(String userType) {
            this.userType = userType;
            return this;
        }

        /**
         * Returns "" rather than null when no photo is set, so image-loading code gets an empty
         * path instead of a null one.
         */
        public String getPhoto() {
            return photo == null ? "" : photo;
        }

        public DataBean setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public String getLoginIp() {
            return loginIp == null ? "" : loginIp;
        }

        public DataBean setLoginIp(String loginIp) {
            this.loginIp = loginIp;
            return this;
        }

        public String getLoginDate() {
            return loginDate == null ? "" : loginDate;
        }

        public DataBean setLoginDate(String loginDate) {
            this.loginDate = loginDate;
            return this;
        }

        public String getLoginFlag() {
            return loginFlag == null ? "" : loginFlag;
        }

        public DataBean setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
            return this;
        }

        public String getSex() {
            return sex == null ? "" : sex;
        }

        public DataBean setSex(String sex) {
            this.sex = sex;
            return this;
        }

        public String getWorkYear() {
            return workYear == null ? "" : workYear;
        }

        public DataBean setWorkYear(String workYear) {
            this.workYear = workYear;
            return this;
        }

        public String getSummary() {
            return summary == null ? "" : summary;
        }

        public DataBean setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public String getExpert() {
            return expert == null ? "" : expert;
        }

        public DataBean setExpert(String expert) {
            this.expert = expert;
            return this;
        }

        /**
         * Returns the stored Object directly, null included, unlike the String getters.
         */
        public Object getVideo() {
            return video;
        }

        public DataBean setVideo(Object video) {
            this.video = video;
            return this;
        }

        public String getWork() {
            return work == null ? "" : work;
        }

        public DataBean setWork(String work) {
            this.work = work;
            return this;
        }

        public Object getScheduleStart() {
            return scheduleStart;
        }

        public DataBean setScheduleStart(Object scheduleStart) {
            this.scheduleStart = scheduleStart;
            return this;
        }

        public String getScheduleEnd() {
            return scheduleEnd == null ? "" : scheduleEnd;
        }

        public DataBean setScheduleEnd(String scheduleEnd) {
            this.scheduleEnd = scheduleEnd;
            return this;
        }

        /**
         * Returns an empty string when unset, so code that uses this account must test for ""
         * because a null check alone will pass.
         */
        public String getImAccount() {
            return imAccount == null ? "" : imAccount;
        }

        public DataBean setImAccount(String imAccount) {
            this.imAccount = imAccount;
            return this;
        }

        public String getDivide() {
            return divide == null ? "" : divide;
        }

        public DataBean setDivide(String divide) {
            this.divide = divide;
            return this;
        }

        /**
         * roleIds and teamIds are untyped, and whatever form they were stored in is passed through
         * unchanged.
         */
        public Object getRoleIds() {
            return roleIds;
        }

        public DataBean setRoleIds(Object roleIds) {
            this.roleIds = roleIds;
            return this;
        }

        public Object getTeamIds() {
            return teamIds;
        }

        public DataBean setTeamIds(Object teamIds) {
            this.teamIds = teamIds;
            return this;
        }

        /**
         * isTeamMaster and isHaveTeam are Object rather than boolean, so an unset value is null
         * instead of false. Casting it to Boolean and unboxing without a check throws
         * NullPointerException.
         */
        public Object getIsTeamMaster() {
            return isTeamMaster;
        }

        public DataBean setIsTeamMaster(Object isTeamMaster) {
            this.isTeamMaster = isTeamMaster;
            return this;
        }

        public Object getIsHaveTeam() {
            return isHaveTeam;
        }

        public DataBean setIsHaveTeam(Object isHaveTeam) {
            this.isHaveTeam = isHaveTeam;
            return this;
        }

        /**
         * Returned as stored with no copy, so changes made through the returned object also affect
         * this bean.
         */
        public Object getRoleList() {
            return roleList;
        }

        public DataBean setRoleList(Object roleList) {
            this.roleList = roleList;
            return this;
        }

        public Object getTeamList() {
            return teamList;
        }

        public DataBean setTeamList(Object teamList) {
            this.teamList = teamList;
            return this;
        }

        public Object getFileAddrs() {
            return fileAddrs;
        }

        public DataBean setFileAddrs(Object fileAddrs) {
            this.fileAddrs = fileAddrs;
            return this;
        }

        /**
         * officeName and officeId are independent fields, and nothing here keeps them consistent
         * with each other.
         */
        public String getOfficeName() {
            return officeName == null ? "" : officeName;
        }

        public DataBean setOfficeName(String officeName) {
            this.officeName = officeName;
            return this;
        }

        public Object getOfficeUseable() {
            return officeUseable;
        }

        public DataBean setOfficeUseable(Object officeUseable) {
            this.officeUseable = officeUseable;
            return this;
        }

        public Object getUserRoyaltyCode() {
            return userRoyaltyCode;
        }

        public DataBean setUserRoyaltyCode(Object userRoyaltyCode) {
            this.userRoyaltyCode = userRoyaltyCode;
            return this;
        }

        /**
         * doctorType and userType are free-form Strings with no validation here, and any value,
         * including "", is returned as set.
         */
        public String getDoctorType() {
            return doctorType == null ? "" : doctorType;
        }

        public DataBean setDoctorType(String doctorType) {
            this.doctorType = doctorType;
            return this;
        }

        /**
         * remarks is Object-typed although most text fields are String, so a caller expecting text
         * must check its type. A null value is returned as is.
         */
        public Object getRemarks() {
            return remarks;
        }

        public DataBean setRemarks(Object remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public DataBean setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public DataBean setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }

        public DataBean setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateDate() {
            return updateDate == null ? "" : updateDate;
        }

        public DataBean setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        /**
         * Returned as the raw String, so interpreting the flag is left to callers; an unset flag
         * reads as "".
         */
        public String getDelFlag() {
            return delFlag == null ? "" : delFlag;
        }

        public DataBean setDelFlag(String delFlag) {
            this.delFlag = delFlag;
            return this;
        }

        /**
         * officePhone is separate from phone. Each getter falls back to "" on its own, so one may
         * be empty while the other is set.
         */
        public String getOfficePhone() {
            return officePhone == null ? "" : officePhone;
        }

        public DataBean setOfficePhone(String officePhone) {
            this.officePhone = officePhone;
            return this;
        }
    }
}
