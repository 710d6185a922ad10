package com.cyralor.ppw.interf;

import android.view.View;

public interface OnViewScrollListener {

    /**
     * Passes the scrolled view with both its new and its previous scroll offsets.
     */
    void onScrolled(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
