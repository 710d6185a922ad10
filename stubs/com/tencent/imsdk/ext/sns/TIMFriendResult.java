// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk.ext.sns;

public class TIMFriendResult {
    private final String identifier;
    private final long status;

    public TIMFriendResult(String identifier, long status) {
        this.identifier = identifier;
        this.status = status;
    }
}
