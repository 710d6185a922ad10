// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** One chat, with its messages (oldest first) kept in memory. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() { return peer; }

    public TIMConversationType getType() { return type; }

    /** Stores the message; success or the failure a test set on TIMManager. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        TIMManager m = TIMManager.getInstance();
        msg.conversation = this;
        if (m.getLoginUser().isEmpty()) {
            msg.markSent(null, false);
            if (cb != null) cb.onError(6014, "not logged in");
            return;
        }
        boolean ok = TIMManager.sendErrorCode == 0;
        msg.markSent(m.getLoginUser(), ok);
        m.sent.add(msg);
        messages.add(msg);
        if (cb == null) return;
        if (ok) cb.onSuccess(msg);
        else cb.onError(TIMManager.sendErrorCode, TIMManager.sendErrorMsg);
    }

    public List<TIMMessage> getMessages() { return messages; }

    public TIMMessage getLastMsg() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).status() != TIMMessageStatus.HasDeleted) return messages.get(i);
        }
        return null;
    }

    void receive(TIMMessage msg) {
        msg.conversation = this;
        messages.add(msg);
    }
}
