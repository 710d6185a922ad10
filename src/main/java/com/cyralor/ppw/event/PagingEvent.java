/*
 * Holds a page number and a page size as public ints, neither checked.
 */
package com.cyralor.ppw.event;

public class PagingEvent {

    public int page;
    public int pageSize;

    public PagingEvent(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

}
