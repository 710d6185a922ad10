/*
 * Holds one URL string, reachable both as a public field and through its getter and setter.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class TopicUrlEvent extends BaseEvent {
    public String url;

    public TopicUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
