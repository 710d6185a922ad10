/*
 * Detects vertical finger swipes on a ScrollView and reports their direction to a registered
 * listener, while leaving normal scrolling in place. Touch-down stores the finger's y position,
 * each move event compares against it and then replaces it, and every event still goes on to
 * ScrollView's own handling.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private OnScrollListener scrollListener;


    private float lastTouchY; //上次事件的手指位置

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录此时手指的位置
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //如果滑动超过10个像素才有效
                if (scrollListener != null && Math.abs(ev.getY() - lastTouchY) > 10) {
                    if (ev.getY() - lastTouchY > 0.0f) { //向下
                        scrollListener.onSwipeDown();
                    } else { //向上
                        scrollListener.onSwipeUp();
                    }
                }


                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                //其他的不处理
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        void onSwipeUp();

        void onSwipeDown();


    }


    /**
     * Only one listener is kept, and passing null stops the callbacks.
     */
    public void setScrollListenner(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
