/*
 * Carries one family account record: personal, health, contact, account and service fields, nearly
 * all as text, plus a boolean flag and a list of ServiceInfo. Each setter returns this so values
 * can be chained, and stores its argument unchanged, null included. Each getter hides null: text
 * getters return "" and getServiceList returns a new empty ArrayList, so code reading through
 * getters never meets null while the fields themselves may still hold it. The class is
 * Serializable, so the raw field values, nulls included, are what Java serialization writes.
 */
package com.evnolio.base.bean.family;

import com.evnolio.base.bean.service.ServiceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Obj (对象) 家庭账户
 */

public class FamilyInfo implements Serializable {

    /**
     * All text fields start null and no value is checked or converted; for example setAge("abc")
     * is kept exactly as given.
     */
    private String officeId;
    /**
     * Height, weight and waist are held as text, so any unit or number format is whatever the
     * caller supplies.
     */
    private String height;
    private String weight;
    private String waist;
    private String age;
    private String remark;
    private String name;
    private String idCard;
    private String birth;
    private String sex;
    private String password;
    private String phone;
    private String altPhone;
    private String address;
    private String nation;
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
    private String source;
    private String status;
    private String createTime;
    private String proxyReg;
    private String nurse;
    private String workNo;
    private String integral;
    private String lastLoginTime;
    private String reason;
    /**
     * Set to false explicitly; the primitive cannot be null, so isFlag needs no fallback.
     */
    private boolean flag = false;
    private String userId;
    /**
     * Kept as text, so callers compare strings such as "1", not numbers; an unset value reads back
     * as "".
     */
    private String serviceBagState; // 0：无，1：待审核，2：待支付，3：做南京
    /**
     * Stays null until setServiceList is called; getServiceList guards this case.
     */
    private List<ServiceInfo> serviceList = null;

    /**
     * The fallback lives in the getter only, a pattern every text getter below follows: before any
     * setUserId call, or after setUserId(null), this returns "".
     */
    public String getUserId() {
        if (userId == null)
            return "";
        return userId;
    }

    /**
     * Stores the argument unchanged, null included, and returns this; a chain such as
     * setUserId(u).setName(n).setPhone(p) sets all three on one instance.
     */
    public FamilyInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getOfficeId() {
        if (officeId == null)
            return "";
        return officeId;
    }

    public FamilyInfo setOfficeId(String officeId) {
        this.officeId = officeId;
        return this;
    }

    /**
     * Returns the raw text; code parsing a number from it must handle "" for an unset value.
     */
    public String getHeight() {
        if (height == null)
            return "";
        return height;
    }

    public FamilyInfo setHeight(String height) {
        this.height = height;
        return this;
    }

    public String getWeight() {
        if (weight == null)
            return "";
        return weight;
    }

    public FamilyInfo setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public String getWaist() {
        if (waist == null)
            return "";
        return waist;
    }

    public FamilyInfo setWaist(String waist) {
        this.waist = waist;
        return this;
    }

    /**
     * Age is stored separately from birth; nothing here derives one from the other, so the two can
     * disagree.
     */
    public String getAge() {
        if (age == null)
            return "";
        return age;
    }

    public FamilyInfo setAge(String age) {
        this.age = age;
        return this;
    }

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public FamilyInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getIdCard() {
        if (idCard == null)
            return "";
        return idCard;
    }

    public FamilyInfo setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getBirth() {
        if (birth == null)
            return "";
        return birth;
    }

    public FamilyInfo setBirth(String birth) {
        this.birth = birth;
        return this;
    }

    public String getSex() {
        if (sex == null)
            return "";
        return sex;
    }

    public FamilyInfo setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getPassword() {
        if (password == null)
            return "";
        return password;
    }

    public FamilyInfo setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getPhone() {
        if (phone == null)
            return "";
        return phone;
    }

    public FamilyInfo setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Phone and altPhone are independent fields; setting one never fills or clears the other.
     */
    public String getAltPhone() {
        if (altPhone == null)
            return "";
        return altPhone;
    }

    public FamilyInfo setAltPhone(String altPhone) {
        this.altPhone = altPhone;
        return this;
    }

    public String getAddress() {
        if (address == null)
            return "";
        return address;
    }

    public FamilyInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getNation() {
        if (nation == null)
            return "";
        return nation;
    }

    public FamilyInfo setNation(String nation) {
        this.nation = nation;
        return this;
    }

    /**
     * Hypertension and diabetes are kept as text, not booleans, so an unset value reads as ""
     * rather than false.
     */
    public String getHypertension() {
        if (hypertension == null)
            return "";
        return hypertension;
    }

    public FamilyInfo setHypertension(String hypertension) {
        this.hypertension = hypertension;
        return this;
    }

