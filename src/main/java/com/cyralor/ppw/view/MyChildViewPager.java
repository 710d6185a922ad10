/*
 * Lets this inner pager and an outer ScrollParentViewPager share horizontal drags, one gesture at
 * a time. On ACTION_DOWN it stops the parent from intercepting. On each move it then either keeps
 * that block for the rest of the gesture (more than 10 px of travel with more than one page) or
 * releases it. On ACTION_UP or ACTION_CANCEL the parent is released again. The parent comes from
 * setViewPager and the page count from setChildCount, and every event still reaches ViewPager's
 * own dispatch.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyChildViewPager extends ViewPager {
    private float lastX;
    private boolean allowSlideCheck = true;
    /**
     * Page count supplied by the owner; while it is 0 or 1, every move hands the drag back to the
     * parent.
     */
    private int childCount = 0;
    private ScrollParentViewPager parentPager;

    public MyChildViewPager(Context context) {
        super(context);
    }

    public MyChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPager getViewPager() {
        return parentPager;
    }

    public void setViewPager(ScrollParentViewPager viewPager) {
        parentPager = viewPager;
    }

    public void setChildCount(int count) {
        this.childCount = count;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                allowSlideCheck = true;
                if (parentPager != null) {
                    parentPager.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (allowSlideCheck) {
                    // lastX is set only on ACTION_DOWN, so the distance is measured from where the
                    // finger first landed: down at x=100 and a move to 111 gives 11, which passes
                    // the check.
                    float distance = Math.abs(x - lastX);
                    if (distance > 10 && childCount > 1) {
                        allowSlideCheck = false;
                        if (parentPager != null) {
                            parentPager.requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // Leaving the check on means later moves in the same gesture are tested
                        // again until one passes the threshold.
                        allowSlideCheck = true;
                        if (parentPager != null) {
                            parentPager.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parentPager != null) {
                    parentPager.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
