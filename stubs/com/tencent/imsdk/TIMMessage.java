// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
    private static final AtomicLong SEQ = new AtomicLong(1);

    private final List<TIMElem> elems = new ArrayList<>();
    private long uniqueId = SEQ.getAndIncrement();
    private long timestamp = System.currentTimeMillis() / 1000;
    private String sender;
    private boolean self = true;
    private boolean read;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) { return i >= 0 && i < elems.size() ? elems.get(i) : null; }

    public long getElementCount() { return elems.size(); }

    public boolean isSelf() { return self; }

    public String getSender() { return sender; }

    public long getMsgUniqueId() { return uniqueId; }

    /** Seconds. */
    public long timestamp() { return timestamp; }

    public TIMConversation getConversation() { return conversation; }

    public TIMMessageStatus status() { return status; }

    public boolean isRead() { return read; }

    /** Marks the message deleted (it stays listed with status HasDeleted, as the SDK keeps it). */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        return true;
    }

    void markSent(String from, boolean ok) {
        sender = from;
        self = true;
        read = true;
        timestamp = System.currentTimeMillis() / 1000;
        status = ok ? TIMMessageStatus.SendSucc : TIMMessageStatus.SendFail;
    }

    void markReceived(String from) {
        sender = from;
        self = false;
        read = false;
        status = TIMMessageStatus.SendSucc;
    }

    void setRead(boolean read) { this.read = read; }

    void setStatus(TIMMessageStatus status) { this.status = status; }
}
