/*
 * Holds one person's profile as a serializable record: identity and contact details, body
 * measurements, condition codes, account identifiers and two nested office entries. Every scalar
 * value is stored as a String, including ones such as height, weight and age. Every String getter
 * turns an unset (null) field into "", so callers never get null from them. Every setter returns
 * this, so a record can be filled in one chained expression such as new
 * PersonBean().setName(n).setPhone(p). The two office references are the exception: their getters
 * pass null through unchanged.
 */
package com.evnolio.base.bean.my;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole record be written through Java serialization, including
 * both office entries; every field here is either a String or the serializable FaOfficeBean.
 */
public class PersonBean implements Serializable {
    private String altPhone;
    private String area;
    private String birth;
    private String createTime;
    private String diabetes;
    /**
     * Height, weight, waist and age are held as text. Because their getters yield "" when unset,
     * code that parses them as numbers must handle the empty string, which Integer.parseInt and
     * Double.parseDouble reject with NumberFormatException.
     */
    private String height;
    private String hypertension;
    private String phone;
    private String userId;
    private String waist;
    private String weight;
    private String nickName;
    private String name;
    private String password;
    private String headImg;
    private String gzhOpenId;
    private String xcxOpenId;
    private String imAccount;
    private String lastLoginTime;
    private String source;
    private String remark;
    private String isAuth;//0、否 1、是，是否认证

    /**
     * Also text, so an unset value reads back as "", not "0".
     */
    private String integral;

    private String isJKDR;
    private String proxyReg;

    private String nurse;//	所属护士	String
    private String nurseName;//	所属护士	String
    private String status;//	0、否 1、 是，是否停用	String
    private String sex;//	男(1)女(0)性别	String
    private String idCard;//身份证号

    private String workNo;//工号
    private String unionId;//	微信 unionId	String
    private String age;//	年龄	String
    private String serialVersionUID;//	序列化	String
    private String address;//	地址	String
    private String officeId;//	机构 ID	String
    private String nation;//	民族	String,
    private String healthCenter;

    /**
     * Both office references share the FaOfficeBean type and start as null. getFaOffice and
     * getSonOffice return null until they are set, so test getFaOffice() == null before calling
     * getFaOffice().getName().
     */
    private FaOfficeBean faOffice;//	归属地
    private FaOfficeBean sonOffice;

    /**
     * Static nested, so an office entry needs no enclosing PersonBean and can be built or
     * serialized on its own. It must stay Serializable: serializing a PersonBean whose office
     * field holds a non-serializable object throws NotSerializableException.
     */
    public static class FaOfficeBean implements Serializable {
        private String id;
        private String name;

        /**
         * Same null-to-empty rule as the outer getters, so an office with no name reads as "".
         */
        public String getName() {
            return name == null ? "" : name;
        }

        /**
         * Returns this office, not the PersonBean, so a chain of calls on an office entry stays
         * within FaOfficeBean.
         */
        public FaOfficeBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public FaOfficeBean setId(String id) {
            this.id = id;
            return this;
        }
    }

    /**
     * Returns the raw code text. "" means the field was never set, a third outcome beyond the two
     * codes listed on the field, so a test like equals("1") treats an unset value the same as "0".
     */
    public String getIsAuth() {
        return isAuth == null ? "" : isAuth;
    }

    /**
     * Stores the value as given, null included. Passing null or "" makes getIsAuth return ""
     * either way, so afterwards the two cannot be told apart; the same holds for every String
     * setter here.
     */
    public PersonBean setIsAuth(String isAuth) {
        this.isAuth = isAuth;
        return this;
    }

    public String getIntegral() {
        return integral == null ? "" : integral;
    }

    public PersonBean setIntegral(String integral) {
        this.integral = integral;
        return this;
    }

    public String getIsJKDR() {
        return isJKDR == null ? "" : isJKDR;
    }

    public PersonBean setIsJKDR(String isJKDR) {
        this.isJKDR = isJKDR;
        return this;
    }

    public String getProxyReg() {
        return proxyReg == null ? "" : proxyReg;
    }

    public PersonBean setProxyReg(String proxyReg) {
        this.proxyReg = proxyReg;
        return this;
    }


    public String getNurseName() {
        return nurseName == null ? "" : nurseName;
    }

