package com.cyralor.ppw.event;

import com.pelvador.business.ChatServer;

import java.util.ArrayList;

import com.cyralor.ppw.base.BaseTagged;

/**
 * Request from a roadshow info page to its playback screen: 1 show the full text (title,
 * content), 2 share, 3 show all questions.
 */
public class InfosTransEvent extends BaseTagged {

    public int type;
    public String title;
    public String content;
    public ArrayList<ChatServer.ChatInfo> questions;

    /**
     * Leaves title, content and questions null.
     */
    public InfosTransEvent(int type) {
        this.type = type;
    }

    public InfosTransEvent(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }

    public InfosTransEvent(int type, ArrayList<ChatServer.ChatInfo> questions) {
        this.type = type;
        this.questions = questions;
    }
}
