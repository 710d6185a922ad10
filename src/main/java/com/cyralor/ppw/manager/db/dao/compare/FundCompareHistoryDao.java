package com.cyralor.ppw.manager.db.dao.compare;

import com.cyralor.ppw.bean.db.FundCompareSearchHistory;
import com.cyralor.ppw.bean.db.FundCompareSearchHistoryDao;
import com.cyralor.ppw.manager.db.greendao.DaoSessionCenter;

/**
 * Writes the fund comparison search history (table ppw_fund_compare_search_history).
 */
public final class FundCompareHistoryDao {

    private FundCompareHistoryDao() {
    }

    /**
     * An earlier row of the same fund is removed first, so each fund appears once, at the top.
     */
    public static synchronized void save(FundCompareSearchHistory history) {
        if (history == null) {
            return;
        }
        FundCompareSearchHistoryDao dao = DaoSessionCenter.getDefaultSession().getFundCompareSearchHistoryDao();
        if (history.getFundId() != null) {
            dao.queryBuilder()
                    .where(FundCompareSearchHistoryDao.Properties.FundId.eq(history.getFundId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            dao.detachAll();
        }
        history.setId(null);
        dao.insert(history);
    }
}
