package com.cyralor.ppw.interf;

/**
 * A list row was clicked.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
