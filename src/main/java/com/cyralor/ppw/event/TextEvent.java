/*
 * Holds one text string with a getter and setter. Neither the constructor nor setText checks the
 * value, so null is kept.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class TextEvent extends BaseTagged {
    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
