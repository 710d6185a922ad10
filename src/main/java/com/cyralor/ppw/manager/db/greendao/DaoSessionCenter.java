/*
 * Keeps one greenDAO DaoSession per database file name in a static map, opening the database the
 * first time a name is asked for and handing back the cached session on later calls. getSession is
 * synchronized on the class, so the lookup and any open happen under one lock. The lazily created
 * singleton exists only to run openSession, which fills the shared map that its constructor
 * creates. getDefaultSession sends every caller to one fixed file name.
 */
package com.cyralor.ppw.manager.db.greendao;

import android.database.sqlite.SQLiteDatabase;

import com.cyralor.ppw.bean.db.DaoMaster;
import com.cyralor.ppw.bean.db.DaoSession;
import com.cyralor.ppw.util.UiUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class DaoSessionCenter {

    private static final String DEFAULT_DB_NAME = "smpp_core.db";
    /**
     * Holds the single instance; getInstance sets it with compareAndSet, so a racing thread's
     * extra object is dropped.
     */
    private static volatile AtomicReference<DaoSessionCenter> instance = new AtomicReference<>();
    private static Map<String, DaoSession> sessions;
    private static DaoSession defaultSession;

    private DaoSessionCenter() {
        // The map is static, so the null check keeps a second constructed instance from wiping
        // sessions already cached.
        if (sessions == null) {
            sessions = new HashMap<>();
        }
    }

    private static DaoSessionCenter getInstance() {
        // Loop until an instance is read or installed: if compareAndSet fails because another
        // thread set it first, the next pass reads and returns that one.
        for (; ; ) {
            DaoSessionCenter instance = DaoSessionCenter.instance.get();
            if (instance != null) return instance;
            instance = new DaoSessionCenter();
            if (DaoSessionCenter.instance.compareAndSet(null, instance)) return instance;
        }
    }

    /**
     * 获取默认session对象
     */
    public static DaoSession getDefaultSession() {
        return getSession(DEFAULT_DB_NAME);
    }

    public static synchronized DaoSession getSession(String dbName) {
        DaoSession session = null;
        // Before the first open the map is still null, so this check falls through to getInstance,
        // whose constructor creates the map before openSession uses it.
        if (sessions != null && sessions.get(dbName) != null) {
            session = sessions.get(dbName);
        } else {
            session = getInstance().openSession(dbName);
        }
        return session;
    }

    private DaoSession openSession(String dbName) {
        DaoSession daoSession;
        // Opens or creates the named file with the application context; getWritableDatabase runs
        // the helper's create or upgrade step before the session is built.
        DaoMaster.DevOpenHelper daoHelper = new DaoMaster.DevOpenHelper(UiUtil.getAppContext(), dbName, null);
        SQLiteDatabase database = daoHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        // Caching here is what makes later getSession calls for the same name skip the open path.
        sessions.put(dbName, daoSession);
        return daoSession;
    }
}
