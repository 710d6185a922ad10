/*
 * Carries one public boolean, enabled, which the constructor sets and callers can write afterward.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class EnabledEvent extends BaseTagged {

    public boolean enabled;

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
