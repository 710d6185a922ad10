/*
 * Holds one public reminder string, stored as given, including null.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class ReminderEvent extends BaseTagged {

    public String reminder;

    public ReminderEvent(String reminder) {
        this.reminder = reminder;
    }

}
