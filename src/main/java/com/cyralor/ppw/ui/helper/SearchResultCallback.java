package com.cyralor.ppw.ui.helper;

import android.support.annotation.af;

import com.cyralor.ppw.bean.SearchGroupBean;

import java.util.List;

/**
 * SearchHelper always passes a non-null list. On failure the list is empty and total is 0.
 */
public interface SearchResultCallback {
    void onResultsLoaded(int total, @af List<SearchGroupBean> result);
    void onMoreResultsLoaded(@af List<SearchGroupBean> result);
}
