package com.cyralor.ppw.interf;

import android.view.MotionEvent;

/**
 * Sees every touch event a container dispatches, before its children do.
 */
public interface TouchEventListener {

    void onDispatchTouchEvent(MotionEvent event);
}
