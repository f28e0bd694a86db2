/*
 * Holds one member's profile like MemberDevsBean, but with a single device reference and an
 * integral string in place of a device list. Each String getter returns "" for a null field.
 * getDevice and isMaster return the stored values unchanged, so getDevice can return null. Setters
 * keep exactly what is passed and return this for chaining, and no field depends on another.
 */
package com.evnolio.base.bean.my;

import java.io.Serializable;

public class MembersBean implements Serializable {
    /**
     * Kept as a string like the other numbers. getIntegral gives "" when it is unset, so callers
     * doing arithmetic must parse it and handle the empty case themselves.
     */
    private String integral;
    /**
     * Primitive, so it is false until setMaster(true) is called and, unlike the String fields, can
     * never be null.
     */
    private boolean isMaster;
    /**
     * A single device reference with no default, so it stays null until setDevice is called. Java
     * serialization writes this object too, so it must be serializable.
     */
    private DeviceBean device;
    private String userId, officeId, height, weight, waist, idCard, age, name, birth, sex, phone, altPhone, address, remark, healthCenter, createTime, lastLoginTime;
    private String nation, hypertension, diabetes, xcxOpenId, gzhOpenId, unionId, imAccount, nickName, headImg, area, source, status, proxyReg, nurse, workNo;

    /**
     * With the empty-string fallback, an unset integral and one explicitly set to "" look the same
     * to callers.
     */
    public String getIntegral() {
        return integral == null ? "" : integral;
    }

    public MembersBean setIntegral(String integral) {
        this.integral = integral;
        return this;
    }

    /**
     * Under JavaBeans naming, the accessor pair isMaster()/setMaster() names a property called
     * master, while the field itself is isMaster.
     */
    public boolean isMaster() {
        return isMaster;
    }

    public MembersBean setMaster(boolean master) {
        isMaster = master;
        return this;
    }

    /**
     * Returns the stored reference itself, possibly null, so callers must null-check before using
     * it. There is no empty-object fallback as there is for the strings.
     */
    public DeviceBean getDevice() {
        return device;
    }

    /**
     * Stores the reference without copying, so later changes to that object are seen through this
     * bean. Passing null clears it.
     */
    public MembersBean setDevice(DeviceBean device) {
        this.device = device;
        return this;
    }

    /**
     * Every String getter below follows the same null-to-"" rule, so a caller can test with
     * isEmpty() or equals() without guarding against null.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    /**
     * Returns this so setters chain. A null argument is stored as given and read back as "".
     */
    public MembersBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getOfficeId() {
        return officeId == null ? "" : officeId;
    }

    public MembersBean setOfficeId(String officeId) {
        this.officeId = officeId;
        return this;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public MembersBean setHeight(String height) {
        this.height = height;
        return this;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public MembersBean setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public String getWaist() {
        return waist == null ? "" : waist;
    }

    public MembersBean setWaist(String waist) {
        this.waist = waist;
        return this;
    }

    /**
     * age and birth are separate fields that nothing keeps in agreement, so setting one leaves the
     * other unchanged.
     */
    public String getAge() {
        return age == null ? "" : age;
    }

    public MembersBean setAge(String age) {
        this.age = age;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public MembersBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public MembersBean setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getBirth() {
        return birth == null ? "" : birth;
    }

    public MembersBean setBirth(String birth) {
        this.birth = birth;
        return this;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public MembersBean setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public MembersBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getAltPhone() {
        return altPhone == null ? "" : altPhone;
    }

    public MembersBean setAltPhone(String altPhone) {
        this.altPhone = altPhone;
        return this;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public MembersBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public MembersBean setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public String getHypertension() {
        return hypertension == null ? "" : hypertension;
    }

    public MembersBean setHypertension(String hypertension) {
        this.hypertension = hypertension;
        return this;
    }

    public String getDiabetes() {
        return diabetes == null ? "" : diabetes;
    }

    public MembersBean setDiabetes(String diabetes) {
        this.diabetes = diabetes;
        return this;
    }

    public String getXcxOpenId() {
        return xcxOpenId == null ? "" : xcxOpenId;
    }

    public MembersBean setXcxOpenId(String xcxOpenId) {
        this.xcxOpenId = xcxOpenId;
        return this;
    }

    public String getGzhOpenId() {
        return gzhOpenId == null ? "" : gzhOpenId;
    }

    public MembersBean setGzhOpenId(String gzhOpenId) {
        this.gzhOpenId = gzhOpenId;
        return this;
    }

    public String getUnionId() {
        return unionId == null ? "" : unionId;
    }

    public MembersBean setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public String getImAccount() {
        return imAccount == null ? "" : imAccount;
    }

    public MembersBean setImAccount(String imAccount) {
        this.imAccount = imAccount;
        return this;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public MembersBean setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public MembersBean setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getHealthCenter() {
        return healthCenter == null ? "" : healthCenter;
    }

    public MembersBean setHealthCenter(String healthCenter) {
        this.healthCenter = healthCenter;
        return this;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public MembersBean setArea(String area) {
        this.area = area;
        return this;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public MembersBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public MembersBean setSource(String source) {
        this.source = source;
        return this;
    }

    /**
     * No allowed set of values is checked, so any string, including "", is stored and returned as
     * is.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public MembersBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public MembersBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getProxyReg() {
        return proxyReg == null ? "" : proxyReg;
    }

    public MembersBean setProxyReg(String proxyReg) {
        this.proxyReg = proxyReg;
        return this;
    }

    public String getNurse() {
        return nurse == null ? "" : nurse;
    }

    public MembersBean setNurse(String nurse) {
        this.nurse = nurse;
        return this;
    }

    public String getWorkNo() {
        return workNo == null ? "" : workNo;
    }

    public MembersBean setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    /**
     * As with createTime, the value is neither parsed nor formatted, so an unset time reads as ""
     * rather than a default date.
     */
    public String getLastLoginTime() {
        return lastLoginTime == null ? "" : lastLoginTime;
    }

    public MembersBean setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
        return this;
    }
}
