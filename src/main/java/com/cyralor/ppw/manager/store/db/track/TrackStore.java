/*
 * Every method is static and synchronized on the class, so calls made through this class never
 * interleave, and each call fetches its DAO afresh from the default session. A caller must run
 * markUploading, then getUploading, then deleteUploaded. A record added between those calls is
 * inserted as READY, so the delete leaves it for the next batch.
 */
package com.cyralor.ppw.manager.store.db.track;

import com.cyralor.ppw.bean.db.PPWTrack;
import com.cyralor.ppw.bean.db.PPWTrackDao;
import com.cyralor.ppw.manager.db.greendao.DaoSessionCenter;

import java.util.List;

/**
 * Queue of tracking records (table PPWTRACK) for TrackManager: records are added as
 * STATE_READY, a batch is marked STATE_UPLOAD, sent, and deleted once the server took it.
 */
public final class TrackStore {

    private TrackStore() {
    }

    private static PPWTrackDao dao() {
        return DaoSessionCenter.getDefaultSession().getPPWTrackDao();
    }

    public static synchronized long add(PPWTrack track) {
        return dao().insert(track);
    }

    /**
     * Records already marked UPLOAD but not yet deleted are not counted.
     */
    public static synchronized long countReady() {
        return dao().queryBuilder().where(PPWTrackDao.Properties.State.eq(PPWTrack.STATE_READY)).count();
    }

    public static synchronized void markUploading() {
        List<PPWTrack> ready = dao().queryBuilder().where(PPWTrackDao.Properties.State.eq(PPWTrack.STATE_READY)).list();
        for (PPWTrack track : ready) {
            track.setState(PPWTrack.STATE_UPLOAD);
        }
        // Writes the whole marked batch back in one transaction.
        dao().updateInTx(ready);
    }

    public static synchronized List<PPWTrack> getUploading() {
        return dao().queryBuilder().where(PPWTrackDao.Properties.State.eq(PPWTrack.STATE_UPLOAD)).list();
    }

    public static synchronized void deleteUploaded() {
        dao().queryBuilder().where(PPWTrackDao.Properties.State.eq(PPWTrack.STATE_UPLOAD))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The bulk delete skips the DAO's entity cache, so detachAll drops cached copies that
        // later queries could otherwise return.
        dao().detachAll();
    }
}
