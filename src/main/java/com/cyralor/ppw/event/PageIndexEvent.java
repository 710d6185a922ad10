/*
 * Holds one int page with a getter and setter. There is no range check, so zero or negative values
 * are stored unchanged.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class PageIndexEvent extends BaseTagged {

    private int page;

    public PageIndexEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
