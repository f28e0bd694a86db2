/*
 * Represents one chat message for a multi-type list adapter. It holds sender and receiver details,
 * the send time, a type code, and content stored as a JSON string. getItemType combines the type
 * code with whether the current user sent the message; that check compares fromUserID with
 * DataHelper.getUserSig, so fromUserID must be set before non-type-9 rows render. getBody turns
 * contentJsonStr into a MsgBody on demand, unless a body was set directly. Most setters return
 * this for chaining, but setContentJsonStr does not.
 */
package com.evnolio.base.bean.im;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.Constants.IMConstantsValue;
import com.evnolio.base.helper.DataHelper;

import java.io.Serializable;

/**
 * 消息体
 */
public class IMMsg implements MultiItemEntity, Serializable, Cloneable {

    private int askType;
    private int status;
    private int messageType;
    private String fromName;
    private String fromPortrait;
    private String sendTime;
    private String fromUserID;
    private String toUserId;
    private String toName;
    private String toPortrait;
    private String messageID;
    /**
     * getBody parses this JSON into a MsgBody whenever body is null, and it does so again on every
     * call.
     */
    private String contentJsonStr;//内容
    /**
     * Set through setBody. When non-null, it takes precedence over contentJsonStr in getBody.
     */
    private MsgBody body;

    public String getMessageID() {
        return messageID;
    }

    public IMMsg setMessageID(String messageID) {
        this.messageID = messageID;
        return this;
    }

    public int getMessageType() {
        return messageType;
    }

    public IMMsg setMessageType(int messageType) {
        this.messageType = messageType;
        return this;
    }

    public String getFromUserID() {
        return fromUserID;
    }

    public IMMsg setFromUserID(String fromUserID) {
        this.fromUserID = fromUserID;
        return this;
    }

    public String getToUserId() {
        return toUserId;
    }

    public IMMsg setToUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    public String getFromPortrait() {
        return fromPortrait;
    }

    public IMMsg setFromPortrait(String fromPortrait) {
        this.fromPortrait = fromPortrait;
        return this;
    }

    public String getToPortrait() {
        return toPortrait;
    }

    public IMMsg setToPortrait(String toPortrait) {
        this.toPortrait = toPortrait;
        return this;
    }

    public String getFromName() {
        return fromName;
    }

    public IMMsg setFromName(String fromName) {
        this.fromName = fromName;
        return this;
    }

    public String getToName() {
        return toName;
    }

    public IMMsg setToName(String toName) {
        this.toName = toName;
        return this;
    }

    /**
     * True when the sender id equals the value from DataHelper.getUserSig. A null fromUserID
     * throws NullPointerException, while a null signature just gives false.
     */
    public boolean getIsMeSend() {
        return fromUserID.equals(DataHelper.getUserSig());
    }

    public String getSendTime() {
        return sendTime;
    }

    public IMMsg setSendTime(String sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public String getContentJsonStr() {
        return contentJsonStr;
    }

    public void setContentJsonStr(String contentJsonStr) {
        this.contentJsonStr = contentJsonStr;
    }

    public int getStatus() {
        return 1;
    }

    public IMMsg setStatus(int status) {
        this.status = status;
        return this;
    }


    /**
     * Example: a type 9 message yields 9 for either sender and never reads fromUserID. Any other
     * type, say 2, yields 2 plus RIGHT_ROW when the current user sent it and 2 plus LEFT_ROW
     * otherwise, so those offsets must keep the two ranges from overlapping.
     */
    @Override
    public int getItemType() {
        // type 9 uses the same item type for both sides; others are offset by sender
        if (getMessageType() == 9) {
            return 9;
        } else {
            return getIsMeSend() ? (messageType + IMConstantsValue.RIGHT_ROW) : (messageType + IMConstantsValue.LEFT_ROW);
        }

    }

    /**
     * The parsed result is not stored back into body, so each call parses again. Null or empty
     * content and malformed JSON all return null, so callers must null-check.
     */
    public MsgBody getBody() {
        if (body != null) return body;
        MsgBody result = null;
        try {
            if (!StringUtils.isEmpty(contentJsonStr))
                result = GsonUtil.gson().fromJson(contentJsonStr, MsgBody.class);
        } catch (Exception e) {
            // unparseable content yields no body
            result = null;
        }
        return result;

    }

    public IMMsg setBody(MsgBody body) {
        this.body = body;
        return this;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same MsgBody reference and changes
     * to that body show in both messages. If CloneNotSupportedException is thrown, it prints the
     * trace and returns null.
     */
    @Override
    public Object clone() {
        IMMsg o = null;
        try {
            o = (IMMsg) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return o;
    }
}
