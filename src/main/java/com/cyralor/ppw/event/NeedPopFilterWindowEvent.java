package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:是否需要pop过滤器并且携带位置信息
 */
public class NeedPopFilterWindowEvent extends BaseEvent {
    /**
     * Whether the filter popup should be shown.
     */
    public boolean popup;
    /**
     * Position passed with the request; the constructor always replaces the -1 default.
     */
    public int position = -1;

    public NeedPopFilterWindowEvent(boolean popup, int position) {
        this.popup = popup;
        this.position = position;
    }


}
