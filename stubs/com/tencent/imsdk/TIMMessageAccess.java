// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

/** Internal to the stand-in: lets the ext package change message state. */
public final class TIMMessageAccess {
    private TIMMessageAccess() {
    }

    public static void setRead(TIMMessage m) { m.setRead(true); }

    public static void setStatus(TIMMessage m, TIMMessageStatus s) { m.setStatus(s); }
}
