/*
 * Holds one mutable name string, set by the constructor and replaceable with setName; null is kept
 * as given.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class NameEvent extends BaseTagged {

    private String name;

    public NameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
