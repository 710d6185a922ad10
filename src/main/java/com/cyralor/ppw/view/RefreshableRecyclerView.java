/*
 * Reports to a pull-to-refresh container whether this list sits at its top edge or at its end, so
 * that a pull down can start a refresh and a pull up can load more. Each check can be switched off
 * by its setter and then answers false, and both checks expect a LinearLayoutManager.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.cyralor.ppw.view.refreshview.PullRefreshable;

public class RefreshableRecyclerView extends RecyclerView implements PullRefreshable {

    private boolean enablePullRefresh = true;
    private boolean enableLoadMore = true;

    public RefreshableRecyclerView(Context context) {
        super(context);
    }

    public RefreshableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshableRecyclerView(Context context, @Nullable AttributeSet attrs, int
            defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullRefresh() {
        boolean result = false;
        if (enablePullRefresh) {
            // The cast assumes a LinearLayoutManager or a subclass of it, and any other layout
            // manager throws ClassCastException here.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            if (layoutManager != null) {
               // Refresh is allowed only when the list can scroll no further up: it is empty, or its first item
               // shows whole. Without a layout manager, or when disabled, the answer stays false.
               result = !canScrollVertically(-1);
            }
        }
        return result;

    }

    @Override
    public boolean canLoadMore() {
        boolean result = false;
        if (enableLoadMore) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // An adapter must be set whenever a layout manager is. With 20 items the last
                // position is 19, so this passes only once item 19 is laid out on screen.
                if (lastVisibleItemPosition == getAdapter().getItemCount() - 1) {
                    View lastItemView = linearLayoutManager.findViewByPosition
                            (lastVisibleItemPosition);
                    // A partly shown last item gives false, because its bottom must reach the
                    // list's measured height, for example a bottom of 1200 against a height of
                    // 1200.
                    result = null != lastItemView && lastItemView.getBottom() >= getMeasuredHeight();
                }
            }
        }
        return result;
    }

    public void setEnablePullRefresh(boolean enablePullRefresh) {
        this.enablePullRefresh = enablePullRefresh;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    /**
     * Unlike canPullRefresh, this is true as soon as position 0 shows at all, even when cut off.
     * It is also true with no layout manager and ignores the enable flags.
     */
    public boolean isAtTop() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        return layoutManager != null ? layoutManager.findFirstVisibleItemPosition() == 0 : true;
    }
}
