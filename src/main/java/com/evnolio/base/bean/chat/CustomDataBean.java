/*
 * Carries a custom chat payload whose messageType string is turned into an int index by its
 * position in Constant.CUSTOM_MSG_STATE, and whose messageBody JSON string is parsed on demand
 * with Gson. getType caches that index in a transient field. getVideoBody and getGoodsInfo each
 * call getType to decide whether and how to parse messageBody, then cache the parsed object.
 * readObject resets the cached index after Java deserialization, so it is worked out again from
 * messageType.
 */
package com.evnolio.base.bean.chat;

import com.google.gson.Gson;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.goods.GoodsInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public class CustomDataBean implements Serializable {

    /**
     * Cache for getType, where -1 means not yet looked up; being transient, it is left out of Java
     * serialization, which is why readObject sets it back.
     */
    private transient int type = -1;
    /**
     * desc : 自定义数据
     * videoBody : {"roomId":"不能太大，一个整数","refuseReason":"挂断原因","callDuration":"通话时长"}
     * messageBody : body
     */

    private String id;
    private String messageType;
    private String desc;
    private VideoBody videoBody;
    private GoodsInfo goodsInfo;
    private String messageBody;

    public int getType() {
        // An unknown or null messageType also gives -1, so it is looked up again on every call.
        if (type == -1) {
            type = getChatState(messageType);
        }
        return type;
    }

    /**
     * Overrides the looked-up index without touching messageType, so getVideoBody and getGoodsInfo
     * follow this value instead.
     */
    public CustomDataBean setType(int type) {
        this.type = type;

        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public CustomDataBean setId(String id) {
        this.id = id;

        return this;
    }

    public String getMessageType() {
        return messageType == null ? "" : messageType;
    }

    public CustomDataBean setMessageType(String messageType) {
        this.messageType = messageType;

        return this;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public CustomDataBean setDesc(String desc) {
        this.desc = desc;

        return this;
    }

    public String getMessageBody() {
        return messageBody == null ? "" : messageBody;
    }

    public CustomDataBean setMessageBody(String messageBody) {
        this.messageBody = messageBody;

        return this;
    }

    public VideoBody getVideoBody() {

        if (videoBody == null) {
            // Indexes 0 to 6 select VideoBody parsing; for example, a messageType equal to
            // CUSTOM_MSG_STATE[3] gives 3 and the body is read as VideoBody, while -1 or 7 skips
            // it.
            if (getType() > -1 && getType() < 7) {
                try {
                    // A null result is not cached, so a later call tries to parse again.
                    videoBody = new Gson().fromJson(messageBody, VideoBody.class);
                } catch (Exception e) {
                    // 解析失败时 videoBody 保持为 null
                }
            }
        }

        return videoBody;
    }

    public CustomDataBean setVideoBody(VideoBody videoBody) {
        this.videoBody = videoBody;

        return this;
    }

    public GoodsInfo getGoodsInfo() {
        if (goodsInfo == null) {
            // Only index 7 parses GoodsInfo; with no try/catch here, malformed JSON in messageBody
            // throws the Gson exception to the caller instead of returning null.
            if (getType() == 7) {
                goodsInfo = new Gson().fromJson(messageBody, GoodsInfo.class);
            }
        }

        return goodsInfo;
    }

    public CustomDataBean setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;

        return this;
    }

    /**
     * Linear scan that returns the first matching position, so a name listed twice maps to its
     * lower index; null or unlisted names give -1.
     */
    public int getChatState(String stateName) {
        for (int i = 0; i < Constant.CUSTOM_MSG_STATE.length; i++) {
            if (stateName != null && stateName.equals(Constant.CUSTOM_MSG_STATE[i])) {
                return i;
            }
        }

        return -1;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Java deserialization does not run field initializers here, so without this line type
        // would be 0 and be taken as the first state instead of being looked up.
        type = -1;
    }

    /**
     * Parsed from messageBody by getVideoBody; each getter returns "" rather than null for a
     * missing key.
     */
    public static class VideoBody implements Serializable {
        /**
         * roomId : 不能太大，一个整数
         * refuseReason : 挂断原因
         * callDuration : 通话时长
         */

        private String roomId;
        private String refuseReason;
        private String callDuration;

        public String getRoomId() {
            return roomId == null ? "" : roomId;
        }

        public VideoBody setRoomId(String roomId) {
            this.roomId = roomId;

            return this;
        }

        public String getRefuseReason() {
            return refuseReason == null ? "" : refuseReason;
        }

        public VideoBody setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;

            return this;
        }

        public String getCallDuration() {
            return callDuration == null ? "" : callDuration;
        }

        public VideoBody setCallDuration(String callDuration) {
            this.callDuration = callDuration;

            return this;
        }
    }

}
