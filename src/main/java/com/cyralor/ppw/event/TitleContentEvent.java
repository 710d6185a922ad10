/*
 * Carries a title and a content String, each with a getter and setter. Its shape matches
 * StringPairEvent, so only the type differs between the two.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class TitleContentEvent extends BaseTagged {

    private String title;
    private String content;

    public TitleContentEvent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
