/*
 * Wraps a response whose data is a list of DataBean entries, each pairing a few descriptive
 * strings with one nested MsgObjBean. MsgObjBean shares many field names with MsgInfo and adds
 * audit-style fields plus an untyped extJson. String getters in both classes return "" for null,
 * while setters keep what they receive. The two object-valued getters, getMsgObj and getExtJson,
 * return null unchanged.
 */
package com.evnolio.base.bean.msg;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument makes the payload a List<DataBean> rather than a single bean, so an empty or
 * absent list is left for the caller to handle.
 */
public class NoticeList extends BaseModel<List<NoticeList.DataBean>> {

    /**
     * Static nested, so it can be built without a NoticeList instance, unlike ChatList.DataBean.
     */
    public static class DataBean implements Serializable {

        private MsgObjBean msgObj;
        private String en;
        private String msgCode;
        private String msgDesc;
        /**
         * Held as a String here, whereas MsgInfo and MsgList.DataBean keep unreadCount as an int.
         * An unset value reads as "", so converting it to a number needs an empty check first.
         */
        private String unreadCount;
        private String icon;

        /**
         * Returns null when no msgObj was set, since there is no empty default; check for null
         * before calling its getters.
         */
        public MsgObjBean getMsgObj() {
            return msgObj;
        }

        public DataBean setMsgObj(MsgObjBean msgObj) {
            this.msgObj = msgObj;
            return this;
        }

        public String getEn() {
            return en == null ? "" : en;
        }

        public DataBean setEn(String en) {
            this.en = en;
            return this;
        }

        public String getMsgCode() {
            return msgCode == null ? "" : msgCode;
        }

        public DataBean setMsgCode(String msgCode) {
            this.msgCode = msgCode;
            return this;
        }

        public String getMsgDesc() {
            return msgDesc == null ? "" : msgDesc;
        }

        public DataBean setMsgDesc(String msgDesc) {
            this.msgDesc = msgDesc;
            return this;
        }

        public String getUnreadCount() {
            return unreadCount == null ? "" : unreadCount;
        }

        public DataBean setUnreadCount(String unreadCount) {
            this.unreadCount = unreadCount;
            return this;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public DataBean setIcon(String icon) {
            this.icon = icon;
            return this;
        }
    }

    /**
     * A static member of NoticeList rather than of DataBean, so it can be referenced directly as
     * NoticeList.MsgObjBean.
     */
    public static class MsgObjBean implements Serializable {

        private String remarks;
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;
        /**
         * Kept as text like the other flags; nothing here filters entries by it.
         */
        private String delFlag;
        private String id;
        private String personId;
        private String dataId;
        private String dataCode;
        private String subType;
        private String title;
        private String content;
        private String isHaveDetails;
        private String isCheck;
        private String ext;
        /**
         * Typed as Object, so whatever structure ends up here is not checked at compile time;
         * callers must test its runtime type before casting.
         */
        private Object extJson;
        /**
         * Held as a plain String even though extJson beside it is an Object; getDataObj returns ""
         * when it is unset.
         */
        private String dataObj;

        /**
         * Returns the stored value as is, null included, unlike the string getters in this class.
         */
        public Object getExtJson() {
            return extJson;
        }

        /**
         * Setters return this; for example, new MsgObjBean().setId("1").setExtJson(map) leaves
         * both fields set on one object.
         */
        public MsgObjBean setExtJson(Object extJson) {
            this.extJson = extJson;
            return this;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public MsgObjBean setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public MsgObjBean setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public MsgObjBean setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }

        public MsgObjBean setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateDate() {
            return updateDate == null ? "" : updateDate;
        }

        public MsgObjBean setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        public String getDelFlag() {
            return delFlag == null ? "" : delFlag;
        }

        public MsgObjBean setDelFlag(String delFlag) {
            this.delFlag = delFlag;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public MsgObjBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getPersonId() {
            return personId == null ? "" : personId;
        }

        public MsgObjBean setPersonId(String personId) {
            this.personId = personId;
            return this;
        }

        public String getDataId() {
            return dataId == null ? "" : dataId;
        }

        public MsgObjBean setDataId(String dataId) {
            this.dataId = dataId;
            return this;
        }

        public String getDataCode() {
            return dataCode == null ? "" : dataCode;
        }

        public MsgObjBean setDataCode(String dataCode) {
            this.dataCode = dataCode;
            return this;
        }

        public String getSubType() {
            return subType == null ? "" : subType;
        }

        public MsgObjBean setSubType(String subType) {
            this.subType = subType;
            return this;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public MsgObjBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public MsgObjBean setContent(String content) {
            this.content = content;
            return this;
        }

        public String getIsHaveDetails() {
            return isHaveDetails == null ? "" : isHaveDetails;
        }

        public MsgObjBean setIsHaveDetails(String isHaveDetails) {
            this.isHaveDetails = isHaveDetails;
            return this;
        }

        public String getIsCheck() {
            return isCheck == null ? "" : isCheck;
        }

        public MsgObjBean setIsCheck(String isCheck) {
            this.isCheck = isCheck;
            return this;
        }

        public String getExt() {
            return ext == null ? "" : ext;
        }

        public MsgObjBean setExt(String ext) {
            this.ext = ext;
            return this;
        }

        /**
         * As with every string getter here, "" comes back both for an unset value and for one
         * explicitly set to an empty string.
         */
        public String getDataObj() {
            return dataObj == null ? "" : dataObj;
        }

        public MsgObjBean setDataObj(String dataObj) {
            this.dataObj = dataObj;
            return this;
        }
    }


}
