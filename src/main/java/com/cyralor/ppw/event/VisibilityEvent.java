/*
 * Holds one public boolean visible, set by its only constructor.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class VisibilityEvent extends BaseTagged {

    public boolean visible;

    public VisibilityEvent(boolean visible) {
        this.visible = visible;
    }

}
