/*
 * Holds one page of chat entries as a list model whose element type is the nested DataBean, a flat
 * record of string fields with chainable setters. Every getter turns a null field into an empty
 * string, so a caller reading a missing field gets "" rather than null. Setters store whatever
 * they receive, null included. No field is parsed or checked here, so counts, times and states
 * stay as raw text.
 */
package com.evnolio.base.bean.msg;

import com.evnolio.base.bean.BaseListModel;

import java.io.Serializable;

/**
 * Extends BaseListModel with DataBean as its element type and declares no members of its own, so
 * all list handling comes from the base class.
 */
public class ChatList extends BaseListModel<ChatList.DataBean> {

    /**
     * DataBean is declared without static, so it is an inner class: each instance carries a
     * reference to an enclosing ChatList and, in Java code, can only be created as
     * outerChatList.new DataBean().
     */
    public class DataBean implements Serializable {
        private String id;
        private String userId;
        private String personId;
        private String chatAction;
        private String state;
        private String createTime;
        private String updateTime;
        private String lastChat;
        /**
         * Kept as a String, not a number, so a caller needing a count must parse it. An unset
         * value reads back as "" from getUnread, which Integer.parseInt rejects.
         */
        private String unread;
        private String personLastChat;
        private String docPhone;
        private String docName;
        private String docIdCard;
        private String photo;
        private String sex;
        private String conversationId;
        private String videoInviteMsgId;

        /**
         * Stored and returned like the other fields, with no trimming, encoding or validation
         * applied here.
         */
        private String userSig;

        public String getId() {
            // The null-to-empty conversion happens on read only: after setId(null) the field stays
            // null, but getId() returns "".
            return id == null ? "" : id;
        }

        /**
         * Each setter returns this, so calls chain; for example, bean.setId("7").setState("1")
         * sets both fields on the same object.
         */
        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public DataBean setUserId(String userId) {
            this.userId = userId;
            return this;
        }


        public String getPersonId() {
            return personId == null ? "" : personId;
        }

        public DataBean setPersonId(String personId) {
            this.personId = personId;
            return this;
        }

        public String getChatAction() {
            return chatAction == null ? "" : chatAction;
        }

        public DataBean setChatAction(String chatAction) {
            this.chatAction = chatAction;
            return this;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public DataBean setState(String state) {
            this.state = state;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public DataBean setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        public String getLastChat() {
            return lastChat == null ? "" : lastChat;
        }

        public DataBean setLastChat(String lastChat) {
            this.lastChat = lastChat;
            return this;
        }

        public String getUnread() {
            return unread == null ? "" : unread;
        }

        public DataBean setUnread(String unread) {
            this.unread = unread;
            return this;
        }

        public String getPersonLastChat() {
            return personLastChat == null ? "" : personLastChat;
        }

        public DataBean setPersonLastChat(String personLastChat) {
            this.personLastChat = personLastChat;
            return this;
        }

        public String getDocPhone() {
            return docPhone == null ? "" : docPhone;
        }

        public DataBean setDocPhone(String docPhone) {
            this.docPhone = docPhone;
            return this;
        }

        public String getDocName() {
            return docName == null ? "" : docName;
        }

        public DataBean setDocName(String docName) {
            this.docName = docName;
            return this;
        }

        public String getDocIdCard() {
            return docIdCard == null ? "" : docIdCard;
        }

        public DataBean setDocIdCard(String docIdCard) {
            this.docIdCard = docIdCard;
            return this;
        }

        public String getPhoto() {
            return photo == null ? "" : photo;
        }

        public DataBean setPhoto(String photo) {
            this.photo = photo;
            return this;
        }

        public String getSex() {
            return sex == null ? "" : sex;
        }

        public DataBean setSex(String sex) {
            this.sex = sex;
            return this;
        }

        public String getConversationId() {
            return conversationId == null ? "" : conversationId;
        }

        public DataBean setConversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        /**
         * As with every getter here, "" also comes back when the field was explicitly set to an
         * empty string, so "" cannot tell an unset value from a blank one.
         */
        public String getVideoInviteMsgId() {
            return videoInviteMsgId == null ? "" : videoInviteMsgId;
        }

        public DataBean setVideoInviteMsgId(String videoInviteMsgId) {
            this.videoInviteMsgId = videoInviteMsgId;
            return this;
        }

        public String getUserSig() {
            return userSig == null ? "" : userSig;
        }

        public DataBean setUserSig(String userSig) {
            this.userSig = userSig;
            return this;
        }
    }


}
