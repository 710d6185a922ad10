/*
 * Holds a View, an offset and a position, each private with a getter and setter. The constructor
 * takes them as view, offset, position, which differs from their declaration order. The view is
 * kept by reference, and the ints are not range-checked.
 */
package com.cyralor.ppw.event;

import android.view.View;

import com.cyralor.ppw.base.BaseTagged;

public class ViewStateEvent extends BaseTagged {

    public ViewStateEvent(View view, int offset, int position) {
        this.view = view;
        this.offset = offset;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private int position;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    private int offset;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    private View view;
}
