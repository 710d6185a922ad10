/*
 * A RecyclerView that looks at vertical finger movement before normal touch handling and calls a
 * registered listener's initPointcuts each time the finger has moved more than a threshold from
 * the last reference point.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ScrollCallbackRecyclerView extends RecyclerView {

    /**
     * Y of the reference point: set on ACTION_DOWN and moved to the current Y each time the
     * listener fires, so the threshold is measured per step and not from the first touch.
     */
    float lastTouchY;
    /**
     * Twice the value from the static ViewConfiguration.getTouchSlop(), read once when the class
     * is loaded.
     */
    private static final int touchSlop = 2 *  ViewConfiguration.getTouchSlop();

    private OnScrollCallbackListener scrollCallbackListener;

    public ScrollCallbackRecyclerView(Context context) {
        super(context);
    }

    public ScrollCallbackRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollCallbackRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // With a threshold of 16, a move from y 100 to 117 fires the callback and makes
                // 117 the new reference, while a move to 110 does nothing.
                if (Math.abs(event.getY() - lastTouchY) > touchSlop) {
                    if (scrollCallbackListener != null) {
                        scrollCallbackListener.initPointcuts();
                    }
                    lastTouchY = event.getY();
                }
                break;
        }
        // The event is always passed on, so the callback only observes the touch and never stops
        // the list from scrolling.
        return super.dispatchTouchEvent(event);
    }

    public interface OnScrollCallbackListener {
        void initPointcuts();
    }

    /**
     * Passing null stops the callbacks, because dispatchTouchEvent checks for null before calling.
     */
    public void setScrollCallbackListener(OnScrollCallbackListener listener) {
        scrollCallbackListener = listener;
    }
}
