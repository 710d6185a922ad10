// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.entity;

public class VodParam {
    private String vodId;
    private String subject;
    private long duration;

    public VodParam() {
    }

    public VodParam(String vodId, String subject, long duration) {
        this.vodId = vodId;
        this.subject = subject;
        this.duration = duration;
    }

    public String getVodId() { return vodId; }

    /** Milliseconds. */
    public long getDuration() { return duration; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{vodId=" + vodId + ", subject=" + subject + ", duration=" + duration + "}";
    }
}
