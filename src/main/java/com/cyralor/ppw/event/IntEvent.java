/*
 * Wraps one int value with a getter and setter. The field is package-private, so code in this
 * package can also reach it directly.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * @类名: IntEvent
 */

public class IntEvent extends BaseTagged{
    int value;

    public IntEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
