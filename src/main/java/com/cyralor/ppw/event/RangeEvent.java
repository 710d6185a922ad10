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

    /**
     * A filter posts the chosen key as start and its list type (channel) as end; the list reads
     * them back as page and type.
     */
    public int getPage() {
        return start;
    }

    public int getType() {
        return end;
    }

}
