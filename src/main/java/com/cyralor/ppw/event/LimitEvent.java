/*
 * Holds one int limit, fixed at construction because there is no setter.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class LimitEvent extends BaseTagged {

    private int limit;

    public LimitEvent(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return this.limit;
    }

}
