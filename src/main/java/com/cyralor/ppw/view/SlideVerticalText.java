/*
 * An abstract ViewSwitcher that cycles child views upward on a timer. Subclasses supply views
 * through getView, which serves as the switcher's factory, and fill them in showView with an item
 * index. startSlide shows a single item once; for several items it schedules ticks at a fixed rate
 * on a background executor, and each tick posts run to the UI thread. run fills the next view with
 * the next index and switches with the slide animations. stop, also called on detach, shuts the
 * executor down, and ticks do nothing while the view is not visible.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import com.cyralor.ppw.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 垂直方向的文字轮播
 */

public abstract class SlideVerticalText extends ViewSwitcher implements ViewSwitcher.ViewFactory, Runnable{

    private ScheduledExecutorService scheduler;
    private long interval = 3000;
    /**
     * Index last shown; it starts at -1 so the first tick shows index 0.
     */
    private int currentIndex = -1;
    /**
     * Keeps startSlide from scheduling a second task; it is set only in the multi-item path.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    private int itemCount = 0;
    /**
     * Set from visibility changes; run returns early while it is true, but the timer keeps
     * ticking.
     */
    private boolean hidden;

    public SlideVerticalText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_to_top));
    }

    public SlideVerticalText(Context context) {
        this(context, null);
    }

    @Override
    public View makeView() {
        return getView();
    }

    protected abstract View getView();

    public SlideVerticalText setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public void startSlide(int itemCount) {
        if (!running.get()) {
            if (itemCount > 0) {
                this.itemCount = itemCount;
                // setFactory adds two new children and ViewSwitcher takes at most two, so the old
                // ones have to be removed first.
                removeAllViews();
                setFactory(this);
                // A single item is shown once with index 0 and no timer, so running stays false.
                if (this.itemCount == 1) {
                    View child = getNextView();
                    if (child != null) {
                        showView(child, 0);
                        showNext();
                    }
                } else {
                    try {
                        if (scheduler == null) {
                            scheduler = Executors.newSingleThreadScheduledExecutor();
                        }
                        // The first tick fires at once (delay 0); the scheduler thread only posts,
                        // so showView and showNext run on the UI thread.
                        scheduler.scheduleAtFixedRate(()->post(this), 0, interval, TimeUnit.MILLISECONDS);
                        running.getAndSet(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Resets the index so a later startSlide begins again at 0; the executor is dropped and
     * created again on the next start.
     */
    public void stop() {
        currentIndex = -1;
        running.getAndSet(false);
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
    }

    @Override
    public void run() {
        if (hidden) {
            return;
        }
        View child = getNextView();
        if (child != null) {
            // Pre-increment: with itemCount 3, the ticks show indices 0, 1 and 2; after 2 the
            // index goes back to -1, so the next tick shows 0 again.
            showView(child, ++currentIndex);
            if (currentIndex == Integer.MAX_VALUE) {
                currentIndex = -1;
            }
            if (currentIndex >= itemCount -1) {
                currentIndex =  -1;
            }
            showNext();
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        hidden = visibility != VISIBLE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    protected abstract void showView(View child, int index);
}
