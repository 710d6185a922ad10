/*
 * Carries one int offset, which is private and has only a getter, so it cannot change after
 * construction.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class OffsetEvent extends BaseTagged {

    private int offset;

    public OffsetEvent(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
