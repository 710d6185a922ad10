/*
 * Holds a page index and a page count in static volatile fields shared across the process.
 * setCurrentTab is another name for setPageIndex, and both values start at 0, which the reset
 * methods restore.
 */
package com.cyralor.ppw.manager;

/**
 * 状态存储管理：用于存储或恢复分页状态
 */
public class PageState {

    private static volatile int pageIndex;
    private static volatile int pageCount;

    private PageState() {
    }

    public static void setPageIndex(int pageIndex) {
        PageState.pageIndex = pageIndex;
    }

    public static void setCurrentTab(int pageIndex) {
        setPageIndex(pageIndex);
    }

    public static int getPageIndex() {
        return pageIndex;
    }

    public static void resetPageIndex() {
        pageIndex = 0;
    }

    public static void setPageCount(int pageCount) {
        PageState.pageCount = pageCount;
    }

    public static int getPageCount() {
        return pageCount;
    }

    public static void resetPageCount() {
        pageCount = 0;
    }
}
