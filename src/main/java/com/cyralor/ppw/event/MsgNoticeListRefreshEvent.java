package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:只是用来通知消息提醒列表界面刷新
 */
public class MsgNoticeListRefreshEvent extends BaseEvent {
    /**
     * Refresh flag set by the constructor; the class keeps no other state.
     */
    public boolean refresh;

    public MsgNoticeListRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
