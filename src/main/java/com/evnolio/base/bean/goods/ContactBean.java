/*
 * Holds one delivery address record for a person or user as eleven text fields, and is
 * Serializable. Setters store their argument unchanged, null included, and return this for
 * chaining. Getters return "" in place of a null field, so reading through getters never yields
 * null while the raw field may still be null.
 */
package com.evnolio.base.bean.goods;

import java.io.Serializable;

/**
 * @Obj (对象) 收货地址
 */
public class ContactBean implements Serializable {

    /**
     * All fields start null; nothing checks the ids, phone or address, so any text, empty or not,
     * is kept as given.
     */
    private String merName;
    private String userId;
    private String personId;
    private String id;
    private String areaId;
    private String name;
    private String address;
    private String phone;
    private String state;
    /**
     * isDefault is text, not a boolean: an unset value reads back as "", and a caller compares
     * strings to test it.
     */
    private String isDefault;
    private String createTime;

    /**
     * Returns "" both before setId is called and after setId(null), so an empty id and a missing
     * id look the same to callers.
     */
    public String getId() {
        if (id == null)
            return "";
        return id;
    }

    /**
     * Returns this, e.g. new ContactBean().setName(n).setPhone(p).setAddress(a) fills three fields
     * on one instance.
     */
    public ContactBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getPersonId() {
        if (personId == null)
            return "";
        return personId;
    }

    public ContactBean setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getUserId() {
        if (userId == null)
            return "";
        return userId;
    }

    public ContactBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getAreaId() {
        if (areaId == null)
            return "";
        return areaId;
    }

    public ContactBean setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public ContactBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getAddress() {
        if (address == null)
            return "";
        return address;
    }

    public ContactBean setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getPhone() {
        if (phone == null)
            return "";
        return phone;
    }

    public ContactBean setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getState() {
        if (state == null)
            return "";
        return state;
    }

    public ContactBean setState(String state) {
        this.state = state;
        return this;
    }

    public String getIsDefault() {
        if (isDefault == null)
            return "";
        return isDefault;
    }

    public ContactBean setIsDefault(String isDefault) {
        this.isDefault = isDefault;
        return this;
    }

    public String getCreateTime() {
        if (createTime == null)
            return "";
        return createTime;
    }

    public ContactBean setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getMerName() {
        if (merName == null)
            return "";
        return merName;
    }

    public ContactBean setMerName(String merName) {
        this.merName = merName;
        return this;
    }
}
