/*
 * Carries one public boolean whose false initializer is replaced by whatever the constructor
 * receives.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * @类名: ToggleEvent
 */

public class ToggleEvent extends BaseTagged {

    public boolean enabled = false;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
