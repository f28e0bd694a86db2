/*
 * Holds one member's profile as mutable String fields plus a device list and a master flag, each
 * with a getter and a chainable setter. Every String getter turns a null field into an empty
 * string, and getDevices turns a null list into a new empty list, so these accessors never return
 * null. Setters store exactly what they are given, null included, and return the same instance, as
 * in new MemberDevsBean().setUserId(u).setName(n). No setter checks, converts or touches another
 * field, so calls to different setters can come in any order.
 */
package com.evnolio.base.bean.my;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberDevsBean implements Serializable {
    /**
     * Every value here, including height, weight, age and birth, is a raw String that nothing
     * parses or validates. A caller that converts one must handle the "" returned for an unset
     * field, since Integer.parseInt("") throws NumberFormatException.
     */
    private String userId, officeId, height, weight, waist, idCard, age, name, birth, sex, phone, altPhone, address, remark, healthCenter, createTime, lastLoginTime;
    private String nation, hypertension, diabetes, xcxOpenId, gzhOpenId, unionId, imAccount, nickName, headImg, area, source, status, proxyReg, nurse, workNo;
    /**
     * Stays null until setDevices is called. Java serialization of this bean also writes this list
     * and each element in it, so those objects must be serializable for writeObject to succeed.
     */
    private List<DeviceBean> devices;
    /**
     * Primitive, so it is false until setMaster(true) is called. Under JavaBeans naming,
     * isMaster()/setMaster() describe a property called master.
     */
    private boolean isMaster;

    /**
     * Because null maps to "", getUserId().isEmpty() covers both the never-set and the
     * set-to-empty cases and cannot throw.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    /**
     * Returns this so several setters can be chained in one expression. Passing null is accepted
     * and makes the getter report "" again.
     */
    public MemberDevsBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getOfficeId() {
        return officeId == null ? "" : officeId;
    }

    public MemberDevsBean setOfficeId(String officeId) {
        this.officeId = officeId;
        return this;
    }

    public String getHeight() {
        return height == null ? "" : height;
    }

    public MemberDevsBean setHeight(String height) {
        this.height = height;
        return this;
    }

    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public MemberDevsBean setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public String getWaist() {
        return waist == null ? "" : waist;
    }

    public MemberDevsBean setWaist(String waist) {
        this.waist = waist;
        return this;
    }

    /**
     * Age is stored apart from birth, and nothing derives one from the other, so the two can
     * disagree if only one is updated.
     */
    public String getAge() {
        return age == null ? "" : age;
    }

    public MemberDevsBean setAge(String age) {
        this.age = age;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public MemberDevsBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public MemberDevsBean setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getBirth() {
        return birth == null ? "" : birth;
    }

    public MemberDevsBean setBirth(String birth) {
        this.birth = birth;
        return this;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public MemberDevsBean setSex(String sex) {
        this.sex = sex;
        return this;
    }

    /**
     * phone and altPhone are independent, and neither getter falls back to the other when empty.
     */
    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public MemberDevsBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getAltPhone() {
        return altPhone == null ? "" : altPhone;
    }

    public MemberDevsBean setAltPhone(String altPhone) {
        this.altPhone = altPhone;
        return this;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public MemberDevsBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getNation() {
        return nation == null ? "" : nation;
    }

    public MemberDevsBean setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public String getHypertension() {
        return hypertension == null ? "" : hypertension;
    }

    public MemberDevsBean setHypertension(String hypertension) {
        this.hypertension = hypertension;
        return this;
    }

    public String getDiabetes() {
        return diabetes == null ? "" : diabetes;
    }

    public MemberDevsBean setDiabetes(String diabetes) {
        this.diabetes = diabetes;
        return this;
    }

    public String getXcxOpenId() {
        return xcxOpenId == null ? "" : xcxOpenId;
    }

    public MemberDevsBean setXcxOpenId(String xcxOpenId) {
        this.xcxOpenId = xcxOpenId;
        return this;
    }

    public String getGzhOpenId() {
        return gzhOpenId == null ? "" : gzhOpenId;
    }

    public MemberDevsBean setGzhOpenId(String gzhOpenId) {
        this.gzhOpenId = gzhOpenId;
        return this;
    }

    public String getUnionId() {
        return unionId == null ? "" : unionId;
    }

    public MemberDevsBean setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public String getImAccount() {
        return imAccount == null ? "" : imAccount;
    }

    public MemberDevsBean setImAccount(String imAccount) {
        this.imAccount = imAccount;
        return this;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public MemberDevsBean setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public MemberDevsBean setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getHealthCenter() {
        return healthCenter == null ? "" : healthCenter;
    }

    public MemberDevsBean setHealthCenter(String healthCenter) {
        this.healthCenter = healthCenter;
        return this;
    }

    public String getArea() {
        return area == null ? "" : area;
    }

    public MemberDevsBean setArea(String area) {
        this.area = area;
        return this;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public MemberDevsBean setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public MemberDevsBean setSource(String source) {
        this.source = source;
        return this;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public MemberDevsBean setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * Returned exactly as stored, with no parsing or formatting. An unset time reads as "", not as
     * a default date.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public MemberDevsBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getProxyReg() {
        return proxyReg == null ? "" : proxyReg;
    }

    public MemberDevsBean setProxyReg(String proxyReg) {
        this.proxyReg = proxyReg;
        return this;
    }

    public String getNurse() {
        return nurse == null ? "" : nurse;
    }

    public MemberDevsBean setNurse(String nurse) {
        this.nurse = nurse;
        return this;
    }

    public String getWorkNo() {
        return workNo == null ? "" : workNo;
    }

    public MemberDevsBean setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    public String getLastLoginTime() {
        return lastLoginTime == null ? "" : lastLoginTime;
    }

    public MemberDevsBean setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
        return this;
    }

    /**
     * When the field is null, this returns a fresh ArrayList that is not stored, so items added to
     * it are lost and each call gives a different object. Once a list is set, that same object is
     * returned, and changes made through it change this bean's devices.
     */
    public List<DeviceBean> getDevices() {
        return devices == null ? new ArrayList<>() : devices;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show through getDevices. Passing null brings back the empty-list fallback.
     */
    public MemberDevsBean setDevices(List<DeviceBean> devices) {
        this.devices = devices;
        return this;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public MemberDevsBean setMaster(boolean master) {
        isMaster = master;
        return this;
    }
}
