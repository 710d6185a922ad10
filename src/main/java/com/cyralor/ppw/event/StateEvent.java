/*
 * Carries one int state. STATE_FIRST (100) and STATE_SECOND (101) name two values, but the
 * constructor and setState accept any int without checking.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class StateEvent extends BaseTagged {

    public static final int STATE_FIRST = 100;
    public static final int STATE_SECOND = 101;
    private int state;

    public StateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
