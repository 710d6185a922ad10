/*
 * Receives the search history list read by SearchHistoryPresenter.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.db.FundCompareSearchHistory;

import java.util.List;

public interface SearchHistoryView {
    void showSearchHistory(List<FundCompareSearchHistory> histories);
}
