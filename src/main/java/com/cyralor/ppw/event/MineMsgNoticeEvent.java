package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:个人中心的未读消息提醒状态
 */
public class MineMsgNoticeEvent extends BaseEvent {
    /**
     * True when the unread-message reminder is on; the constructor always replaces the false
     * default.
     */
    public boolean notice = false;

    public MineMsgNoticeEvent(boolean notice) {
        this.notice = notice;
    }
}
