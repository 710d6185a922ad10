package com.cyralor.ppw.event;

import com.pelvador.business.ChatServer;

import java.util.ArrayList;

/**
 * Three constructors set different fields; whichever are not set stay null. The playback info
 * page posts it, so it is also an {@link InfosTransEvent} with the same data.
 */
public class ChatEvent extends InfosTransEvent {

    /**
     * Leaves nickname, message and chatList null.
     */
    public ChatEvent(int type) {
        super(type);
        this.type = type;
    }

    public static final int TYPE_ENTER = 1;
    public static final int TYPE_SPEAK = 2;
    public static final int TYPE_LEAVE = 3;

    public int type;
    public String nickname;
    public String message;

    /**
     * Leaves chatList null.
     */
    public ChatEvent(int type, String nickname, String message) {
        super(type, nickname, message);
        this.type = type;
        this.nickname = nickname;
        this.message = message;
    }

    public ArrayList<ChatServer.ChatInfo> chatList;

    /**
     * Leaves nickname and message null.
     */
    public ChatEvent(int type,ArrayList<ChatServer.ChatInfo> chatList) {
        super(type, chatList);
        this.type = type;
        this.chatList = chatList;
    }


}
