/*
 * Holds one person's profile as a flat record of mostly String fields plus a few Object-typed
 * ones, read and written through chaining setters that return this. Reading and writing are
 * asymmetric: every String setter stores its argument as given, null included, while every String
 * getter turns null into "". As a result, callers never see null from a String getter but cannot
 * tell an unset field from an empty one. Object-typed getters and setters pass values through
 * unchanged and can yield null. No validation or conversion happens anywhere, so numeric- or
 * date-looking values stay plain strings.
 */
package com.evnolio.base.bean.pub;

import java.io.Serializable;

/**
 * Serializable with only String and Object fields, so java.io serialization succeeds only if the
 * runtime values in the Object fields are serializable as well. equals and hashCode are inherited
 * from Object, so two beans with identical field values still compare unequal.
 */
public class BeneficiaryBean implements Serializable {

    /**
     * userId :
     * xcxOpenId : null
     * gzhOpenId : null
     * unionId : null
     * imAccount : null
     * nickName :
     * headImg :
     * nativePlace : null
     * age :
     * sex :
     * height :
     * weight :
     * waist :
     * name :
     * idCard :
     * birth :
     * phone :
     * altPhone :
     * nation :
     * address :
     * healthCenter :
     * area :
     * hypertension :
     * diabetes :
     * remark :
     * source :
     * status :
     * createTime :
     * proxyReg : null
     * nurse : null
     * workNo : null
     * integral :
     * lastLoginTime :
     * hasRecord :
     * currentAddressId :
     * currentAddress :
     */

    private String userId;
    /**
     * These four Object-typed fields, and nativePlace, proxyReg, nurse and workNo below, have no
     * default: their getters return null when unset, so callers must null-check before casting or
     * calling methods on the result.
     */
    private Object xcxOpenId;
    private Object gzhOpenId;
    private Object unionId;
    private Object imAccount;
    private String nickName;
    private String headImg;
    private Object nativePlace;
    /**
     * age, height, weight and waist are Strings whose getters return "" when unset. For example,
     * Integer.parseInt(getAge()) on a new bean throws NumberFormatException, so callers need an
     * isEmpty check before parsing.
     */
    private String age;
    private String sex;
    private String height;
    private String weight;
    private String waist;
    private String name;
    private String idCard;
    private String birth;
    private String phone;
    private String altPhone;
    private String nation;
    private String address;
    private String healthCenter;
    private String area;
    private String hypertension;
    private String diabetes;
    private String remark;
    private String source;
    private String status;
    private String createTime;
    private Object proxyReg;
    private Object nurse;
    private Object workNo;
    /**
     * Also a String, so the same isEmpty check as for age is needed before parsing it as a number.
     */
    private String integral;
    private String lastLoginTime;
    private String hasRecord;
    private String officeId;
    private String currentAddressId;
    private String currentAddress;

    public String getUserId() {
        // Because this returns "" for an unset id, a test like getUserId() != null always passes;
        // use isEmpty() to find out whether an id was actually set.
        return userId == null ? "" : userId;
    }

    public BeneficiaryBean setUserId(String userId) {
        // Stores null as given, so the field itself stays null and only the getter masks it. A
        // java.io-serialized copy carries that null, and the getter keeps masking it on the other
        // side.
        this.userId = userId;
        return this;
    }

    public String getOfficeId() {
        return officeId == null ? "" : officeId;
    }

