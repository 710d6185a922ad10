/*
 * Both startScroll forms are overridden so every scroll uses scrollDuration, which defaults to
 * 1000 ms. The interpolator constructor keeps a custom easing curve alongside the fixed time.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller put into a ViewPager (by reflection, in place of its own) so that page changes take a
 * fixed, slower time.
 */
public class ViewPagerScroller extends Scroller {

    private static final int DEFAULT_DURATION = 1000;
    private final int scrollDuration;

    public ViewPagerScroller(Context context) {
        this(context, DEFAULT_DURATION);
    }

    public ViewPagerScroller(Context context, int scrollDuration) {
        super(context);
        this.scrollDuration = scrollDuration;
    }

    public ViewPagerScroller(Context context, Interpolator interpolator, int scrollDuration) {
        super(context, interpolator);
        this.scrollDuration = scrollDuration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override, the four-argument form would use the Scroller's default time.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped, so a request for 200 ms still takes scrollDuration.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
