/*
 * Turns pager callbacks into per-index enter, leave, select and deselect events for one listener.
 * It keeps the selected index, the page count and the scroll state. onPageScrollStateChanged
 * decides whether onPageScrolled reports a partial transition or a settled selection.
 * setTotalCount must be called before the page events, because every loop and clamp uses the
 * count. Events go out only when a listener is set.
 */
package com.cyralor.ppw.view.magicindicator;

public class NavigatorHelper {

    // current index
    private int currentIndex;
    // total count
    private int totalCount;
    private OnNavigatorScrollListener navigatorScrollListener;
    // scroll state, 0 means idle
    private int scrollState = 0;

    // clamps an index to [0, total count - 1]
    public int clampIndex(int index) {
        // With a count of 0, min gives -1 and max lifts it back to 0, so an empty navigator still
        // yields index 0.
        return Math.max(Math.min(index, totalCount - 1), 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigatorScrollListener != null) {
            int currentPosition = clampIndex(position);
            // A nonzero state means a drag or settle is under way, so partial percentages are
            // sent; state 0 snaps to a full selection.
            if (scrollState != 0) {
                // Direction comes from comparing against the last selected index: with current 2,
                // position 2 and offset 0.3, page 3 enters and page 2 leaves at 0.3; with position
                // 1 and offset 0.7, page 1 enters and page 2 leaves at 0.3.
                final boolean leftToRight = currentPosition >= getCurrentIndex();
                float enterPercent;
                float leavePercent;
                int enterIndex;
                int leaveIndex;
                if (leftToRight) {
                    enterPercent = positionOffset;
                    leavePercent = positionOffset;
                    // Clamping stops the last page from naming an entering index past the end.
                    enterIndex = clampIndex(position + 1);
                    leaveIndex = currentPosition;
                } else {
                    enterPercent = 1 - positionOffset;
                    leavePercent = 1 - positionOffset;
                    enterIndex = currentPosition;
                    leaveIndex = clampIndex(currentPosition + 1);
                }

                navigatorScrollListener.onEnter(enterIndex, totalCount, enterPercent, leftToRight);
                navigatorScrollListener.onLeave(leaveIndex, totalCount, leavePercent, leftToRight);
                // Every page outside the transition is forced fully left, so partial states from
                // earlier scrolls do not linger.
                for (int i = 0; i < totalCount; i++) {
                    if (i == enterIndex || i == leaveIndex) {
                        continue;
                    }
                    navigatorScrollListener.onLeave(i, totalCount, 1, false);
                }
            } else {
                // The idle branch stores the settled index and also fires selection, so a scroll
                // callback alone can change the selected page.
                currentIndex = currentPosition;
                navigatorScrollListener.onEnter(currentIndex, totalCount, 1, false);
                navigatorScrollListener.onSelected(currentIndex, totalCount);
                for (int i = 0; i < totalCount; i++) {
                    if (i == currentIndex) {
                        continue;
                    }
                    navigatorScrollListener.onLeave(i, totalCount, 1, false);
                    navigatorScrollListener.onDeselected(i, totalCount);
                }
            }
        }
    }

    public void onPageSelected(int position) {
        // The clamped index is stored even when no listener is set.
        int selected = setCurrentIndex(position);
        if (navigatorScrollListener != null) {
            navigatorScrollListener.onSelected(selected, totalCount);
            for (int i = 0; i < totalCount; i++) {
                if (i == selected) {
                    continue;
                }
                navigatorScrollListener.onDeselected(i, totalCount);
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    public int getCurrentIndex() {
        // Clamping again covers a count that shrank after the index was stored.
        return clampIndex(currentIndex);
    }

    public int setCurrentIndex(int position) {
        currentIndex = clampIndex(position);
        return currentIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int count) {
        totalCount = count;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    public OnNavigatorScrollListener getNavigatorScrollListener() {
        return navigatorScrollListener;
    }

    public void setNavigatorScrollListener(OnNavigatorScrollListener listener) {
        this.navigatorScrollListener = listener;
    }

    /**
     * The listener is kept, so events resume after a new count is set.
     */
    public void reset() {
        totalCount = 0;
        currentIndex = 0;
        scrollState = 0;
    }

    public interface OnNavigatorScrollListener {
        void onSelected(int index, int totalCount);

        void onEnter(int index, int totalCount, float percent, boolean leftToRight);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float percent, boolean leftToRight);
    }
}
