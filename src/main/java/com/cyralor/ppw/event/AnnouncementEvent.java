/*
 * Wraps one announcement string; the field is public, so holders may overwrite it later.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class AnnouncementEvent extends BaseTagged {

    public String announcement;

    public AnnouncementEvent(String announcement) {
        this.announcement = announcement;
    }

}
