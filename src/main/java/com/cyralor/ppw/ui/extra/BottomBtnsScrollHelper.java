/*
 * Shows or hides a bottom view in step with the scrolling of a scroll view, web view or
 * RecyclerView. handleScroll picks the matching private overload by runtime type. Each overload
 * keeps one lazily created listener per scroller kind and points it at the new target on later
 * calls, so the same listener object is reused. All three listeners funnel into
 * setBottomVisibility, which applies the shared rule and checks the disabled flag, so setDisabled
 * affects every kind at once.
 */
package com.cyralor.ppw.ui.extra;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyralor.ppw.interf.ManagerDetailView;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.view.ObservableListView;
import com.cyralor.ppw.view.ObservableScrollView;
import com.cyralor.ppw.view.ObservableWebView;

/**
 * 根据滚动位置显示或隐藏底部按钮：滚动到顶部（或底部）时显示，往下滚动时隐藏，往上滚动时显示
 */
public class BottomBtnsScrollHelper {

    private static final String TAG = "BottomBtnsDisplayWithScrollHelper";
    private ScrollViewListener scrollViewListener;
    private WebScrollListener webViewListener;
    private RecyclerScrollListener recyclerListener;
    private boolean disabled = false;

    /**
     * Types are tested in this order, and anything unmatched, including null, is ignored; a list
     * view only logs an error and gets no listener.
     */
    public void handleScroll(View objectWithScroller, View bottomView) {
        if (objectWithScroller instanceof ObservableScrollView) {
            handleScroll((ObservableScrollView) objectWithScroller, bottomView);
        } else if (objectWithScroller instanceof ObservableWebView) {
            handleScroll((ObservableWebView) objectWithScroller, bottomView);
        } else if (objectWithScroller instanceof RecyclerView) {
            handleScroll((RecyclerView) objectWithScroller, bottomView);
        } else if (objectWithScroller instanceof ObservableListView) {
            LogUtils.e(TAG, "no implement this function, add if need.");
        }
    }

    private void handleScroll(ObservableScrollView objectWithScroller, View bottomView) {
        if (scrollViewListener == null) {
            scrollViewListener = new ScrollViewListener(bottomView);
        } else {
            scrollViewListener.setTargetView(bottomView);
        }
        objectWithScroller.setScrollViewListener(scrollViewListener);
    }

    private void handleScroll(ObservableWebView objectWithScroller, View bottomView) {
        if (webViewListener == null) {
            webViewListener = new WebScrollListener(bottomView);
        } else {
            webViewListener.setTargetView(bottomView);
        }
        objectWithScroller.setOnViewScrollListener(webViewListener);
    }

    private void handleScroll(RecyclerView objectWithScroller, View bottomView) {
        if (recyclerListener == null) {
            recyclerListener = new RecyclerScrollListener(bottomView);
        } else {
            recyclerListener.setTargetView(bottomView);
        }
        // Removing first keeps repeated calls from stacking the same listener, since
        // addOnScrollListener appends to a list while the scroll and web views use setters that
        // replace.
        objectWithScroller.removeOnScrollListener(recyclerListener);
        objectWithScroller.addOnScrollListener(recyclerListener);
    }

    /**
     * Being at the top (or at the bottom, for scroll views) always shows the view; otherwise dy
     * decides, so a positive dy hides it and a zero or negative dy shows it. Checking the current
     * visibility first skips redundant setVisibility calls, and while disabled the view keeps
     * whatever visibility it had.
     */
    public void setBottomVisibility(View targetView, boolean isAtTop, int dy) {
        if (targetView != null && !disabled) {
            if (isAtTop) {
                if (targetView.getVisibility() != View.VISIBLE) {
                    targetView.setVisibility(View.VISIBLE);
                }
            } else {
                if (dy > 0) {
                    // 向下滚动
                    if (targetView.getVisibility() != View.GONE) {
                        targetView.setVisibility(View.GONE);
                    }
                } else {
                    // 向上滚动
                    if (targetView.getVisibility() != View.VISIBLE) {
                        targetView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /**
     * Non-static inner class, so it can call the outer setBottomVisibility and sees the disabled
     * flag.
     */
    private class ScrollViewListener implements ManagerDetailView {

        private View targetView;

        ScrollViewListener(View targetView) {
            setTargetView(targetView);
        }

        void setTargetView(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt) {
            boolean atBottom;

            // The callback's view must be a NestedScrollView with at least one child, or the cast
            // or getChildAt(0) fails.
            NestedScrollView v = (NestedScrollView) scrollView;
            // The bottom needs an exact match: with height 1000, no padding and a 3000-pixel
            // child, scrollY 2000 gives 2000 + 1000 = 3000, so atBottom is true; one pixel short
            // leaves it false.
            if (v.getScrollY() + v.getHeight() - v.getPaddingTop() - v.getPaddingBottom() == v.getChildAt(0).getHeight()) {
                atBottom = true;
            } else {
                atBottom = false;
            }

            setBottomVisibility(targetView, v.getScrollY() == 0 || atBottom, t - oldt);
        }
    }

    private class WebScrollListener implements ManagerDetailView {

        private View targetView;

        WebScrollListener(View targetView) {
            setTargetView(targetView);
        }

        void setTargetView(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onScrollChanged(View scrollView, int l, int t, int oldl, int oldt) {
            // Only an offset of 0 counts as the top; web content has no bottom check, so scrolling
            // down at the end still hides the view.
            setBottomVisibility(targetView, t == 0, t - oldt);
        }
    }

    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        private View targetView;

        RecyclerScrollListener(View targetView) {
            setTargetView(targetView);
        }

        void setTargetView(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void onScrolled(RecyclerView scrollView, int dx, int dy) {
            LogUtils.e("leo", "dy=" + dy);
            boolean atTop;

            RecyclerView.LayoutManager layoutManager = scrollView.getLayoutManager();

            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                // Only a LinearLayoutManager whose first item is fully visible counts as top. With other
                // managers, dy alone decides.
                atTop = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
            } else {
                atTop = false;
            }

            // RecyclerView also calls onScrolled with dy 0 after a layout pass, which counts as
            // upward here and shows the view.
            setBottomVisibility(targetView, atTop, dy);
        }
    }
}
