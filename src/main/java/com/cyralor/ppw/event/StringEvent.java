/*
 * Wraps one String text that can be read and replaced, unlike ReadOnlyStringEvent, which has no
 * setter.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class StringEvent extends BaseTagged {

    private String text;

    public StringEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
