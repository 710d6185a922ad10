package com.cyralor.ppw.interf;

/**
 * A page (tab) of an indicator was selected.
 */
public interface PageSelectListener {

    void onPageSelected(int position);
}
