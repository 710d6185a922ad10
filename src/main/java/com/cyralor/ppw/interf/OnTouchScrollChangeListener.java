package com.cyralor.ppw.interf;

public interface OnTouchScrollChangeListener {

    /**
     * Reports how far the view has scrolled as a ratio, together with whether the movement was
     * upward.
     */
    void onScrollChanged(float scrollRatio, boolean scrollUp);
}
