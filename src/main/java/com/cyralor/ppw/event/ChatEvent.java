package com.cyralor.ppw.event;

import com.pelvador.business.ChatServer;

import java.util.ArrayList;

import com.cyralor.ppw.base.BaseTagged;

/**
 * Three constructors set different fields; whichever are not set stay null.
 */
public class ChatEvent extends BaseTagged {

    /**
     * Leaves nickname, message and chatList null.
     */
    public ChatEvent(int type) {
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
        this.type = type;
        this.nickname = nickname;
        this.message = message;
    }

    public ArrayList<ChatServer.ChatInfo> chatList;

    /**
     * Leaves nickname and message null.
     */
    public ChatEvent(int type,ArrayList<ChatServer.ChatInfo> chatList) {
        this.type = type;
        this.chatList = chatList;
    }


}
