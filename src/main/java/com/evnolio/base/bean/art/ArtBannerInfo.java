/*
 * Holds one flat record of eleven String fields with chainable setters. Every getter maps a null
 * field to "", so a blank value and an unset one look the same to callers. No field is parsed, so
 * numbers, flags and times all stay as text.
 */
package com.evnolio.base.bean.art;

import java.io.Serializable;

public class ArtBannerInfo implements Serializable {

    private String id;
    private String fieldName;
    private String fieldCode;
    private String fieldImg;
    private String fieldIntValue;
    private String fieldStrValue;
    private String fieldType;
    /**
     * Kept as text, so string comparison orders "10" before "9"; sort on the parsed number when
     * order matters.
     */
    private String orderNum;
    private String isDelete;
    private String createTime;
    private String pid;

    public String getId() {
        return id == null ? "" : id;
    }

    public ArtBannerInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getFieldName() {
        return fieldName == null ? "" : fieldName;
    }

    public ArtBannerInfo setFieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    public String getFieldCode() {
        return fieldCode == null ? "" : fieldCode;
    }

    public ArtBannerInfo setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
        return this;
    }

    public String getFieldImg() {
        return fieldImg == null ? "" : fieldImg;
    }

    public ArtBannerInfo setFieldImg(String fieldImg) {
        this.fieldImg = fieldImg;
        return this;
    }

    public String getFieldIntValue() {
        return fieldIntValue == null ? "" : fieldIntValue;
    }

    public ArtBannerInfo setFieldIntValue(String fieldIntValue) {
        this.fieldIntValue = fieldIntValue;
        return this;
    }

    public String getFieldStrValue() {
        return fieldStrValue == null ? "" : fieldStrValue;
    }

    public ArtBannerInfo setFieldStrValue(String fieldStrValue) {
        this.fieldStrValue = fieldStrValue;
        return this;
    }

    public String getFieldType() {
        return fieldType == null ? "" : fieldType;
    }

    public ArtBannerInfo setFieldType(String fieldType) {
        this.fieldType = fieldType;
        return this;
    }

    public String getOrderNum() {
        // An unset value reads as "", which Integer.parseInt rejects with NumberFormatException,
        // so parsing callers must handle the empty case.
        return orderNum == null ? "" : orderNum;
    }

    public ArtBannerInfo setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    /**
     * Returns the raw flag text; nothing here turns it into a boolean.
     */
    public String getIsDelete() {
        return isDelete == null ? "" : isDelete;
    }

    public ArtBannerInfo setIsDelete(String isDelete) {
        this.isDelete = isDelete;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public ArtBannerInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    /**
     * Like every setter in this class, returns this so calls chain, as in new
     * ArtBannerInfo().setId("1").setPid("0").
     */
    public ArtBannerInfo setPid(String pid) {
        this.pid = pid;
        return this;
    }
}
