package com.cyralor.ppw.view.refreshview;

/**
 * Same callbacks as OnRefreshCallback, so either kind can be passed to
 * RefreshLayout.setOnRefreshCallback.
 */
public interface RefreshCallback extends OnRefreshCallback {
}
