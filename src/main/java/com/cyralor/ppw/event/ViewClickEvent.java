/*
 * Pairs a public Android View reference with a position. The only constructor always replaces the
 * -1 default, and the view is held directly.
 */
package com.cyralor.ppw.event;

import android.view.View;

import com.cyralor.ppw.base.BaseTagged;

public class ViewClickEvent extends BaseTagged {

    public static final int ACTION_SHOW = 0;
    public static final int ACTION_HIDE = 1;
    public static final int ACTION_TOGGLE = 2;

    public View view;
    public int position = -1;

    public ViewClickEvent(int position, View view) {
        this.position = position;
        this.view = view;
    }

}
