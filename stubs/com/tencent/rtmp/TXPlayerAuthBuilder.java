// Stand-in for the Tencent LiteAV VOD player (not served): records what it is asked and reports PLAY_EVT_* events.
package com.tencent.rtmp;

/** Which cloud file to play and its signature. */
public class TXPlayerAuthBuilder {
    private int appId;
    private String fileId, timeout, us, sign;
    private int exper = -1;

    public void setAppId(int appId) { this.appId = appId; }

    public void setFileId(String fileId) { this.fileId = fileId; }

    public void setTimeout(String timeout) { this.timeout = timeout; }

    public void setUs(String us) { this.us = us; }

    public void setExper(int exper) { this.exper = exper; }

    public void setSign(String sign) { this.sign = sign; }
}
