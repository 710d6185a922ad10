/*
 * ViewPager whose swipe paging is off by default and can be switched on with setScanScroll. While
 * it is off, touches are neither handled nor intercepted, so they reach child views or fall back
 * to the parent. setCurrentItem and scrollTo pass straight through, so changing pages from code
 * works either way.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以控制滑动的viewpager
 */
public class ControlScrollViewPager extends ViewPager {
    /**
     * False after both constructors, so swiping must be enabled explicitly.
     */
    private boolean scrollEnabled;

    public ControlScrollViewPager(Context context) {
        super(context);
        scrollEnabled = false;
    }

    public ControlScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollEnabled = false;
    }

    /**
     * 设置是否允许滑动
     *
     * @param scroll 是否允许滑动
     */
    public void setScanScroll(boolean scroll) {
        scrollEnabled = scroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollEnabled) {
            return super.onTouchEvent(event);
        } else {
            // Returning false leaves the touch unconsumed, so it goes back up to the parent.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }
}
