/*
 * Reports the vertical direction of finger drags to a ScrollDirectionListener. Each ACTION_MOVE
 * compares the finger's Y with the previous event's Y: more than 10 px downward calls onSwipeDown,
 * and more than 10 px upward calls onSwipeUp. The listener is called without a null check, so
 * setScrollListenner must be called before the view receives drags.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Descrption: 重写滚动监听
 */
public class MyWebView extends WebView {

    public interface ScrollDirectionListener {
        void onSwipeUp();

        void onSwipeDown();
    }

    private float lastY;
    private ScrollDirectionListener scrollListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = Math.abs(ev.getY() - lastY);
                if (distance > 10) {
                    if (ev.getY() - lastY > 0) {
                        scrollListener.onSwipeDown();
                    } else {
                        scrollListener.onSwipeUp();
                    }
                }
                // lastY is updated on every move, so the 10 px test applies to each single step
                // and not to the total drag; a slow drag that moves under 10 px per event never
                // fires.
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setScrollListenner(ScrollDirectionListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
