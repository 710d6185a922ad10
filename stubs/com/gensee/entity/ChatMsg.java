// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.entity;

public class ChatMsg {
    private String content;
    private String richText;
    private String id;
    private String sender;
    private long senderId;
    private int senderRole;
    private int chatId;

    public ChatMsg(String content, String richText, int chatMsgType, String id) {
        this.content = content;
        this.richText = richText;
        this.id = id;
    }

    public String getContent() { return content; }

    public String getRichText() { return richText; }

    public void setRichText(String richText) { this.richText = richText; }

    public String getId() { return id; }

    public String getSender() { return sender; }

    public void setSender(String sender) { this.sender = sender; }

    public long getSenderId() { return senderId; }

    public void setSenderId(long senderId) { this.senderId = senderId; }

    public int getSenderRole() { return senderRole; }

    public void setSenderRole(int senderRole) { this.senderRole = senderRole; }

    public int getChatId() { return chatId; }

    @Override
    public String toString() {
        return "ChatMsg{id=" + id + ", sender=" + sender + ", senderId=" + senderId + ", content=" + content + "}";
    }
}
