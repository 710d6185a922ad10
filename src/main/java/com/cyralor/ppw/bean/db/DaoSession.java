/*
 * Builds one DAO per entity table from a map of DaoConfig templates keyed by DAO class. Each
 * template is cloned, given an identity scope of the requested type, and handed with this session
 * to its DAO, which is then registered under its entity class. The TEST table's config and DAO are
 * created only when the map has a TestDao entry, so the test config, test DAO and their
 * registration may all be absent. clear() empties the identity scope of each config that was
 * created, and the getters return the DAOs built here.
 */
package com.cyralor.ppw.bean.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>Description:管理所有实体类的DAO对象 用于操作数据库 表
 */
public class DaoSession extends AbstractDaoSession {
    /**
     * Each config is the session's own clone of the map entry. Its identity scope is set up in the
     * constructor and emptied by clear().
     */
    private final DaoConfig fundCompareSearchHistoryDaoConfig;
    private final DaoConfig msgNoticeBeanDaoConfig;
    private final DaoConfig pPWTrackDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig testDaoConfig;

    private final FundCompareSearchHistoryDao fundCompareSearchHistoryDao;
    private final MsgNoticeBeanDao msgNoticeBeanDao;
    private final PPWTrackDao pPWTrackDao;
    private final SearchHistoryDao searchHistoryDao;
    private final TestDao testDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The four non-test map entries are dereferenced without a null check, so a map missing
        // any of them makes the constructor throw NullPointerException before any DAO exists.
        fundCompareSearchHistoryDaoConfig = daoConfigMap.get(FundCompareSearchHistoryDao.class).clone();
        fundCompareSearchHistoryDaoConfig.initIdentityScope(type);

        msgNoticeBeanDaoConfig = daoConfigMap.get(MsgNoticeBeanDao.class).clone();
        msgNoticeBeanDaoConfig.initIdentityScope(type);

        pPWTrackDaoConfig = daoConfigMap.get(PPWTrackDao.class).clone();
        pPWTrackDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        // The TEST table is optional: without a TestDao entry in the map there is no TestDao.
        DaoConfig testConfig = daoConfigMap.get(TestDao.class);
        testDaoConfig = testConfig == null ? null : testConfig.clone();
        if (testDaoConfig != null) {
            testDaoConfig.initIdentityScope(type);
        }

        // DAOs are created only after every config has its identity scope, and each receives this
        // session as its owner.
        fundCompareSearchHistoryDao = new FundCompareSearchHistoryDao(fundCompareSearchHistoryDaoConfig, this);
        msgNoticeBeanDao = new MsgNoticeBeanDao(msgNoticeBeanDaoConfig, this);
        pPWTrackDao = new PPWTrackDao(pPWTrackDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        testDao = testDaoConfig == null ? null : new TestDao(testDaoConfig, this);

        // registerDao ties each entity class to its DAO in the base session; Test is registered
        // only when its DAO was created above.
        registerDao(FundCompareSearchHistory.class, fundCompareSearchHistoryDao);
        registerDao(MsgNoticeBean.class, msgNoticeBeanDao);
        registerDao(PPWTrack.class, pPWTrackDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        if (testDao != null) {
            registerDao(Test.class, testDao);
        }
    }

    /**
     * Clears the identity scope of each config; the null check skips the TEST config when the map
     * had none.
     */
    public void clear() {
        fundCompareSearchHistoryDaoConfig.clearIdentityScope();
        msgNoticeBeanDaoConfig.clearIdentityScope();
        pPWTrackDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        if (testDaoConfig != null) {
            testDaoConfig.clearIdentityScope();
        }
    }

    public FundCompareSearchHistoryDao getFundCompareSearchHistoryDao() {
        return fundCompareSearchHistoryDao;
    }

    public MsgNoticeBeanDao getMsgNoticeBeanDao() {
        return msgNoticeBeanDao;
    }

    public PPWTrackDao getPPWTrackDao() {
        return pPWTrackDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    /**
     * Null when the session's config map has no TestDao entry.
     */
    public TestDao getTestDao() {
        return testDao;
    }
}
