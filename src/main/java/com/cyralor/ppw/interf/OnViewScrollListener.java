package com.cyralor.ppw.interf;

import android.view.View;

/**
 * A scroll listener the scrolling views accept in place of {@link ManagerDetailView}.
 */
public interface OnViewScrollListener extends ManagerDetailView {

    /**
     * Passes the scrolled view with both its new and its previous scroll offsets.
     */
    void onScrolled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    @Override
    default void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
