package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * RecyclerView that reports finger drags: each time the finger has moved more than the touch slop
 * up or down, the callback gets the move as a share of the list's height, negative when the
 * finger went up. Touch handling itself is unchanged.
 */
public class TouchCallbackRecyclerView extends RecyclerView {

    private final int touchSlop;
    private float lastTouchY;
    private ScrollCallback scrollCallback;

    public TouchCallbackRecyclerView(Context context) {
        this(context, null);
    }

    public TouchCallbackRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchCallbackRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastTouchY;
                if (Math.abs(dy) > touchSlop) {
                    if (scrollCallback != null && getHeight() > 0) {
                        scrollCallback.onScroll(dy / getHeight());
                    }
                    lastTouchY = event.getY();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public interface ScrollCallback {
        void onScroll(float percent);
    }
}
