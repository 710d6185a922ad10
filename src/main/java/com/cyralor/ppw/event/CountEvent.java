/*
 * Carries one int count. The constructor replaces the 0 initializer, and getCount reads the public
 * field.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class CountEvent extends BaseTagged {

    public int count = 0;

    public CountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
