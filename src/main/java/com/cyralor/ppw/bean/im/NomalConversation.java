/*
 * Holds an SDK conversation handle and a cached last message, and answers the conversation list's
 * questions from them: the display name, the summary line, the time, the unread count and
 * mark-as-read. The summary and the time follow the same rule: a saved draft wins when there is no
 * last message or when the draft is strictly newer than it. The unread count returns 0 and
 * mark-as-read does nothing while no handle is held.
 */
package com.cyralor.ppw.bean.im;

import com.cyralor.ppw.R;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * 好友或群聊的会话: a conversation backed by a TIMConversation. The last message comes from
 * setLastMessage, or from the SDK's stored messages until one is set.
 */
public class NomalConversation extends Conversation {

    /**
     * Swapped by setTIMMessage; the cached lastMessage is kept across the swap, so the new
     * handle's stored messages are read only while nothing is cached.
     */
    private TIMConversation conversation;

    /**
     * 最后一条消息
     */
    private Message lastMessage;

    public NomalConversation(TIMConversation conversation) {
        // The conversation must be non-null, because its type and peer are read right away;
        // identify keeps this peer even after the handle is swapped.
        this.conversation = conversation;
        this.type = conversation.getType();
        this.identify = conversation.getPeer();
    }

    /**
     * Points this conversation at the conversation of a newly arrived message.
     */
    public void setTIMMessage(TIMMessage message) {
        // A null message, or one with no conversation, leaves the current handle in place.
        if (message != null && message.getConversation() != null) {
            this.conversation = message.getConversation();
        }
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    private Message lastMessage() {
        // Loads once from the SDK's stored last message; if MessageFactory returns null for it,
        // the field stays null and the next call asks again.
        if (lastMessage == null) {
            lastMessage = MessageFactory.getMessage(conversation.getLastMsg());
        }
        return lastMessage;
    }

    @Override
    public int getAvatar() {
        return R.drawable.smw_default_avatar;
    }

    /**
     * The peer identifier; the chat info, when set, carries the display name.
     */
    @Override
    public String getName() {
        // Recomputed on every call: a null or empty user name falls back to the peer identifier
        // held in identify.
        if (getChatInfo() != null && getChatInfo().getUserName() != null && !getChatInfo().getUserName().equals("")) {
            name = getChatInfo().getUserName();
        } else {
            name = identify;
        }
        return name;
    }

    @Override
    public String getLastMessageSummary() {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()) {
            // The draft's text elements are joined into a throwaway TextMessage only to reuse its
            // summary.
            TextMessage textMessage = new TextMessage(TextMessage.getString(ext.getDraft().getElems(), null));
            Message last = lastMessage();
            // Strict comparison: a draft at 1000 beats a message at 900, but a message at 1000
            // beats a draft at 1000.
            if (last == null || last.getMessage().timestamp() < ext.getDraft().getTimestamp()) {
                return textMessage.getSummary();
            }
        }
        Message last = lastMessage();
        // With no message and no newer draft, the summary is an empty string.
        return last == null ? "" : last.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        Message last = lastMessage();
        if (ext.hasDraft()) {
            // Same rule as the summary, so the list's time and text always come from the same
            // source.
            if (last == null || last.getMessage().timestamp() < ext.getDraft().getTimestamp()) {
                return ext.getDraft().getTimestamp();
            }
        }
        // 0 when there is neither a message nor a draft.
        return last == null ? 0 : last.getMessage().timestamp();
    }

    @Override
    public long getUnreadNum() {
        if (conversation == null) return 0;
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if (conversation != null) {
            // Passing nulls marks the whole conversation as read.
            new TIMConversationExt(conversation).setReadMessage(null, null);
        }
    }
}
