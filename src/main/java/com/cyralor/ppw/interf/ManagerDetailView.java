package com.cyralor.ppw.interf;

import android.view.View;

/**
 * Scroll position of a scrolling view (scroll view, web view), reported on every change.
 */
public interface ManagerDetailView {

    void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    default void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
