/*
 * Holds one public boolean; the constructor argument replaces the false initializer.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class ExpandEvent extends BaseTagged {

    public ExpandEvent(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean expanded = false;

}
