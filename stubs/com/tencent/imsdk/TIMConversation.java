// Stand-in for Tencent IM SDK 4.x's TIMConversation (SDK not runnable on the JVM): a handle on the logged-in
// user's conversation with one peer; the messages live in IMServerStandIn. Callbacks come on the main thread.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer == null ? "" : peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /**
     * Sends the message to the peer: it is stored in this conversation, handed to the other party
     * (IMServerStandIn.sentTo) and returned to the callback with sender, time and id set.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            TIMManager.getInstance().postError(callback, IMServerStandIn.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (peer.isEmpty() || msg == null || msg.getElementCount() == 0) {
            TIMManager.getInstance().postError(callback, IMServerStandIn.ERR_INVALID_PARAMETERS,
                    peer.isEmpty() ? "peer is empty" : "message has no element");
            return;
        }
        IMServerStandIn.acceptFromApp(user, peer, msg);
        if (callback != null) {
            TIMManager.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(msg);
                }
            });
        }
    }

    /**
     * Up to count messages, newest first: the latest ones when lastMsg is null, else those before lastMsg.
     */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            TIMManager.getInstance().postError(callback, IMServerStandIn.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMMessage> all = IMServerStandIn.stored(user, peer);
        int end = all.size();
        if (lastMsg != null) {
            int at = all.indexOf(lastMsg);
            end = at < 0 ? 0 : at;
        }
        int start = Math.max(0, end - Math.max(0, count));
        final List<TIMMessage> page = new ArrayList<>(all.subList(start, end));
        Collections.reverse(page);
        if (callback != null) {
            TIMManager.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(page);
                }
            });
        }
    }

    /** Received messages of this conversation not yet marked read (0 when nobody is logged in). */
    public long getUnreadMessageNum() {
        String user = TIMManager.getInstance().getLoginUser();
        return user.isEmpty() ? 0 : IMServerStandIn.unread(user, peer);
    }

    /** Marks every received message of the conversation read (up to lastReadMsg when given). */
    public void setReadMessage(TIMMessage lastReadMsg, final TIMCallBack callback) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            if (callback != null) {
                TIMManager.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(IMServerStandIn.ERR_NOT_LOGGED_IN, "not logged in");
                    }
                });
            }
            return;
        }
        IMServerStandIn.markRead(user, peer, lastReadMsg);
        if (callback != null) {
            TIMManager.getInstance().postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }
}
