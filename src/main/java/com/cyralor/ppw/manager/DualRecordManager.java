package com.cyralor.ppw.manager;

/**
 * 双录: holds the record the user picked in the list while its pages run. The record is the
 * shared StateHolder state the later pages read: name is the record id, status its list status,
 * label the prepared video file (or, on the audit page, its download url).
 */
public class DualRecordManager {

    private static final DualRecordManager INSTANCE = new DualRecordManager();

    private DualRecordManager() {
    }

    public static DualRecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * Never null.
     */
    public StateHolder.State getRecordInfo() {
        return StateHolder.getInstance().getState();
    }

    /**
     * Starts over with an empty record.
     */
    public void reset() {
        StateHolder.getInstance().clearState();
    }
}
