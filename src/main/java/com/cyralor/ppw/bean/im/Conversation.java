package com.cyralor.ppw.bean.im;

import com.cyralor.ppw.bean.local.ChatInfo;
import com.tencent.imsdk.TIMConversationType;

/**
 * 会话数据: one row of the conversation list. Two conversations are equal when they have the
 * same peer identifier and type; sorting puts the most recent one first.
 */
public abstract class Conversation implements Comparable<Conversation> {

    /**
     * 会话对象id
     */
    protected String identify;

    /**
     * 会话类型
     */
    protected TIMConversationType type;

    /**
     * 会话对象名称
     */
    protected String name;

    /**
     * The contact shown for this peer, filled in from the chat history.
     */
    private ChatInfo chatInfo;

    /**
     * 获取最后一条消息的时间 (seconds)
     */
    public abstract long getLastMessageTime();

    /**
     * 获取未读消息数量
     */
    public abstract long getUnreadNum();

    /**
     * 将所有消息标记为已读
     */
    public abstract void readAllMessage();

    /**
     * 获取头像 (drawable resource id)
     */
    public abstract int getAvatar();

    /**
     * 获取名字
     */
    public abstract String getName();

    /**
     * 获取最后一条消息摘要
     */
    public abstract String getLastMessageSummary();

    public String getIdentify() {
        return identify;
    }

    public TIMConversationType getType() {
        return type;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Conversation that = (Conversation) o;
        return identify != null ? identify.equals(that.identify) && type == that.type : that.identify == null && type == that.type;
    }

    @Override
    public int hashCode() {
        int result = identify != null ? identify.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * Newer last message first.
     */
    @Override
    public int compareTo(Conversation another) {
        long timeGap = another.getLastMessageTime() - getLastMessageTime();
        if (timeGap > 0) return 1;
        else if (timeGap < 0) return -1;
        return 0;
    }
}
