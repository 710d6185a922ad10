package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:底部首页按钮的提醒状态
 */
public class BottomMsgNoticeEvent extends BaseEvent {
    /**
     * Reminder flag; the constructor always replaces the false default, so the default is never
     * seen.
     */
    public boolean msgNoticeOn = false;

    public BottomMsgNoticeEvent(boolean msgNoticeOn) {
        this.msgNoticeOn = msgNoticeOn;
    }

}
