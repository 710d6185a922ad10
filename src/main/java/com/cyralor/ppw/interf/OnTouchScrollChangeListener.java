package com.cyralor.ppw.interf;

public interface OnTouchScrollChangeListener {

    /**
     * Reports how far the view has scrolled as a ratio, together with whether the movement was
     * upward.
     */
    default void onScrollChanged(float scrollRatio, boolean scrollUp) {
        onTouchScrollChange(scrollRatio, scrollUp);
    }

    /**
     * The same report under the name some listeners implement.
     */
    default void onTouchScrollChange(float scrollRatio, boolean scrollUp) {
    }
}
