package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:消息界面勾号的点击事件
 */
public class MsgNoticeCheckBoxEvent extends BaseEvent {
    /**
     * Checkbox state as a plain int with no named values here; the constructor always replaces the
     * zero default.
     */
    public int checkBoxState = 0;

    public MsgNoticeCheckBoxEvent(int state) {
        this.checkBoxState = state;
    }

    public int getCheckBoxState() {
        return checkBoxState;
    }

}
