/*
 * Holds one service package record as a serializable bean with fluent setters. Each setter stores
 * its argument unchanged and returns the same instance, so calls can be chained. Each String
 * getter turns a null field into an empty string, while the Object fields, the int fields and the
 * nested agreement are returned as stored and may be null or 0 when never set. The nested
 * AgreementBean follows the same pattern for the agreement the package refers to.
 */
package com.evnolio.base.bean.pub;

import java.io.Serializable;

/**
 * Serialization only succeeds if every non-transient field value is serializable, which is why
 * AgreementBean implements Serializable as well; any object later stored in remarks, updateDate,
 * factory, subConfig or confs must also be serializable, or writing this bean throws
 * NotSerializableException.
 */
public class ServiceBagBean implements Serializable{
    /**
     * Typed Object, so any value can be stored, and getRemarks returns it without the
     * null-to-empty conversion that the String fields get.
     */
    private Object remarks;
    private int createBy;
    private String createDate;
    private int updateBy;
    private Object updateDate;
    private String delFlag;
    private String id;
    private String code;
    private String productName;
    private String specifications;
    private String unit;
    private String brand;
    private String banner;
    private Object factory;
    private int period;
    /**
     * agreementId and agreement are independent fields: setting one never updates the other, so
     * callers must keep the id and the nested bean consistent themselves.
     */
    private int agreementId;
    private AgreementBean agreement;
    private String activationDay;
    private Object subConfig;
    private int withDevice;
    private Object confs;

    public Object getRemarks() {
        return remarks;
    }

    /**
     * Returning this allows chains such as new ServiceBagBean().setId(a).setCode(b); every setter
     * in this file works this way and stores null as is.
     */
    public ServiceBagBean setRemarks(Object remarks) {
        this.remarks = remarks;
        return this;
    }

    public int getCreateBy() {
        return createBy;
    }

    public ServiceBagBean setCreateBy(int createBy) {
        this.createBy = createBy;
        return this;
    }

    public String getCreateDate() {
        // A null date comes back as an empty string, so callers can concatenate or compare without
        // a null check, while the stored field itself stays null.
        return createDate==null?"":createDate;
    }

    public ServiceBagBean setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public ServiceBagBean setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
        return this;
    }

    /**
     * Unlike createDate, this is an Object and returns null when unset.
     */
    public Object getUpdateDate() {
        return updateDate;
    }

    public ServiceBagBean setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    public String getDelFlag() {
        return delFlag==null?"":delFlag;
    }

    public ServiceBagBean setDelFlag(String delFlag) {
        this.delFlag = delFlag;
        return this;
    }

    public String getId() {
        return id==null?"":id;
    }

    public ServiceBagBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getCode() {
        return code==null?"":code;
    }

    public ServiceBagBean setCode(String code) {
        this.code = code;
        return this;
    }

    public String getProductName() {
        return productName==null?"":productName;
    }

    public ServiceBagBean setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public String getSpecifications() {
        return specifications==null?"":specifications;
    }

    public ServiceBagBean setSpecifications(String specifications) {
        this.specifications = specifications;
        return this;
    }

    public String getUnit() {
        return unit==null?"":unit;
    }

    public ServiceBagBean setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public String getBrand() {
        return brand==null?"":brand;
    }

    public ServiceBagBean setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public String getBanner() {
        return banner==null?"":banner;
    }

    public ServiceBagBean setBanner(String banner) {
        this.banner = banner;
        return this;
    }

    public Object getFactory() {
        return factory;
    }

    public ServiceBagBean setFactory(Object factory) {
        this.factory = factory;
        return this;
    }

    /**
     * Primitive int, so an unset period reads as 0 and cannot be told apart from an explicit zero.
     */
    public int getPeriod() {
        return period;
    }

    public ServiceBagBean setPeriod(int period) {
        this.period = period;
        return this;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public ServiceBagBean setAgreementId(int agreementId) {
        this.agreementId = agreementId;
        return this;
    }

    /**
     * Returns the nested bean as stored, possibly null, so callers must check it before calling
     * its getters.
     */
    public AgreementBean getAgreement() {
        return agreement;
    }

    public ServiceBagBean setAgreement(AgreementBean agreement) {
        this.agreement = agreement;
        return this;
    }

    public String getActivationDay() {
        return activationDay==null?"":activationDay;
    }

    public ServiceBagBean setActivationDay(String activationDay) {
        this.activationDay = activationDay;
        return this;
    }

    public Object getSubConfig() {
        return subConfig;
    }

    public ServiceBagBean setSubConfig(Object subConfig) {
        this.subConfig = subConfig;
        return this;
    }

    /**
     * Stored as an int, and 0 is returned when it was never set.
     */
    public int getWithDevice() {
        return withDevice;
    }

    public ServiceBagBean setWithDevice(int withDevice) {
        this.withDevice = withDevice;
        return this;
    }

    public Object getConfs() {
        return confs;
    }

    public ServiceBagBean setConfs(Object confs) {
        this.confs = confs;
        return this;
    }

    /**
     * Every getter here converts a null String to an empty string and every setter returns this,
     * so getUrl() on a fresh instance yields "" rather than null.
     */
    public static class AgreementBean implements Serializable{
        private String id;
        private String name;
        private String url;
        private String remarks;
        private String delFlag;
        private String createTime;
        private String updateTime;
        private String type;

        public String getId() {
            return id==null?"":id;
        }

        public AgreementBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name==null?"":name;
        }

        public AgreementBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getUrl() {
            return url==null?"":url;
        }

        public AgreementBean setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getRemarks() {
            return remarks==null?"":remarks;
        }

        public AgreementBean setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getDelFlag() {
            return delFlag==null?"":delFlag;
        }

        public AgreementBean setDelFlag(String delFlag) {
            this.delFlag = delFlag;
            return this;
        }

        public String getCreateTime() {
            return createTime==null?"":createTime;
        }

        public AgreementBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getUpdateTime() {
            return updateTime==null?"":updateTime;
        }

        public AgreementBean setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public String getType() {
            return type==null?"":type;
        }

        public AgreementBean setType(String type) {
            this.type = type;
            return this;
        }
    }
}
