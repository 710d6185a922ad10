package com.cyralor.ppw.manager.storage.search.history;

import com.cyralor.ppw.bean.db.SearchHistory;
import com.cyralor.ppw.bean.db.SearchHistoryDao;
import com.cyralor.ppw.manager.db.greendao.DaoSessionCenter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 搜索历史本地存储: the SearchHistory rows (table ppw_search_history) of one search type, newest
 * first. The type is the query_type a search result carries ("fund", "manager", "company",
 * "article", "luyan", "fund_pe" ...); a null type means every type. The lists hold SearchHistory
 * entries.
 */
public final class LocalStore {

    private LocalStore() {
    }

    public static List getHistory(String type) {
        return query(type).list();
    }

    public static List loadHistory(String type) {
        return getHistory(type);
    }

    public static List getList(String type) {
        return getHistory(type);
    }

    public static List getHistories(String type) {
        return getHistory(type);
    }

    public static void clearHistory(String type) {
        query(type).buildDelete().executeDeleteWithoutDetachingEntities();
        DaoSessionCenter.getDefaultSession().getSearchHistoryDao().detachAll();
    }

    public static void clear(String type) {
        clearHistory(type);
    }

    public static void clearHistories(String type) {
        clearHistory(type);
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

    /**
     * Deletes the stored row of this entry; an entry that was never stored (null id) is ignored.
     */
    public static void deleteSearchHistory(SearchHistory history) {
        if (history == null || history.getId() == null) {
            return;
        }
        DaoSessionCenter.getDefaultSession().getSearchHistoryDao().deleteByKey(history.getId());
    }

    private static QueryBuilder<SearchHistory> query(String type) {
        QueryBuilder<SearchHistory> builder = DaoSessionCenter.getDefaultSession().getSearchHistoryDao().queryBuilder();
        if (type != null) {
            builder.where(SearchHistoryDao.Properties.SearchType.eq(type));
        }
        return builder.orderDesc(SearchHistoryDao.Properties.Id);
    }
}
