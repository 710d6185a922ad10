package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * Whether the delete action of an edit list can be used (some rows are checked).
 */
public class DeleteEnabledEvent extends BaseTagged {

    public boolean flag;

    public DeleteEnabledEvent(boolean flag) {
        this.flag = flag;
    }
}
