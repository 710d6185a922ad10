/*
 * Holds one public int position, set by the constructor without checks.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class PositionEvent extends BaseTagged {

    public int position;

    public PositionEvent(int position) {
        this.position = position;
    }

}