    public String getDiabetes() {
        if (diabetes == null)
            return "";
        return diabetes;
    }

    public FamilyInfo setDiabetes(String diabetes) {
        this.diabetes = diabetes;
        return this;
    }

    /**
     * Like the other text getters, returns "" both when unset and when "" was stored, so a caller
     * cannot tell the two cases apart through the getter.
     */
    public String getXcxOpenId() {
        if (xcxOpenId == null)
            return "";
        return xcxOpenId;
    }

    public FamilyInfo setXcxOpenId(String xcxOpenId) {
        this.xcxOpenId = xcxOpenId;
        return this;
    }

    public String getGzhOpenId() {
        if (gzhOpenId == null)
            return "";
        return gzhOpenId;
    }

    public FamilyInfo setGzhOpenId(String gzhOpenId) {
        this.gzhOpenId = gzhOpenId;
        return this;
    }

    public String getUnionId() {
        if (unionId == null)
            return "";
        return unionId;
    }

    public FamilyInfo setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public String getImAccount() {
        if (imAccount == null)
            return "";
        return imAccount;
    }

    public FamilyInfo setImAccount(String imAccount) {
        this.imAccount = imAccount;
        return this;
    }

    public String getNickName() {
        if (nickName == null)
            return "";
        return nickName;
    }

    public FamilyInfo setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getHeadImg() {
        if (headImg == null)
            return "";
        return headImg;
    }

    public FamilyInfo setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getHealthCenter() {
        if (healthCenter == null)
            return "";
        return healthCenter;
    }

    public FamilyInfo setHealthCenter(String healthCenter) {
        this.healthCenter = healthCenter;
        return this;
    }

    public String getArea() {
        if (area == null)
            return "";
        return area;
    }

    public FamilyInfo setArea(String area) {
        this.area = area;
        return this;
    }

    public String getRemark() {
        if (remark == null)
            return "";
        return remark;
    }

    public FamilyInfo setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getSource() {
        if (source == null)
            return "";
        return source;
    }

    public FamilyInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public String getStatus() {
        if (status == null)
            return "";
        return status;
    }

    public FamilyInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * createTime and lastLoginTime are plain text; no date parsing or format check happens, so any
     * string round-trips unchanged.
     */
    public String getCreateTime() {
        if (createTime == null)
            return "";
        return createTime;
    }

    public FamilyInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getProxyReg() {
        if (proxyReg == null)
            return "";
        return proxyReg;
    }

    public FamilyInfo setProxyReg(String proxyReg) {
        this.proxyReg = proxyReg;
        return this;
    }

    public String getNurse() {
        if (nurse == null)
            return "";
        return nurse;
    }

    public FamilyInfo setNurse(String nurse) {
        this.nurse = nurse;
        return this;
    }

    public String getWorkNo() {
        if (workNo == null)
            return "";
        return workNo;
    }

    public FamilyInfo setWorkNo(String workNo) {
        this.workNo = workNo;
        return this;
    }

    /**
     * Integral is text as well; setIntegral("10") followed by getIntegral() gives back "10", with
     * no numeric handling.
     */
    public String getIntegral() {
        if (integral == null)
            return "";
        return integral;
    }

    public FamilyInfo setIntegral(String integral) {
        this.integral = integral;
        return this;
    }

    public String getLastLoginTime() {
        if (lastLoginTime == null)
            return "";
        return lastLoginTime;
    }

    public FamilyInfo setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
        return this;
    }

    public String getReason() {
        if (reason == null)
            return "";
        return reason;
    }

    public FamilyInfo setReason(String reason) {
        this.reason = reason;
        return this;
    }

    /**
     * Returns the primitive directly; a fresh instance reports false.
     */
    public boolean isFlag() {
        return flag;
    }

    public FamilyInfo setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    /**
     * Returns "" when unset, so "" means no state was stored, which is distinct from any coded
     * value.
     */
    public String getServiceBagState() {
        if (serviceBagState == null)
            return "";
        return serviceBagState;
    }

    public FamilyInfo setServiceBagState(String serviceBagState) {
        this.serviceBagState = serviceBagState;
        return this;
    }

    /**
     * When no list was set, this builds a new empty ArrayList on every call, so additions to that
     * result are lost: getServiceList().add(s) leaves the field null, and the next call returns
     * another empty list. Once a list is set, the same stored list is returned, and changes made
     * to it show in the bean.
     */
    public List<ServiceInfo> getServiceList() {
        if (serviceList == null)
            return new ArrayList<>();
        return serviceList;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes the caller makes to that list
     * are visible through getServiceList; passing null restores the empty-list fallback.
     */
    public FamilyInfo setServiceList(List<ServiceInfo> serviceList) {
        this.serviceList = serviceList;
        return this;
    }
}