    public BeneficiaryBean setOfficeId(String officeId) {
        this.officeId = officeId;
        return this;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public BeneficiaryBean setHeight(String height) {
        this.height = height;
        return this;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public BeneficiaryBean setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public String getWaist() {
        return waist == null ? "" : waist;
    }

    public BeneficiaryBean setWaist(String waist) {
        this.waist = waist;
        return this;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public BeneficiaryBean setAge(String age) {
        this.age = age;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public BeneficiaryBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public BeneficiaryBean setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getBirth() {
        return birth == null ? "" : birth;
    }

    public BeneficiaryBean setBirth(String birth) {
        this.birth = birth;
        return this;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public BeneficiaryBean setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public BeneficiaryBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getAltPhone() {
        return altPhone == null ? "" : altPhone;
    }

    public BeneficiaryBean setAltPhone(String altPhone) {
        this.altPhone = altPhone;
        return this;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public BeneficiaryBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public BeneficiaryBean setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public String getHypertension() {
        return hypertension == null ? "" : hypertension;
    }

    public BeneficiaryBean setHypertension(String hypertension) {
        this.hypertension = hypertension;
        return this;
    }

    /**
     * Any value is accepted, since no set of allowed values is enforced. getDiabetes().equals(x)
     * never throws NullPointerException, because the getter never returns null.
     */
    public String getDiabetes() {
        return diabetes == null ? "" : diabetes;
    }

    public BeneficiaryBean setDiabetes(String diabetes) {
        this.diabetes = diabetes;
        return this;
    }

    public Object getXcxOpenId() {
        return xcxOpenId;
    }

    public BeneficiaryBean setXcxOpenId(Object xcxOpenId) {
        this.xcxOpenId = xcxOpenId;
        return this;
    }

    public Object getGzhOpenId() {
        return gzhOpenId;
    }

    public BeneficiaryBean setGzhOpenId(Object gzhOpenId) {
        this.gzhOpenId = gzhOpenId;
        return this;
    }

    public Object getUnionId() {
        return unionId;
    }

    public BeneficiaryBean setUnionId(Object unionId) {
        this.unionId = unionId;
        return this;
    }

    public Object getImAccount() {
        return imAccount;
    }

    public BeneficiaryBean setImAccount(Object imAccount) {
        this.imAccount = imAccount;
        return this;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public BeneficiaryBean setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public BeneficiaryBean setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getHealthCenter() {
        return healthCenter == null ? "" : healthCenter;
    }

    public BeneficiaryBean setHealthCenter(String healthCenter) {
        this.healthCenter = healthCenter;
        return this;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public BeneficiaryBean setArea(String area) {
        this.area = area;
        return this;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public BeneficiaryBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public BeneficiaryBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public BeneficiaryBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public BeneficiaryBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    /**
     * proxyReg, nurse and workNo come back exactly as set, null included, with no default applied.
     */
    public Object getProxyReg() {
        return proxyReg;
    }

    public BeneficiaryBean setProxyReg(Object proxyReg) {
        this.proxyReg = proxyReg;
        return this;
    }

    public Object getNurse() {
        return nurse;
    }

    public BeneficiaryBean setNurse(Object nurse) {
        this.nurse = nurse;
        return this;
    }

    public Object getWorkNo() {
        return workNo;
    }

    public BeneficiaryBean setWorkNo(Object workNo) {
        this.workNo = workNo;
        return this;
    }

    public String getIntegral() {
        return integral == null ? "" : integral;
    }

    public BeneficiaryBean setIntegral(String integral) {
        this.integral = integral;
        return this;
    }

    public String getLastLoginTime() {
        // Kept as an unparsed String, so comparing two of these with compareTo orders them
        // character by character, not as times.
        return lastLoginTime == null ? "" : lastLoginTime;
    }

    public BeneficiaryBean setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
        return this;
    }

    /**
     * Object-typed like the id fields near the top, so it may be null and has no "" default.
     */
    public Object getNativePlace() {
        return nativePlace;
    }

    public BeneficiaryBean setNativePlace(Object nativePlace) {
        this.nativePlace = nativePlace;
        return this;
    }

    public String getHasRecord() {
        return hasRecord == null ? "" : hasRecord;
    }

    /**
     * Kept as a String rather than a boolean, so any interpretation of its value happens in
     * callers; unset reads as "".
     */
    public BeneficiaryBean setHasRecord(String hasRecord) {
        this.hasRecord = hasRecord;
        return this;
    }

    public String getCurrentAddressId() {
        return currentAddressId == null ? "" : currentAddressId;
    }

    /**
     * Nothing ties this to currentAddress or address: each setter writes only its own field, so a
     * caller changing one must set the others itself if they are meant to agree.
     */
    public BeneficiaryBean setCurrentAddressId(String currentAddressId) {
        this.currentAddressId = currentAddressId;
        return this;
    }

    public String getCurrentAddress() {
        return currentAddress == null ? "" : currentAddress;
    }

    public BeneficiaryBean setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
        return this;
    }
}
