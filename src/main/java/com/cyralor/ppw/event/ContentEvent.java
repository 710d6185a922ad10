/*
 * Holds one mutable content string. The constructor and setContent both assign it without checks,
 * so null is kept as given.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class ContentEvent extends BaseTagged {

    private String content;

    public ContentEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }
    public void setContent(String content) {
        this.content = content;
    }
}
