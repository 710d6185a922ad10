/*
 * Implements the row's slide by scrolling its own content. The menu children sit past the right
 * edge, and scrollX, kept between 0 and the summed menu width, decides how much of them shows.
 * onMeasure sizes the content to the row and the menu children to their natural width, and
 * onLayout places them side by side. Touch moves set scrollX directly, while a Scroller animates
 * the snap after the finger lifts, with computeScroll applying each step. The intercept pass only
 * watches for a horizontal move beyond the touch slop; from then on onTouchEvent receives the
 * stream.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row that slides left under the finger to uncover its menu buttons. The first child is
 * the content (full width); the other children are the menu, laid out to the right of it. A swipe
 * past half the menu width opens it, otherwise it closes again.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Drives the open and close animations; computeScroll reads it on each frame.
     */
    private final Scroller scroller;
    /**
     * Distance in pixels the finger must travel sideways before the row takes the gesture from its
     * children.
     */
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sum of the measured widths of every child after the first, and valid only after measuring.
     * With no menu children it is 0, so drags clamp to 0 and the row never opens.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public void smoothClose() {
        // Animates scrollX from its current value back to 0 over 250 ms; invalidate starts the
        // computeScroll loop.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
        invalidate();
    }

    private void smoothOpen() {
        // dx is the remaining distance to fully open. For example, a 240 px menu at scrollX 150
        // scrolls 90 px more.
        scroller.startScroll(getScrollX(), 0, menuWidth() - getScrollX(), 0, 250);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // On each frame of a running animation, moves to the scroller's current x and asks for
        // another frame. Once the animation ends, computeScrollOffset returns false and the loop
        // stops.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Starts from the offered width so the content fills the row, and grows only if the first
        // child measures wider.
        int contentWidth = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth());
            } else {
                // Menu children get an unbounded width so each one reports its natural width.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            }
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The height is the tallest child: content of 72 with a 48 px button gives 72, before the
        // height spec has its say.
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Menu buttons take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Runs after setMeasuredDimension so that getMeasuredHeight already holds the row's
            // final height, while each child keeps its natural width.
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The first child takes the full row width, and each later child starts where the one
            // before ended. With a 1080 px row and buttons of 120 and 160, the menu spans 1080 to
            // 1360 and stays off screen until scrolled.
            int w = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(x, 0, x + w, getMeasuredHeight());
            x += w;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the down point in both x fields. A tap that never passes the slop stays
                // with the children.
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the horizontal distance from the down point counts, in either direction.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Stops ancestors from intercepting the rest of this gesture once the swipe
                    // has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true on down keeps the stream when no child has taken it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, which raises scrollX and uncovers
                // more of the menu. lastX was set at down, so the first move here is measured from
                // the down point.
                float dx = lastX - ev.getX();
                lastX = ev.getX();
                // Clamped to the range 0 to menuWidth. For example, a 240 px menu at scrollX 230
                // with dx 25 ends at 240.
                int target = (int) Math.max(0, Math.min(menuWidth(), getScrollX() + dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Cancel is handled like a lift. The threshold uses integer division, so a 240 px
                // menu opens once scrollX is above 120.
                if (getScrollX() > menuWidth() / 2) {
                    smoothOpen();
                } else {
                    smoothClose();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
