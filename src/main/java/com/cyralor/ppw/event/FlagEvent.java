/*
 * Carries one public boolean whose false initializer is replaced by the constructor argument.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class FlagEvent  extends BaseTagged {
    public boolean enabled = false;
    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
