package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:主Activity的跳转目标
 */
public class MainActivityGoWhereEvent extends BaseEvent {

    /**
     * Destination string stored as given; the class defines no allowed values and does not check
     * it.
     */
    public String destination;

    public MainActivityGoWhereEvent(String destination) {
        this.destination = destination;
    }
}
