/*
 * Carries one public refresh flag, set by the constructor; the class keeps no other state.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:只是用来通知分账列表界面刷新
 */
public class LedgersListRefreshEvent extends BaseEvent {
    public boolean refresh;

    public LedgersListRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
