/*
 * Holds one subtitle string with a getter and setter. The constructor and setter store it as
 * given, so a null subtitle is kept.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class SubtitleEvent extends BaseTagged {

    private String subtitle;

    public SubtitleEvent(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
