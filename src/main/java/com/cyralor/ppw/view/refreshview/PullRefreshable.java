package com.cyralor.ppw.view.refreshview;

/**
 * Content of a RefreshLayout that tells whether a pull may start a refresh (at the top) or a
 * load-more (at the bottom).
 */
public interface PullRefreshable {

    boolean canPullRefresh();

    boolean canLoadMore();
}
