/*
 * Holds an int type and a content string for a message notice; the constructor sets both, and each
 * can be replaced later through its setter. The type values are not defined in this class.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class MsgNoticeEvent extends BaseEvent {
    private int type;
    private String content;

    public MsgNoticeEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