    public PersonBean setNurseName(String nurseName) {
        this.nurseName = nurseName;
        return this;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public PersonBean setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public PersonBean setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public FaOfficeBean getFaOffice() {
        return faOffice;
    }

    public PersonBean setFaOffice(FaOfficeBean faOffice) {
        this.faOffice = faOffice;
        return this;
    }

    public FaOfficeBean getSonOffice() {
        return sonOffice;
    }

    public PersonBean setSonOffice(FaOfficeBean sonOffice) {
        this.sonOffice = sonOffice;
        return this;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public PersonBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public PersonBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getWorkNo() {
        return workNo == null ? "" : workNo;
    }

    public PersonBean setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    public String getHealthCenter() {
        return healthCenter == null ? "" : healthCenter;
    }

    public PersonBean setHealthCenter(String healthCenter) {
        this.healthCenter = healthCenter;
        return this;
    }

    public String getSerialVersionUID() {
        return serialVersionUID == null ? "" : serialVersionUID;
    }

    public PersonBean setSerialVersionUID(String serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
        return this;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public PersonBean setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getImAccount() {
        return imAccount == null ? "" : imAccount;
    }

    public PersonBean setImAccount(String imAccount) {
        this.imAccount = imAccount;
        return this;
    }

    public String getOfficeId() {
        return officeId == null ? "" : officeId;
    }

    public PersonBean setOfficeId(String officeId) {
        this.officeId = officeId;
        return this;
    }

    public String getNurse() {
        return nurse == null ? "" : nurse;
    }

    public PersonBean setNurse(String nurse) {
        this.nurse = nurse;
        return this;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public PersonBean setHeight(String height) {
        this.height = height;
        return this;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public PersonBean setArea(String area) {
        this.area = area;
        return this;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public PersonBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getUnionId() {
        return unionId == null ? "" : unionId;
    }

    public PersonBean setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public PersonBean setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public PersonBean setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    /**
     * An unset field reads as "", which matches neither the "1" nor the "0" code. A sex check
     * should therefore test each code explicitly rather than assume that any value other than "1"
     * means "0".
     */
    public String getSex() {
        return sex == null ? "" : sex;
    }

    public PersonBean setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public PersonBean setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    /**
     * Birth, createTime and lastLoginTime are plain text and are never parsed here, so their
     * format is whatever the setter received.
     */
    public String getBirth() {
        return birth == null ? "" : birth;
    }

    public PersonBean setBirth(String birth) {
        this.birth = birth;
        return this;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public PersonBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getXcxOpenId() {
        return xcxOpenId == null ? "" : xcxOpenId;
    }

    public PersonBean setXcxOpenId(String xcxOpenId) {
        this.xcxOpenId = xcxOpenId;
        return this;
    }

    public String getLastLoginTime() {
        return lastLoginTime == null ? "" : lastLoginTime;
    }

    public PersonBean setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
        return this;
    }

    public String getGzhOpenId() {
        return gzhOpenId == null ? "" : gzhOpenId;
    }

    public PersonBean setGzhOpenId(String gzhOpenId) {
        this.gzhOpenId = gzhOpenId;
        return this;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public PersonBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public PersonBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public PersonBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getAltPhone() {
        return altPhone == null ? "" : altPhone;
    }

    public PersonBean setAltPhone(String altPhone) {
        this.altPhone = altPhone;
        return this;
    }


    public String getWaist() {
        return waist == null ? "" : waist;
    }

    public PersonBean setWaist(String waist) {
        this.waist = waist;
        return this;
    }


    /**
     * Shares its name with the condition field in PersonInfoBean; nothing shown keeps the two
     * values in step.
     */
    public String getHypertension() {
        return hypertension == null ? "" : hypertension;
    }

    public PersonBean setHypertension(String hypertension) {
        this.hypertension = hypertension;
        return this;
    }

    public String getDiabetes() {
        return diabetes == null ? "" : diabetes;
    }

    public PersonBean setDiabetes(String diabetes) {
        this.diabetes = diabetes;
        return this;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public PersonBean setAge(String age) {
        this.age = age;
        return this;
    }

    /**
     * An unset status reads as "", not "0", so a test for equals("0") does not match a record
     * whose status was never set.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public PersonBean setStatus(String status) {
        this.status = status;
        return this;
    }
}
