/*
 * Notifies a SideListener when the user drags past the first or last page by more than
 * criticalValue px (default 100). dispatchTouchEvent records the down X, and onTouchEvent compares
 * each later move against it. When it fires on an edge with a listener set, it reports the edge
 * and consumes the event; with no listener the event goes to normal paging. setEnableScroll(false)
 * turns off interception and makes onTouchEvent consume events without paging. An adapter must be
 * set before drags reach onTouchEvent.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌套的ViewPager：在首页或末页继续滑动超过临界值时通知监听器
 */
public class NestScrollViewPager extends ViewPager {
    public interface SideListener {
        void onReachLeft();

        void onReachRight();
    }

    /**
     * Truncated to int when stored, so the comparisons below work on whole pixels.
     */
    private int downX;
    private int criticalValue = 100;
    private SideListener sideListener;
    private boolean enableScroll = true;
    private boolean enableLinkAgeScroll = false;

    public NestScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSideListener(SideListener listener) {
        sideListener = listener;
    }

    public void setCriticalValue(int value) {
        criticalValue = value;
    }

    public NestScrollViewPager(Context context) {
        this(context, null);
    }

    /**
     * 记录按下时的x坐标
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded in dispatch so the down point is captured even when a child consumes
                // ACTION_DOWN and this pager's onTouchEvent never sees it.
                downX = (int) ev.getX();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setEnableScroll(boolean enable) {
        enableScroll = enable;
    }

    public void setEnableLinkAgeScroll(boolean enable) {
        enableLinkAgeScroll = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrolling is disabled the pager never intercepts, so child views get touches first.
        if (!enableScroll) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableScroll) {
            // Both branches release the parent's interception at the start of every event; only
            // the edge cases below ask for the block again.
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);

            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // For example, down at 500 and a move to 350 gives 150 > 100; on the last page
                    // that reports the right edge. The listener fires on every move past the
                    // threshold, not once per gesture.
                    if (downX - ev.getX() > criticalValue
                            && getCurrentItem() == getAdapter().getCount() - 1) {
                        if (!enableLinkAgeScroll) {
                            // With linkage scrolling off, the parent is kept from taking over the
                            // drag once an edge is hit.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if (sideListener != null) {
                            sideListener.onReachRight();
                            return true;
                        }
                    }

                    // Mirror of the right-edge check: dragging right more than criticalValue while
                    // on page 0 reports the left edge.
                    if (ev.getX() - downX > criticalValue && getCurrentItem() == 0) {
                        if (!enableLinkAgeScroll) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        if (sideListener != null) {
                            sideListener.onReachLeft();
                            return true;
                        }
                    }
                    break;
            }
            return super.onTouchEvent(ev);
        }
        // Reached only when scrolling is disabled: the event is consumed and no paging happens.
        return true;
    }
}
