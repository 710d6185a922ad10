/*
 * Carries one String that has a getter but no setter, so the stored reference stays as
 * constructed.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class ReadOnlyStringEvent extends BaseTagged {

    private String text;

    public ReadOnlyStringEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
