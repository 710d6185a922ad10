// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;

public class TIMMessageLocator {
    private final TIMConversationType type;
    private final String peer;
    private final long uniqueId;

    public TIMMessageLocator(TIMConversationType type, String peer, long uniqueId) {
        this.type = type;
        this.peer = peer;
        this.uniqueId = uniqueId;
    }

    public TIMConversationType getConversationType() { return type; }

    public String getConversationId() { return peer; }

    public long getMsgUniqueId() { return uniqueId; }
}
