// Not part of the Tencent IM SDK: stand-in for the IM server, which cannot be had. It keeps every
// conversation in memory and lets a host or test play "the other party" (e.g. the doctor): messages the app
// sends are stored and observable here, and messages delivered here reach the app's TIMMessageListeners on
// the main thread and count as unread until read.
package com.tencent.imsdk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class IMServerStandIn {
    /** Error codes the stand-in gives to callbacks. */
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private static final Object lock = new Object();
    /** user id -> peer id -> messages of that conversation, oldest first. */
    private static final Map<String, Map<String, List<TIMMessage>>> conversations = new HashMap<>();
    /** peer id -> messages the app sent to that peer, oldest first. */
    private static final Map<String, List<TIMMessage>> sentByApp = new HashMap<>();

    private IMServerStandIn() {
    }

    // ------------------------------------------------------------------ the other party

    /**
     * The peer sends the message to the logged-in user: it is stored in their conversation, counts as
     * unread and reaches the app's message listeners on the main thread. Sender, id and (if unset) time
     * are filled in. Throws IllegalStateException when nobody is logged in.
     */
    public static TIMMessage deliverFromPeer(String peerId, TIMMessage msg) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user.isEmpty()) {
            throw new IllegalStateException("no user is logged in to the IM stand-in");
        }
        return deliverFromPeer(peerId, user, msg);
    }

    /**
     * The peer sends the message to the given user. It is stored (kept for a later login of that user)
     * and reaches the app's listeners only when that user is logged in.
     */
    public static TIMMessage deliverFromPeer(String peerId, String toUserId, TIMMessage msg) {
        if (peerId == null || peerId.isEmpty() || toUserId == null || toUserId.isEmpty() || msg == null) {
            throw new IllegalArgumentException("peerId, toUserId and msg are needed");
        }
        synchronized (lock) {
            msg.place(toUserId, peerId, peerId, false, newMsgId());
            conversation(toUserId, peerId).add(msg);
        }
        if (toUserId.equals(TIMManager.getInstance().getLoginUser())) {
            List<TIMMessage> batch = new ArrayList<>();
            batch.add(msg);
            TIMManager.getInstance().dispatchNewMessages(batch);
        }
        return msg;
    }

    /** The peer sends a text message to the logged-in user. */
    public static TIMMessage deliverTextFromPeer(String peerId, String text) {
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        return deliverFromPeer(peerId, msg);
    }

    /**
     * The peer sends a custom message (e.g. a call invitation or another state signal: data is the JSON
     * the app reads, desc the text shown for it) to the logged-in user.
     */
    public static TIMMessage deliverCustomFromPeer(String peerId, String data, String desc) {
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8));
        elem.setDesc(desc);
        msg.addElement(elem);
        return deliverFromPeer(peerId, msg);
    }

    /** Everything the app sent to the peer so far (by any user), oldest first. */
    public static List<TIMMessage> sentTo(String peerId) {
        synchronized (lock) {
            List<TIMMessage> list = sentByApp.get(peerId);
            return list == null ? new ArrayList<TIMMessage>() : new ArrayList<>(list);
        }
    }

    /** The logged-in user's conversation with the peer, both directions, oldest first. */
    public static List<TIMMessage> messages(String peerId) {
        return stored(TIMManager.getInstance().getLoginUser(), peerId);
    }

    /** Logs the current user out from the server side (as when the account logs in elsewhere). */
    public static void forceOffline() {
        TIMManager.getInstance().forceOffline(false);
    }

    /** Forgets every conversation and every sent message. */
    public static void reset() {
        synchronized (lock) {
            conversations.clear();
            sentByApp.clear();
        }
    }

    // ------------------------------------------------------------------ used by the SDK stand-in

    static void acceptFromApp(String user, String peer, TIMMessage msg) {
        synchronized (lock) {
            msg.setTimestamp(0);
            msg.place(user, peer, user, true, newMsgId());
            conversation(user, peer).add(msg);
            List<TIMMessage> list = sentByApp.get(peer);
            if (list == null) {
                list = new ArrayList<>();
                sentByApp.put(peer, list);
            }
            list.add(msg);
        }
    }

    static List<TIMMessage> stored(String user, String peer) {
        synchronized (lock) {
            if (user == null || user.isEmpty()) {
                return new ArrayList<>();
            }
            return new ArrayList<>(conversation(user, peer));
        }
    }

    static int unread(String user, String peer) {
        synchronized (lock) {
            int count = 0;
            for (TIMMessage msg : conversation(user, peer)) {
                if (!msg.isSelf() && !msg.isRead()) {
                    count++;
                }
            }
            return count;
        }
    }

    static void markRead(String user, String peer, TIMMessage upTo) {
        synchronized (lock) {
            List<TIMMessage> list = conversation(user, peer);
            int end = upTo == null ? list.size() : list.indexOf(upTo) + 1;
            if (end <= 0) {
                end = list.size();
            }
            for (int i = 0; i < end; i++) {
                list.get(i).markRead();
            }
        }
    }

    static boolean removeStored(String user, String peer, TIMMessage msg) {
        synchronized (lock) {
            return conversation(user, peer).remove(msg);
        }
    }

    private static List<TIMMessage> conversation(String user, String peer) {
        Map<String, List<TIMMessage>> byPeer = conversations.get(user);
        if (byPeer == null) {
            byPeer = new HashMap<>();
            conversations.put(user, byPeer);
        }
        List<TIMMessage> list = byPeer.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            byPeer.put(peer, list);
        }
        return list;
    }

    private static String newMsgId() {
        return UUID.randomUUID().toString();
    }
}
