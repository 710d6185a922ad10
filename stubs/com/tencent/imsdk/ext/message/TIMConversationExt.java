// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageAccess;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;
    private static final java.util.Map<TIMConversation, TIMMessageDraft> DRAFTS = new java.util.WeakHashMap<>();

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    /** Up to count messages older than last (all when last is null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> all = conversation.getMessages();
        int end = last == null ? all.size() : all.indexOf(last);
        if (end < 0) end = all.size();
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(all.get(i));
        if (cb != null) cb.onSuccess(page);
    }

    public long getUnreadMessageNum() {
        long n = 0;
        for (TIMMessage m : conversation.getMessages()) if (!m.isSelf() && !m.isRead()) n++;
        return n;
    }

    /** Marks everything up to and including last (all when null) read. */
    public void setReadMessage(TIMMessage last, TIMCallBack cb) {
        for (TIMMessage m : conversation.getMessages()) {
            TIMMessageAccess.setRead(m);
            if (m == last) break;
        }
        if (cb != null) cb.onSuccess();
    }

    public void setDraft(TIMMessageDraft draft) {
        if (draft == null) DRAFTS.remove(conversation);
        else DRAFTS.put(conversation, draft);
    }

    public boolean hasDraft() { return DRAFTS.containsKey(conversation); }

    public TIMMessageDraft getDraft() { return DRAFTS.get(conversation); }

    public void deleteLocalMessage(TIMCallBack cb) {
        conversation.getMessages().clear();
        if (cb != null) cb.onSuccess();
    }

    /** Own messages of the last 2 minutes can be revoked. */
    public void revokeMessage(TIMMessage msg, TIMCallBack cb) {
        boolean ok = msg.isSelf() && msg.status() == TIMMessageStatus.SendSucc
                && System.currentTimeMillis() / 1000 - msg.timestamp() <= 120
                && conversation.getMessages().contains(msg);
        if (ok) {
            TIMMessageAccess.setStatus(msg, TIMMessageStatus.HasRevoked);
            if (cb != null) cb.onSuccess();
        } else if (cb != null) {
            cb.onError(6223, "message cannot be revoked");
        }
    }
}
