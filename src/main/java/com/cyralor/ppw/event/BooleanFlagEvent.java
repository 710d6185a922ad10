/*
 * Carries one public boolean, and the constructor argument always overwrites its false
 * initializer.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class BooleanFlagEvent extends BaseTagged {

    public boolean enabled = false;

    public BooleanFlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
