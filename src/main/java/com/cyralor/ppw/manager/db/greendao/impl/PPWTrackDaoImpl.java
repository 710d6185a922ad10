/*
 * Static helpers over the PPWTrack table in the default session, where rows in STATE_READY count
 * as pending and rows in STATE_UPLOAD count as done. Rows are inserted, counted while pending,
 * moved to done together by markAllDone and then removed by deleteDone; the class itself enforces
 * no order between these calls.
 */
package com.cyralor.ppw.manager.db.greendao.impl;

import com.cyralor.ppw.bean.db.PPWTrack;
import com.cyralor.ppw.bean.db.PPWTrackDao;
import com.cyralor.ppw.manager.db.greendao.DaoSessionCenter;

import java.util.List;

public final class PPWTrackDaoImpl {
    private PPWTrackDaoImpl() {
    }

    /**
     * 添加
     */
    public static long insertTrack(PPWTrack track) {
        return DaoSessionCenter.getDefaultSession().getPPWTrackDao().insert(track);
    }

    /**
     * 待跟踪的数量
     */
    public static long countPending() {
        // Loads every pending entity into memory and returns the list size; no SQL count is used.
        return queryPending().size();
    }

    /**
     * 标记为已跟踪
     */
    public static void markAllDone() {
        // Only rows that are READY when this query runs are marked, so a row inserted after it
        // stays pending.
        List<PPWTrack> pending = queryPending();
        for (PPWTrack track : pending) {
            track.setState(PPWTrack.STATE_UPLOAD);
        }
        // updateInTx writes all the changed entities in one transaction rather than one by one.
        DaoSessionCenter.getDefaultSession().getPPWTrackDao().updateInTx(pending);
    }

    /**
     * 待跟踪的
     */
    private static List<PPWTrack> queryPending() {
        return DaoSessionCenter.getDefaultSession()
                .getPPWTrackDao().queryBuilder()
                .where(PPWTrackDao.Properties.State.eq(PPWTrack.STATE_READY))
                .list();
    }

    /**
     * 已跟踪的
     */
    public static List<PPWTrack> queryDone() {
        return DaoSessionCenter.getDefaultSession()
                .getPPWTrackDao().queryBuilder()
                .where(PPWTrackDao.Properties.State.eq(PPWTrack.STATE_UPLOAD))
                .list();
    }

    public static void deleteDone() {
        // Deletes whatever queryDone returns at this moment, so pending rows are never removed by
        // this call.
        DaoSessionCenter.getDefaultSession()
                .getPPWTrackDao().deleteInTx(queryDone());
    }
}
