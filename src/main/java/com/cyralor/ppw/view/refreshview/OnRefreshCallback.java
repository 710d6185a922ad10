package com.cyralor.ppw.view.refreshview;

/**
 * Receives the pull-down refresh and pull-up load-more of a RefreshLayout.
 */
public interface OnRefreshCallback {

    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
