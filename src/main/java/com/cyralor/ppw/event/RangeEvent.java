package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * Start and end are stored unchecked; start may exceed end.
 */
public class RangeEvent extends BaseTagged {

    private int start;
    private int end;

    public RangeEvent(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

}
