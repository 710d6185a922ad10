package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:底部tab双击事件
 */
public class MainTabDoubleClickEvent extends BaseEvent {

    /**
     * Identifies the double-clicked tab by a string, stored as given without any checking.
     */
    public String tab;

    public MainTabDoubleClickEvent(String tab) {
        this.tab = tab;
    }
}
