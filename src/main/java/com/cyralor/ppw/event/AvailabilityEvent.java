/*
 * Holds one boolean fixed at construction; with no setter and a private field, getAvailable
 * returns the constructor's value.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class AvailabilityEvent extends BaseTagged {

    private boolean available;

    public AvailabilityEvent(boolean available) {
        this.available = available;
    }

    public boolean getAvailable() {
        return this.available;
    }

}
