/*
 * Carries a View anchor with an int index and an int position, set together by the constructor and
 * changeable one at a time through setters. The anchor is kept as the same View reference, so a
 * reader can act on that view directly.
 */
package com.cyralor.ppw.event;

import android.view.View;

import com.cyralor.ppw.base.BaseTagged;

public class ViewPositionEvent extends BaseTagged {

    private View anchor;
    private int index;
    private int position;

    public ViewPositionEvent(View anchor, int index, int position) {
        this.anchor = anchor;
        this.index = index;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public View getAnchor() {
        return anchor;
    }

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }
}
