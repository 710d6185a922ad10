package com.cyralor.ppw.manager.data.db.history;

import com.cyralor.ppw.bean.db.SearchHistory;
import com.cyralor.ppw.manager.db.greendao.DaoSessionCenter;

/**
 * Removes single search-history entries (table ppw_search_history).
 */
public final class LocalStore {

    private LocalStore() {
    }

    /**
     * Deletes the stored row of this entry; an entry that was never stored (null id) is ignored.
     */
    public static void deleteSearchHistory(SearchHistory history) {
        if (history == null || history.getId() == null) {
            return;
        }
        DaoSessionCenter.getDefaultSession().getSearchHistoryDao().deleteByKey(history.getId());
    }
}
