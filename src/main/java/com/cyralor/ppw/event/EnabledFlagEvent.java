/*
 * Holds one public boolean; the only constructor always overwrites the true initializer.
 */
package com.cyralor.ppw.event;

public class EnabledFlagEvent {
    public boolean  enabled = true;

    public EnabledFlagEvent(boolean enabled) {
        this.enabled = enabled;
    }

}
