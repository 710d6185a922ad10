/*
 * Holds one public boolean enabled, set by its only constructor.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class ToggleEvent2  extends BaseTagged {

    public boolean enabled;

    public ToggleEvent2(boolean enabled) {
        this.enabled = enabled;
    }

}
