/*
 * Describes a stored IM record: audit fields, the two accounts, fromCode, and a content string
 * holding the raw JSON of an IMBean. getMsgBody parses content once with Gson and keeps the result
 * in msgBody. There is no setter for msgBody, so it is filled either by that parse or by
 * deserializing a record that already has a msgBody key.
 */
package com.evnolio.base.bean.chat;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.rxhttp.utils.GsonUtil;

import java.io.Serializable;

public class IMInfo implements Serializable {

    /**
     * fromCode : 原单号商品货号
     * content : json
     */

    private String createBy;
    private String createDate;
    private String updateBy;
    private String updateDate;
    private String remarks;
    private String delFlag;
    private String id;
    private String fromAccount;
    private String toAccount;
    private String fromCode;
    private String content;

    /**
     * Cache of the parsed content.
     */
    private IMBean msgBody;

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public IMInfo setRemarks(String remarks) {
        this.remarks = remarks;

        return this;
    }


    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public IMInfo setCreateBy(String createBy) {
        this.createBy = createBy;

        return this;
    }

    public String getCreateDate() {
        return createDate == null ? "" : createDate;
    }

    public IMInfo setCreateDate(String createDate) {
        this.createDate = createDate;

        return this;
    }

    public String getUpdateBy() {
        return updateBy == null ? "" : updateBy;
    }

    public IMInfo setUpdateBy(String updateBy) {
        this.updateBy = updateBy;

        return this;
    }

    public String getUpdateDate() {
        return updateDate == null ? "" : updateDate;
    }

    public IMInfo setUpdateDate(String updateDate) {
        this.updateDate = updateDate;

        return this;
    }

    public String getDelFlag() {
        return delFlag == null ? "" : delFlag;
    }

    public IMInfo setDelFlag(String delFlag) {
        this.delFlag = delFlag;

        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public IMInfo setId(String id) {
        this.id = id;

        return this;
    }

    public String getFromAccount() {
        return fromAccount == null ? "" : fromAccount;
    }

    public IMInfo setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;

        return this;
    }

    public String getToAccount() {
        return toAccount == null ? "" : toAccount;
    }

    public IMInfo setToAccount(String toAccount) {
        this.toAccount = toAccount;

        return this;
    }

    public String getFromCode() {
        return fromCode == null ? "" : fromCode;
    }

    public IMInfo setFromCode(String fromCode) {
        this.fromCode = fromCode;

        return this;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * Does not clear a cached msgBody, so after getMsgBody has run once, new content is not parsed
     * again.
     */
    public IMInfo setContent(String content) {
        this.content = content;

        return this;
    }

    public IMBean getMsgBody() {
        // StringUtils.isEmpty treats both null and "" as empty, so getMsgBody returns null without
        // parsing when there is no content.
        if (msgBody == null && !StringUtils.isEmpty(content)) {
            // Malformed JSON throws the Gson exception to the caller. Content of "null" parses to
            // null, and that null is not cached.
            msgBody = GsonUtil.gson().fromJson(content, IMBean.class);
        }

        return msgBody;
    }


}
