/*
 * ScrollView that watches vertical finger movement to report swipe direction through
 * ScrollListener, and reports reaching the end of its content from scroll changes.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private ScrollListener scrollListener;
    private float lastY;

    public CustomScrollView(Context context) {
        super(context);
    }


    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares against the previous MOVE event, not the touch-down point, so each step
                // must exceed 40 pixels; for example lastY 100 and y 150 gives +50, a finger
                // moving down, reported as onScrollUp.
                if (Math.abs(event.getY() - lastY) > 40) {
                    if (event.getY() - lastY > 0) {
                        if (scrollListener != null) {
                            scrollListener.onScrollUp();
                        }
                    } else {
                        // At the bottom an upward swipe returns true without calling super, so the
                        // event is consumed and no further scrolling happens.
                        if ((getScrollY() + getHeight()) >= computeVerticalScrollRange()) {
                            return true;
                        }
                        if (scrollListener != null) {
                            scrollListener.onScrollDown();
                        }
                    }
                }
                lastY = event.getY();
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setScrollListenner(ScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bottom of the last child marks the end of the content; when it equals the visible
        // bottom, onScrollBottom fires and super.onScrollChanged is not called.
        View contentView = getChildAt(getChildCount() - 1);
        int bottom = contentView.getBottom();
        // 内容底部与可见区域底部重合时，表示已滚动到底部
        if (bottom - (getHeight() + getScrollY()) == 0) {
            if (scrollListener != null)
                scrollListener.onScrollBottom();
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrollBottom();
    }


}
