/*
 * Pairs a public View reference with a position; its constructor always replaces the -1 default.
 */
package com.cyralor.ppw.event;

import android.view.View;

import com.cyralor.ppw.base.BaseTagged;

public class ViewIndexEvent2 extends BaseTagged {

    public View view;
    public int position = -1;

    public ViewIndexEvent2(int position, View view) {
        this.position = position;
        this.view = view;
    }

}
