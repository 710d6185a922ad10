// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.player;

import com.gensee.entity.ChatMsg;

/** Both the older (fields) and newer (ChatMsg) callback forms are called; each has an empty default. */
public interface OnChatListener {
    default void onChatWithPerson(long senderId, String senderName, int senderRole, String text, String rich, int chatId) {}
    default void onChatWithPerson(ChatMsg msg) {}
    default void onChatWithPublic(long senderId, String senderName, int senderRole, String text, String rich, int chatId) {}
    default void onChatWithPublic(ChatMsg msg) {}
    default void onChatcensor(String type, String id) {}
    default void onMute(boolean isMute) {}
    default void onRoomMute(boolean isMute) {}
    default void onReconnection() {}
    default void onPublish(boolean isPublish) {}
}
