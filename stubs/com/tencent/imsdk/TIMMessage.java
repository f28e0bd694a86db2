// Stand-in for Tencent IM SDK 4.x's TIMMessage (SDK not runnable on the JVM): a message of elements with its
// sender, time (seconds) and id. Sent and received messages are kept by IMServerStandIn.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String msgId = "";
    private String sender = "";
    private long timestamp;
    private boolean self;
    private boolean read = true;
    /** Whose store the message is in and with whom; set when it is sent or delivered. */
    private String owner;
    private String peer;

    /** Returns 0 when the element was added, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public void setSender(String sender) {
        this.sender = sender == null ? "" : sender;
    }

    public String getSender() {
        return sender;
    }

    /** Seconds since the epoch. */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long timestamp() {
        return timestamp;
    }

    public String getMsgId() {
        return msgId;
    }

    /** True for a message the logged-in user sent. */
    public boolean isSelf() {
        return self;
    }

    /** False for a received message until its conversation is marked read. */
    public boolean isRead() {
        return read;
    }

    /** The conversation the message belongs to, or null for a message neither sent nor delivered yet. */
    public TIMConversation getConversation() {
        return peer == null ? null : new TIMConversation(TIMConversationType.C2C, peer);
    }

    /** Deletes the message from the local store; false when it was not stored. */
    public boolean remove() {
        return owner != null && IMServerStandIn.removeStored(owner, peer, this);
    }

    void place(String owner, String peer, String sender, boolean self, String msgId) {
        this.owner = owner;
        this.peer = peer;
        this.sender = sender;
        this.self = self;
        this.read = self;
        this.msgId = msgId;
        if (timestamp <= 0) {
            timestamp = System.currentTimeMillis() / 1000;
        }
    }

    void markRead() {
        read = true;
    }
}
