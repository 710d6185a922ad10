// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

import java.util.UUID;

/** A voice message part. Sounds live on this machine: getSoundToFile copies the sender's file. */
public class TIMSoundElem extends TIMElem {
    private final String uuid = UUID.randomUUID().toString();
    private String path = "";
    private long duration;

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public String getUuid() { return uuid; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public void getSoundToFile(String target, TIMCallBack cb) {
        TIMFileElem.copy(path, target, cb);
    }
}
