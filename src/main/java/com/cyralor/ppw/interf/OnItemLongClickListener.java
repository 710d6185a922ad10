package com.cyralor.ppw.interf;

import android.view.View;

/**
 * Long press on a list row, and the end of that press.
 */
public interface OnItemLongClickListener {

    void onItemLongClick(View clickedView, int position);

    default void onItemLongClickEnd(View clickedView, int position) {
    }
}
