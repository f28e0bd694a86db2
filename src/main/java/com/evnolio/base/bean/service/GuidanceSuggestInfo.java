/*
 * Holds one guidance-suggestion record with a nested nurse reference and mostly text fields, each
 * with a getter and a setter that returns this for chaining. String getters return "" for a null
 * field, while getNurse and getAllowPush return their fields as stored. Instances are the element
 * type of GuidanceSuggestList.
 */
package com.evnolio.base.bean.service;

import java.io.Serializable;

/**
 * 指导建议对象
 */
public class GuidanceSuggestInfo implements Serializable {

    /**
     * id : 640925f9bcc847b3ac6fb4ab517fc9cb
     * nurse : {"nurseId":"201007071558589037230845913591808","nurseName":"啦啦啦"}
     * person :
     * type : 2
     * remark : 饮食一些生活方式对血糖的影响
     * createTime : 2022-05-17 09:23:12
     * chatType : 指导建议
     * allowPush : 是否推送
     * servListId : 0f65e7b792932610aee58f8273cb49df
     * isSync : 否
     * chatTypeName : 指导建议
     */

    private String id;
    /**
     * The nurse is a nested object rather than flat fields, and getNurse can return null, so call
     * getNurseId or getNurseName only after a null check.
     */
    private NurseBean nurse;
    private String person;
    /**
     * The type code is kept as a string (the sample shows 2), so compare it with "2" rather than
     * with an int.
     */
    private String type;
    private String remark;
    private String createTime;
    /**
     * chatType and chatTypeName are separate fields with no link kept between them; setting one
     * does not change the other.
     */
    private String chatType;
    /**
     * Typed as Object, so the field accepts any value type and may be null; callers must check its
     * runtime type with instanceof before casting.
     */
    private Object allowPush;
    private String servListId;
    /**
     * Kept as text, not a boolean, so any check on it is a string comparison, and an absent value
     * reads as "".
     */
    private String isSync;
    private String chatTypeName;

    public String getId() {
        return id == null ? "" : id;
    }

    public GuidanceSuggestInfo setId(String id) {
        this.id = id;
        return this;
    }

    public NurseBean getNurse() {
        return nurse;
    }

    public GuidanceSuggestInfo setNurse(NurseBean nurse) {
        this.nurse = nurse;
        return this;
    }

    public String getPerson() {
        return person == null ? "" : person;
    }

    public GuidanceSuggestInfo setPerson(String person) {
        this.person = person;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public GuidanceSuggestInfo setType(String type) {
        this.type = type;
        return this;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public GuidanceSuggestInfo setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public GuidanceSuggestInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getChatType() {
        return chatType == null ? "" : chatType;
    }

    public GuidanceSuggestInfo setChatType(String chatType) {
        this.chatType = chatType;
        return this;
    }

    public Object getAllowPush() {
        return allowPush;
    }

    public GuidanceSuggestInfo setAllowPush(Object allowPush) {
        this.allowPush = allowPush;
        return this;
    }

    public String getServListId() {
        return servListId == null ? "" : servListId;
    }

    public GuidanceSuggestInfo setServListId(String servListId) {
        this.servListId = servListId;
        return this;
    }

    public String getIsSync() {
        return isSync == null ? "" : isSync;
    }

    public GuidanceSuggestInfo setIsSync(String isSync) {
        this.isSync = isSync;
        return this;
    }

    public String getChatTypeName() {
        return chatTypeName == null ? "" : chatTypeName;
    }

    public GuidanceSuggestInfo setChatTypeName(String chatTypeName) {
        this.chatTypeName = chatTypeName;
        return this;
    }

    /**
     * The nurse attached to a suggestion; both getters return "" for null, so a missing name shows
     * as blank text rather than failing.
     */
    public static class NurseBean implements Serializable {
        /**
         * nurseId : 201007071558589037230845913591808
         * nurseName : 啦啦啦
         */

        private String nurseId;
        private String nurseName;

        public String getNurseId() {
            return nurseId == null ? "" : nurseId;
        }

        public NurseBean setNurseId(String nurseId) {
            this.nurseId = nurseId;
            return this;
        }

        public String getNurseName() {
            return nurseName == null ? "" : nurseName;
        }

        public NurseBean setNurseName(String nurseName) {
            this.nurseName = nurseName;
            return this;
        }
    }
}
