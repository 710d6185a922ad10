package com.cyralor.ppw.view.refreshview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.smartrefresh.RefreshFooterView;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * Pull-to-refresh container built on SmartRefreshLayout. It holds one content view (usually a
 * PullRefreshable such as RefreshableRecyclerView, which then decides when a pull may start),
 * reports refresh and load-more to one OnRefreshCallback, and has the finish methods under the
 * several names its callers use.
 */
public class RefreshLayout extends SmartRefreshLayout {

    private OnRefreshCallback refreshCallback;
    /**
     * Names the screen that owns this layout (the callers pass their class name).
     */
    private String tagForFrom;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new RefreshHeaderView(context));
        setRefreshFooter(new RefreshFooterView(context));
        setEnableLoadMore(false);
    }

    @Override
    protected void onFinishInflate() {
        // Callers treat the content as a RefreshableRecyclerView (they cast getChildView()); a
        // layout that gives no content child gets one.
        if (getChildView() == null) {
            addView(new RefreshableRecyclerView(getContext()),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        super.onFinishInflate();
        final View child = getChildView();
        if (child instanceof PullRefreshable) {
            setScrollBoundaryDecider(new ScrollBoundaryDecider() {
                @Override
                public boolean canRefresh(View content) {
                    return ((PullRefreshable) child).canPullRefresh();
                }

                @Override
                public boolean canLoadMore(View content) {
                    return ((PullRefreshable) child).canLoadMore();
                }
            });
        }
    }

    /**
     * The content view: the first child that is neither the header nor the footer.
     */
    public View getChildView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                continue;
            }
            if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                continue;
            }
            return child;
        }
        return null;
    }

    public void setOnRefreshCallback(OnRefreshCallback callback) {
        this.refreshCallback = callback;
        if (callback == null) {
            setOnRefreshListener(null);
            setOnLoadMoreListener(null);
            return;
        }
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                if (refreshCallback != null) {
                    refreshCallback.onRefresh(RefreshLayout.this);
                }
            }
        });
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                if (refreshCallback != null) {
                    refreshCallback.onLoadMore(RefreshLayout.this);
                }
            }
        });
        setEnableLoadMore(true);
    }

    public void setTagForFrom(String tag) {
        this.tagForFrom = tag;
    }

    /**
     * Starts a refresh as if pulled. With notify false only the header animation runs and the
     * callback is not told.
     */
    public void autoRefresh(boolean notify) {
        if (notify) {
            autoRefresh();
        } else {
            autoRefreshAnimationOnly();
        }
    }

    public void stopRefresh() {
        finishRefresh();
    }

    public void stopLoadMore() {
        finishLoadMore();
    }

    /**
     * Ends whichever of refresh and load-more is running.
     */
    public void finishRefreshing() {
        finishRefresh();
        finishLoadMore();
    }
}
