/*
 * Keeps one process-wide page index in a static field, starting at 0 and set back to 0 by reset.
 */
package com.cyralor.ppw.manager;

/**
 * 页码记录
 */
public class PageGo {

    private static int pageIndex;

    private PageGo() {
    }

    public static void setPageIndex(int index) {
        pageIndex = index;
    }

    public static int getPageIndex() {
        return pageIndex;
    }

    public static void reset() {
        pageIndex = 0;
    }

}
