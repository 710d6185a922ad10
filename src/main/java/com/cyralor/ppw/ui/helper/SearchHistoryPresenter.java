/*
 * Reads search history through SearchHistoryDao.queryAll and gives the list to a
 * SearchHistoryView.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BasePresenter;
import com.cyralor.ppw.bean.db.FundCompareSearchHistory;
import com.cyralor.ppw.manager.db.dao.SearchHistoryDao;

import java.util.List;

public class SearchHistoryPresenter extends BasePresenter {

    private SearchHistoryView view;

    public SearchHistoryPresenter(SearchHistoryView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public void loadSearchHistory() {
        if (view != null) {
            // The query runs inside this call on the caller's thread. Its list goes to the view
            // unchanged, even if it is null.
            List<FundCompareSearchHistory> histories = SearchHistoryDao.instance.queryAll();
            view.showSearchHistory(histories);
        }
    }
}
