/*
 * Reads the fund comparison search history through the default greenDAO session, which is looked
 * up again on each call. The class is used through its single static instance.
 */
package com.cyralor.ppw.manager.db.dao;

import com.cyralor.ppw.bean.db.FundCompareSearchHistory;
import com.cyralor.ppw.bean.db.FundCompareSearchHistoryDao;
import com.cyralor.ppw.manager.db.greendao.DaoSessionCenter;

import java.util.List;

/**
 * Search history of the fund comparison (table ppw_fund_compare_search_history).
 */
public class SearchHistoryDao {

    public static final SearchHistoryDao instance = new SearchHistoryDao();

    private SearchHistoryDao() {
    }

    /**
     * Every saved comparison search, newest first.
     */
    public List<FundCompareSearchHistory> queryAll() {
        // Newest first by descending Id, which matches insert order as long as each insert gets a
        // higher id.
        return DaoSessionCenter.getDefaultSession().getFundCompareSearchHistoryDao().queryBuilder()
                .orderDesc(FundCompareSearchHistoryDao.Properties.Id)
                .list();
    }
}
