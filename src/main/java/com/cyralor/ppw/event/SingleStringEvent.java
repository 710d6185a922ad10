/*
 * Wraps one String value in a BaseTagged subtype, read with getValue and replaced with setValue.
 * Null is stored as given.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * @类名: SingleStringEvent
 */

public class SingleStringEvent extends BaseTagged {

    private String value;

    public SingleStringEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
