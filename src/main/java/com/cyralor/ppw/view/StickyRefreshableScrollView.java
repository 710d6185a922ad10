/*
 * Scroll view that reports when pull-to-refresh and load-more are possible, and shows a toggle
 * view once the scroll passes the anchor view's height.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.cyralor.ppw.view.refreshview.PullRefreshable;

public class StickyRefreshableScrollView extends ScrollView implements PullRefreshable {

    private View anchorView, toggleView;

    private boolean enablePullRefresh = true, enableLoadMore = true;

    public StickyRefreshableScrollView(Context context) {
        super(context);
    }

    public StickyRefreshableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnchorViews(View anchorView, View toggleView) {
        this.anchorView = anchorView;
        this.toggleView = toggleView;
    }

    @Override
    public boolean canPullRefresh() {
        return enablePullRefresh && getScrollY() == 0;
    }

    @Override
    public boolean canLoadMore() {
        // At the bottom when scrollY reaches content height minus viewport height: 2000px content
        // in an 800px viewport needs scrollY of at least 1200. A child must be present.
        return enableLoadMore && getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }

    public void setEnablePullRefresh(boolean enablePullRefresh) {
        this.enablePullRefresh = enablePullRefresh;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (anchorView != null) {
            // The toggle shows from a scroll equal to the anchor's height onward: with a 300px
            // anchor, y 300 shows it and y 299 hides it. Both views come from setAnchorViews.
            if (y >= anchorView.getHeight()) {
                toggleView.setVisibility(VISIBLE);
            } else {
                toggleView.setVisibility(GONE);
            }
        }
    }
}
