/*
 * Models a login result as a BaseModel whose type argument is DataBean, which bundles a token, a
 * userSig string and a nested PersonInfoBean profile. Setters in both nested classes return their
 * own instance for chaining. String getters turn null into the empty string, but getPersonInfo
 * passes null through, so callers must check the profile before reading it. Both nested classes
 * are serialisable, and PersonInfoBean has to be for DataBean to serialise with a profile
 * attached, or Java serialisation throws NotSerializableException.
 */
package com.evnolio.base.bean.login;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class LoginBean extends BaseModel<LoginBean.DataBean> {

    /**
     * Static nested class, so instances need no enclosing LoginBean and can be created or
     * deserialised on their own.
     */
    public static class DataBean implements Serializable {
        /**
         * token and userSig are stored exactly as set, with no trimming or validation.
         */
        private String token;
        private String userSig;
        /**
         * The simple name resolves to the nested LoginBean.PersonInfoBean because that class is in
         * scope here without an import.
         */
        private PersonInfoBean personInfo;

        /**
         * Returns "" when no token was set, so one isEmpty check covers both the never-set and the
         * explicitly empty cases.
         */
        public String getToken() {
            return token == null ? "" : token;
        }

        public DataBean setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Unlike the string getters, this returns the field unchanged, null included;
         * getPersonInfo().getName() throws NullPointerException when no profile was set.
         */
        public PersonInfoBean getPersonInfo() {
            return personInfo;
        }

        public DataBean setPersonInfo(PersonInfoBean personInfo) {
            this.personInfo = personInfo;
            return this;
        }

        /**
         * Same null-to-empty rule as getToken; an empty result means the value was absent or
         * blank.
         */
        public String getUserSig() {
            return userSig == null ? "" : userSig;
        }

        public DataBean setUserSig(String userSig) {
            this.userSig = userSig;
            return this;
        }

    }

    /**
     * Nested type sharing its simple name with com.evnolio.base.bean.my.PersonInfoBean, which
     * LoginInfo uses. The two are distinct classes and cannot be assigned to each other, so
     * imports must pick the right one.
     */
    public static class PersonInfoBean implements Serializable {
        /**
         * Every profile value is a String, including height, weight, waist and age. No unit, range
         * or numeric format is enforced here, and whatever text was set is returned.
         */
        private String userId;
        private String officeId;
        private String height;
        private String weight;
        private String waist;
        private String age;
        private String name;
        private String idCard;
        private String birth;
        private String sex;
        private String phone;
        private String altPhone;
        private String address;
        private String nation;
        /**
         * hypertension and diabetes are plain strings as well; this class puts no limit on the
         * values they may hold.
         */
        private String hypertension;
        private String diabetes;
        private String xcxOpenId;
        private String gzhOpenId;
        private String unionId;
        private String imAccount;
        private String nickName;
        private String headImg;
        private String healthCenter;
        private String area;
        private String remark;
        private String source;
        private String status;
        private String createTime;
        private String proxyReg;
        private String lastLoginTime;
        private String nurse;
        private String workNo;

        /**
         * Every getter in this class follows one rule: a null field reads as "", so callers cannot
         * tell an unset field from one set to the empty string.
         */
        public String getUserId() {
            return userId == null ? "" : userId;
        }

        /**
         * Setters accept null and return this, so a profile can be built as new
         * PersonInfoBean().setUserId(a).setName(b) in one expression.
         */
        public PersonInfoBean setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getOfficeId() {
            return officeId == null ? "" : officeId;
        }

        public PersonInfoBean setOfficeId(String officeId) {
            this.officeId = officeId;
            return this;
        }

        public String getHeight() {
            return height == null ? "" : height;
        }

        public PersonInfoBean setHeight(String height) {
            this.height = height;
            return this;
        }

        public String getWeight() {
            return weight == null ? "" : weight;
        }

        public PersonInfoBean setWeight(String weight) {
            this.weight = weight;
            return this;
        }

        public String getWaist() {
            return waist == null ? "" : waist;
        }

        public PersonInfoBean setWaist(String waist) {
            this.waist = waist;
            return this;
        }

        /**
         * Returns text such as "42" unparsed; Integer.parseInt on the "" returned for an unset age
         * throws NumberFormatException, so check for emptiness first.
         */
        public String getAge() {
            return age == null ? "" : age;
        }

        public PersonInfoBean setAge(String age) {
            this.age = age;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public PersonInfoBean setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Returned verbatim; no format or length check is made, so any string, including an empty
         * one, is accepted.
         */
        public String getIdCard() {
            return idCard == null ? "" : idCard;
        }

        public PersonInfoBean setIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }

        public String getBirth() {
            return birth == null ? "" : birth;
        }

        public PersonInfoBean setBirth(String birth) {
            this.birth = birth;
            return this;
        }

        public String getSex() {
            return sex == null ? "" : sex;
        }

        public PersonInfoBean setSex(String sex) {
            this.sex = sex;
            return this;
        }

        /**
         * phone and altPhone are independent fields; setting one never fills or clears the other.
         */
        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public PersonInfoBean setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getAltPhone() {
            return altPhone == null ? "" : altPhone;
        }

        public PersonInfoBean setAltPhone(String altPhone) {
            this.altPhone = altPhone;
            return this;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public PersonInfoBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getNation() {
            return nation == null ? "" : nation;
        }

        public PersonInfoBean setNation(String nation) {
            this.nation = nation;
            return this;
        }

        public String getHypertension() {
            return hypertension == null ? "" : hypertension;
        }

        public PersonInfoBean setHypertension(String hypertension) {
            this.hypertension = hypertension;
            return this;
        }

        public String getDiabetes() {
            return diabetes == null ? "" : diabetes;
        }

        public PersonInfoBean setDiabetes(String diabetes) {
            this.diabetes = diabetes;
            return this;
        }

        public String getXcxOpenId() {
            return xcxOpenId == null ? "" : xcxOpenId;
        }

        public PersonInfoBean setXcxOpenId(String xcxOpenId) {
            this.xcxOpenId = xcxOpenId;
            return this;
        }

        public String getGzhOpenId() {
            return gzhOpenId == null ? "" : gzhOpenId;
        }

        public PersonInfoBean setGzhOpenId(String gzhOpenId) {
            this.gzhOpenId = gzhOpenId;
            return this;
        }

        public String getUnionId() {
            return unionId == null ? "" : unionId;
        }

        public PersonInfoBean setUnionId(String unionId) {
            this.unionId = unionId;
            return this;
        }

        public String getImAccount() {
            return imAccount == null ? "" : imAccount;
        }

        public PersonInfoBean setImAccount(String imAccount) {
            this.imAccount = imAccount;
            return this;
        }

        public String getNickName() {
            return nickName == null ? "" : nickName;
        }

        public PersonInfoBean setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public String getHeadImg() {
            return headImg == null ? "" : headImg;
        }

        public PersonInfoBean setHeadImg(String headImg) {
            this.headImg = headImg;
            return this;
        }

        public String getHealthCenter() {
            return healthCenter == null ? "" : healthCenter;
        }

        public PersonInfoBean setHealthCenter(String healthCenter) {
            this.healthCenter = healthCenter;
            return this;
        }

        public String getArea() {
            return area == null ? "" : area;
        }

        public PersonInfoBean setArea(String area) {
            this.area = area;
            return this;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public PersonInfoBean setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getSource() {
            return source == null ? "" : source;
        }

        public PersonInfoBean setSource(String source) {
            this.source = source;
            return this;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public PersonInfoBean setStatus(String status) {
            this.status = status;
            return this;
        }

        /**
         * Kept as the string that was set; no date parsing or time-zone handling happens here, so
         * comparing or sorting these values is left to the caller.
         */
        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public PersonInfoBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getProxyReg() {
            return proxyReg == null ? "" : proxyReg;
        }

        public PersonInfoBean setProxyReg(String proxyReg) {
            this.proxyReg = proxyReg;
            return this;
        }

        public String getNurse() {
            return nurse == null ? "" : nurse;
        }

        public PersonInfoBean setNurse(String nurse) {
            this.nurse = nurse;
            return this;
        }

        public String getWorkNo() {
            return workNo == null ? "" : workNo;
        }

        public PersonInfoBean setWorkNo(String workNo) {
            this.workNo = workNo;
            return this;
        }

        /**
         * These accessors come last although the field is declared before nurse; order has no
         * effect on behaviour, since each accessor touches only its own field.
         */
        public String getLastLoginTime() {
            return lastLoginTime == null ? "" : lastLoginTime;
        }

        public PersonInfoBean setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
            return this;
        }
    }
}
