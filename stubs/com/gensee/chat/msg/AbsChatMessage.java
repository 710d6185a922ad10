// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.chat.msg;

public abstract class AbsChatMessage {
    private String text, rich, sendUserName;
    private long sendUserId, time;
    private int senderRole;

    public String getText() { return text; }

    public void setText(String v) { text = v; }

    public String getRich() { return rich; }

    public void setRich(String v) { rich = v; }

    public String getSendUserName() { return sendUserName; }

    public void setSendUserName(String v) { sendUserName = v; }

    public long getSendUserId() { return sendUserId; }

    public void setSendUserId(long v) { sendUserId = v; }

    public long getTime() { return time; }

    public void setTime(long v) { time = v; }

    public int getSenderRole() { return senderRole; }

    public void setSenderRole(int v) { senderRole = v; }
}
