/*
 * A ViewPager holding two boolean flags set by callers, both false until set, with a canScroll
 * hook that passes every argument straight to ViewPager's own check.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ScrollParentViewPager extends ViewPager {

    private boolean canScroll = false;

    private boolean collapse = false;

    public ScrollParentViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollParentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    /**
     * Decides whether child v can scroll horizontally by dx at (x, y); delegating keeps
     * ViewPager's default handling of nested scrollable children.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return super.canScroll(v, checkV, dx, x, y);
    }
}
