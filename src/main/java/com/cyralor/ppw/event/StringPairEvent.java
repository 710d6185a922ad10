/*
 * Carries two Strings, title and content, each set by the constructor and replaceable through its
 * setter. It has the same fields and accessors as TitleContentEvent.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class StringPairEvent extends BaseTagged {

    private String title;
    private String content;

    public StringPairEvent(String title, String content) {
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
