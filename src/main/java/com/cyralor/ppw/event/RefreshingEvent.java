/*
 * Holds one public boolean refreshing, set by the constructor or by direct assignment.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class RefreshingEvent extends BaseTagged {

    public boolean refreshing;

    public RefreshingEvent(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
