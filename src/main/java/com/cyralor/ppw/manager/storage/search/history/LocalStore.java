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

    private static QueryBuilder<SearchHistory> query(String type) {
        QueryBuilder<SearchHistory> builder = DaoSessionCenter.getDefaultSession().getSearchHistoryDao().queryBuilder();
        if (type != null) {
            builder.where(SearchHistoryDao.Properties.SearchType.eq(type));
        }
        return builder.orderDesc(SearchHistoryDao.Properties.Id);
    }
}
