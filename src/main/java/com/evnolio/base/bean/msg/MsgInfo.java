/*
 * Flat message record with one int counter and many string fields. Each string getter returns ""
 * in place of null, and each setter returns this for chaining. Flag-like fields such as isCheck
 * and isHaveDetails are held as text, so any test on them must compare strings rather than
 * booleans.
 */
package com.evnolio.base.bean.msg;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java derives one from the class
 * shape, and adding or removing a field changes it.
 */
public class MsgInfo implements Serializable {
    private String id;
    /**
     * 所属用户ID
     */
    private String personId;
    /**
     * 关联业务ID
     */
    private String dataId;
    /**
     * 关联业务类型编码
     */
    private String dataCode;

    /**
     * 消息子类型
     */
    private String subType;

    /**
     * 消息标题
     */
    private String title;
    /**
     * 消息内容
     */
    private String content;
    /**
     * 推送时间
     */
    private String createDate;
    /**
     * 是否有详情
     */
    private String isHaveDetails;

    /**
     * 是否已读
     */
    private String isCheck;

    /**
     * 扩展字段
     */
    private String ext;

    /**
     * 详情标题
     */
    private String describeTitle;

    /**
     * 详情内容
     */
    private String describeContent;

    /**
     * 详情图片
     */
    private String describeImg;

    /**
     * A primitive int, so it defaults to 0 when never set and cannot be null; unlike the string
     * fields, its getter needs no empty-string fallback.
     */
    private int unreadCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Returns this like the string setters, so new MsgInfo().setUnreadCount(3).setTitle("a")
     * yields one object holding both values.
     */
    public MsgInfo setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * The setters store the value as given, null included; only the matching getter substitutes
     * the empty string.
     */
    public MsgInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getPersonId() {
        return personId == null ? "" : personId;
    }

    public MsgInfo setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String getDataId() {
        return dataId == null ? "" : dataId;
    }

    public MsgInfo setDataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    public String getDataCode() {
        return dataCode == null ? "" : dataCode;
    }

    public MsgInfo setDataCode(String dataCode) {
        this.dataCode = dataCode;
        return this;
    }

    public String getSubType() {
        return subType == null ? "" : subType;
    }

    public MsgInfo setSubType(String subType) {
        this.subType = subType;
        return this;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public MsgInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public MsgInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public MsgInfo setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public String getIsHaveDetails() {
        return isHaveDetails == null ? "" : isHaveDetails;
    }

    public MsgInfo setIsHaveDetails(String isHaveDetails) {
        this.isHaveDetails = isHaveDetails;
        return this;
    }

    /**
     * Returns "" when unset, so a caller testing this flag must treat "" as its own case, distinct
     * from any value the server sets.
     */
    public String getIsCheck() {
        return isCheck == null ? "" : isCheck;
    }

    public MsgInfo setIsCheck(String isCheck) {
        this.isCheck = isCheck;
        return this;
    }

    /**
     * Returned as raw text; nothing here parses ext, so any structure inside it is left to the
     * caller.
     */
    public String getExt() {
        return ext == null ? "" : ext;
    }

    public MsgInfo setExt(String ext) {
        this.ext = ext;
        return this;
    }

    public String getDescribeTitle() {
        return describeTitle == null ? "" : describeTitle;
    }

    public MsgInfo setDescribeTitle(String describeTitle) {
        this.describeTitle = describeTitle;
        return this;
    }

    public String getDescribeContent() {
        return describeContent == null ? "" : describeContent;
    }

    public MsgInfo setDescribeContent(String describeContent) {
        this.describeContent = describeContent;
        return this;
    }

    public String getDescribeImg() {
        return describeImg == null ? "" : describeImg;
    }

    public MsgInfo setDescribeImg(String describeImg) {
        this.describeImg = describeImg;
        return this;
    }
}
