/*
 * Has two constructors: the int one leaves checked false, and the boolean one leaves index at -1.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class SelectEvent extends BaseTagged {
    public int index = -1;
    public boolean checked = false;

    public SelectEvent(int index) {
        this.index = index;
    }

    public SelectEvent(boolean checked) {
        this.checked = checked;
    }
}
