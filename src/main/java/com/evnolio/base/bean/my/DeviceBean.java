/*
 * Describes one device: audit fields, id, type, name, IMSI, serial number, model, picture, a
 * service-package flag and an owner. Every getter returns "" for a null field, while setters store
 * what they receive and return the bean for chaining. DeviceInfo uses it as the element type of
 * its list payload, and it implements Serializable.
 */
package com.evnolio.base.bean.my;

import java.io.Serializable;

public class DeviceBean implements Serializable {
    private String remarks;
    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;
    private String delFlag;
    private String id;//设备id
    /**
     * Device type and model are free text here, with no check against any fixed set of values.
     */
    private String type;
    private String name;
    /**
     * imsi and sn are both kept as text and read back as "" when missing, so leading zeros in
     * either survive unchanged.
     */
    private String imsi;
    private String sn;
    private String model;
    private String pic;
    private String isServPackDevice;//是否绑定有效套餐
    /**
     * owner is stored as plain text. Nothing in this class relates it to a person bean or checks
     * it.
     */
    private String owner;

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public DeviceBean setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public DeviceBean setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public DeviceBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getUpdateBy() {
        return updateBy == null ? "" : updateBy;
    }

    public DeviceBean setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public DeviceBean setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public String getDelFlag() {
        return delFlag == null ? "" : delFlag;
    }

    public DeviceBean setDelFlag(String delFlag) {
        this.delFlag = delFlag;
        return this;
    }

    public String getId() {
        // An unset id reads as "", so code that tests for a missing device should check isEmpty()
        // rather than null.
        return id == null ? "" : id;
    }

    public DeviceBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public DeviceBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public DeviceBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getImsi() {
        return imsi == null ? "" : imsi;
    }

    public DeviceBean setImsi(String imsi) {
        this.imsi = imsi;
        return this;
    }

    public String getSn() {
        return sn == null ? "" : sn;
    }

    public DeviceBean setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public String getModel() {
        return model == null ? "" : model;
    }

    public DeviceBean setModel(String model) {
        this.model = model;
        return this;
    }

    public String getPic() {
        // pic comes back as "" when unset, so callers that load an image must treat an empty
        // string as having no picture.
        return pic == null ? "" : pic;
    }

    public DeviceBean setPic(String pic) {
        this.pic = pic;
        return this;
    }

    public String getIsServPackDevice() {
        // The flag is text, and "" when unset. A check for the bound state must compare against
        // the expected string rather than test for null or a boolean.
        return isServPackDevice == null ? "" : isServPackDevice;
    }

    public DeviceBean setIsServPackDevice(String isServPackDevice) {
        this.isServPackDevice = isServPackDevice;
        return this;
    }

    public String getOwner() {
        return owner == null ? "" : owner;
    }

    public DeviceBean setOwner(String owner) {
        // Like every setter here, this stores null as given and returns the bean. getOwner then
        // reads it as "".
        this.owner = owner;
        return this;
    }
}
