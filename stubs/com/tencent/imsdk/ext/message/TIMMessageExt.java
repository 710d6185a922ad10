// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage msg;

    public TIMMessageExt(TIMMessage msg) {
        this.msg = msg;
    }

    public TIMMessageLocator getMessageLocator() {
        TIMConversation c = msg.getConversation();
        return new TIMMessageLocator(c == null ? null : c.getType(), c == null ? null : c.getPeer(), msg.getMsgUniqueId());
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        if (locator == null) return false;
        TIMMessageLocator own = getMessageLocator();
        return own.getMsgUniqueId() == locator.getMsgUniqueId()
                && own.getConversationType() == locator.getConversationType()
                && (own.getConversationId() == null ? locator.getConversationId() == null
                : own.getConversationId().equals(locator.getConversationId()));
    }
}
