package com.cyralor.ppw.manager.storage.local.search;

import com.cyralor.ppw.bean.db.SearchHistory;
import com.cyralor.ppw.bean.db.SearchHistoryDao;
import com.cyralor.ppw.manager.db.greendao.DaoSessionCenter;

/**
 * Records a search in the history (table ppw_search_history).
 */
public final class LocalStore {

    private LocalStore() {
    }

    /**
     * An earlier entry for the same id, name and type is removed first, so a repeated search moves
     * to the top instead of showing twice.
     */
    public static synchronized void saveSearchHistory(SearchHistory history) {
        if (history == null) {
            return;
        }
        SearchHistoryDao dao = DaoSessionCenter.getDefaultSession().getSearchHistoryDao();
        dao.queryBuilder()
                .where(history.getSearchId() == null ? SearchHistoryDao.Properties.SearchId.isNull()
                                : SearchHistoryDao.Properties.SearchId.eq(history.getSearchId()),
                        history.getSearchName() == null ? SearchHistoryDao.Properties.SearchName.isNull()
                                : SearchHistoryDao.Properties.SearchName.eq(history.getSearchName()),
                        history.getSearchType() == null ? SearchHistoryDao.Properties.SearchType.isNull()
                                : SearchHistoryDao.Properties.SearchType.eq(history.getSearchType()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        dao.detachAll();
        history.setId(null);
        dao.insert(history);
    }
}
