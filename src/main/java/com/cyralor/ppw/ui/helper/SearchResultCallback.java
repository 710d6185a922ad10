/*
 * Receives search results: a first load with its total count, or results of a later page.
 */
package com.cyralor.ppw.ui.helper;

import android.support.annotation.NonNull;

import com.cyralor.ppw.bean.SearchGroupBean;

import java.util.List;

public interface SearchResultCallback {
    void onResultsLoaded(int total, @NonNull List<SearchGroupBean> result);
    void onMoreResultsLoaded(@NonNull List<SearchGroupBean> result);
}
