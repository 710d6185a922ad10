/*
 * Carries a title and a content string, both public and set together by the constructor.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:查看全文
 */
public class SeeAllContentEvent extends BaseEvent{

    public String title;
    public String content;

    public SeeAllContentEvent(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
