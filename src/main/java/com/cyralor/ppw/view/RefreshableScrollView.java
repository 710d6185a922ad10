/*
 * Tells a pull-to-refresh container when this nested scroll view rests at its top or its bottom,
 * and each answer can be switched off. Every scroll change is also forwarded to an optional
 * listener.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import com.cyralor.ppw.interf.ManagerDetailView;
import com.cyralor.ppw.view.refreshview.PullRefreshable;

public class RefreshableScrollView extends NestedScrollView implements PullRefreshable {
    private boolean enablePullRefresh = true;
    private boolean enableLoadMore = true;

    private ManagerDetailView scrollListener;

    public RefreshableScrollView(Context context) {
        super(context);
    }
    public RefreshableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public RefreshableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullRefresh() {
        return enablePullRefresh && getScrollY() == 0;
    }

    @Override
    public boolean canLoadMore() {
        // Needs a child at index 0. With content 2000 px tall in an 800 px view, load-more opens
        // once scrollY reaches 1200, and content shorter than the view makes the limit negative,
        // so the check is true at any scroll.
        return enableLoadMore && getScrollY() >= (getChildAt(0).getHeight() - getMeasuredHeight());
    }

    public void setEnablePullRefresh(boolean enablePullRefresh) {
        this.enablePullRefresh = enablePullRefresh;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setScrollViewListener(ManagerDetailView scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Forwarded after the base class has updated its scroll state, and passing null to
        // setScrollViewListener stops it.
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
