/*
 * Children sit in a row that starts at offset: the content takes the full width and each visible
 * menu child follows at its measured width. Dragging changes offset through setOffset, which
 * clamps it and requests a layout. A static field records the open item across all instances, and
 * open closes any other item first. The touch listener on the RecyclerView picks the row under the
 * finger, decides whether the movement is a horizontal drag, moves that row's offset, and opens or
 * closes it on release.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单条目: the first child is the item's content, the other children are menu buttons laid
 * out to its right. Swiping the item left (through {@link OnSwipeItemTouchListener} on the
 * RecyclerView) reveals the menu; a swipe past half the menu width opens it, less closes it.
 * Only one item is open at a time.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Shared by every instance in the process, so opening an item in any list closes the one
     * already open; the reference stays until that item's close runs.
     */
    private static SwipeItemLayout openItem;

    /** Horizontal offset of the content: 0 closed, -menuWidth fully open. */
    private int offset;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no space, and getMenuWidth leaves them out as well.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The first child is measured against the parent's specs and sets this layout's size;
            // if it is gone, width and height stay 0 and the menu children are measured with no
            // height bound.
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                // Menu children get unlimited width so they keep their natural width, and exactly
                // the content's height so the buttons fill the row.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, height > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children start at offset (never above 0): at -120, the content is shifted 120 px left
        // and the first 120 px of the menu show at the right edge.
        int left = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The content takes this layout's full width, not its measured width, so when closed
            // the menu begins just past the right edge.
            int width = i == 0 ? getWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, getHeight());
            left += width;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public int getMenuWidth() {
        int width = 0;
        // Sums from index 1, skipping the content, and reads measured widths, so it is 0 before
        // the first measure.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    private void setOffset(int newOffset) {
        // Clamps to the range -menuWidth to 0: with a 200 px menu, -350 becomes -200 and 30
        // becomes 0. A layout is requested only when the value actually changes.
        newOffset = Math.max(-getMenuWidth(), Math.min(0, newOffset));
        if (newOffset != offset) {
            offset = newOffset;
            requestLayout();
        }
    }

    public void open() {
        // Closing the previous item first keeps openItem pointing at one item at most.
        if (openItem != null && openItem != this) {
            openItem.close();
        }
        setOffset(-getMenuWidth());
        openItem = this;
    }

    public void close() {
        setOffset(0);
        // Clears openItem only if this item was the one recorded, so closing some other item
        // leaves the record as it is.
        if (openItem == this) {
            openItem = null;
        }
    }

    /** Closes whichever item is open. */
    private static SwipeItemLayout findIn(View view) {
        // Depth-first search that returns the view itself or the first SwipeItemLayout among its
        // descendants in child order, or null when the row holds none.
        if (view instanceof SwipeItemLayout) {
            return (SwipeItemLayout) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SwipeItemLayout found = findIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Routes horizontal drags on a RecyclerView's rows to their SwipeItemLayout. */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Distance in px the finger must move before a drag counts, taken from the platform's
         * scaled touch slop.
         */
        private final int touchSlop;
        /**
         * Row under the finger at the last down; null when that touch began outside any swipeable
         * row.
         */
        private SwipeItemLayout captured;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    downX = lastX = e.getX();
                    downY = e.getY();
                    // A down on another row, or outside any row, closes the open item; a down on
                    // the open item's own row leaves it open.
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    captured = child == null ? null : findIn(child);
                    if (openItem != null && openItem != captured) {
                        openItem.close();
                    }
                    // Returning false on down lets the row still receive taps; interception only
                    // begins once a drag is recognised.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (captured != null && !dragging) {
                        float dx = e.getX() - downX;
                        float dy = e.getY() - downY;
                        // A drag starts only when horizontal movement exceeds the slop and
                        // outweighs vertical movement: with a slop of 8, dx 20 and dy 5 start a
                        // drag, while dx 20 and dy 30 leave the list to scroll.
                        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                            dragging = true;
                            // Resetting lastX here stops the distance already covered from being
                            // applied as a jump on the first move.
                            lastX = e.getX();
                            // Asks the RecyclerView's parent not to intercept, so an enclosing
                            // scroller stays out while the row is dragged.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // Returning true makes the RecyclerView send the rest of the gesture to
                    // onTouchEvent.
                    return dragging;
                default:
                    return dragging;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (captured == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moves by the change since the last event; setOffset clamps it, so dragging
                    // too far stops at fully open or fully closed.
                    captured.setOffset(captured.offset + (int) (e.getX() - lastX));
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The snap depends only on position: with a 200 px menu, -101 opens, while
                    // -100 closes because -100 is not below -200 / 2.
                    if (captured.offset < -captured.getMenuWidth() / 2) {
                        captured.open();
                    } else {
                        captured.close();
                    }
                    // Clearing dragging ends interception for the events that follow; captured is
                    // replaced at the next down.
                    dragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
