/*
 * Holds an enabled flag and a position. The only constructor sets both, so the -1 default never
 * survives construction.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class SelectionStateEvent extends BaseTagged {

    public int position = -1;
    public boolean enabled;

    public SelectionStateEvent(boolean enabled, int position) {
        this.enabled = enabled;
        this.position = position;
    }
}
