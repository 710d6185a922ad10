/*
 * Carries one int index, which is private and has no setter, so it is fixed at construction.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class IndexEvent extends BaseTagged {

    private int index;

    public IndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
