/*
 * Holds one public index; the constructor always replaces the -1 initializer.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class SelectedIndexEvent extends BaseTagged {

    public int index = -1;

    public SelectedIndexEvent(int index) {
        this.index = index;
    }

}
