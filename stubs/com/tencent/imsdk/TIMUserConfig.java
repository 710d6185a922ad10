// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;
    private TIMConnListener connectionListener;
    private TIMRefreshListener refreshListener;
    private TIMFriendshipSettings friendshipSettings;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener l) { userStatusListener = l; return this; }

    public TIMUserConfig setConnectionListener(TIMConnListener l) { connectionListener = l; return this; }

    public TIMConnListener getConnectionListener() { return connectionListener; }

    public TIMUserConfig setRefreshListener(TIMRefreshListener l) { refreshListener = l; return this; }

    public TIMUserConfig setFriendshipSettings(TIMFriendshipSettings s) { friendshipSettings = s; return this; }
}
