/*
 * Wraps one boolean in a BaseTagged subtype. isEnabled reads it, and setEnabled can change it
 * after construction.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * @类名: BooleanEvent
 */

public class BooleanEvent extends BaseTagged {

    private boolean enabled;

    public BooleanEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
