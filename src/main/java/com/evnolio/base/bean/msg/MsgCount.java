package com.evnolio.base.bean.msg;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

/**
 * Answer of person/getUnreadAndNewMsg: how many messages are unread and the newest message.
 */
public class MsgCount extends BaseModel<MsgCount.DataBean> {

    public static class DataBean implements Serializable {
        /**
         * unreadCount : 未读消息数
         * msg : 最新的一条消息
         */

        private int unreadCount;
        private MsgInfo msg;

        public int getUnreadCount() {
            return unreadCount;
        }

        /**
         * Null when there is no message yet.
         */
        public MsgInfo getMsg() {
            return msg;
        }
    }
}
