/*
 * Holds x and y offsets as two ints, each with a getter and setter. Both are stored as given, so
 * negative values are kept.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class OffsetEvent2 extends BaseTagged {

    private int offsetX;
    private int offsetY;

    public OffsetEvent2(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }
}
