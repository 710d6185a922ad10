package com.cyralor.ppw.ui.helper;

/**
 * Receives the results of DualRecordListPresenter: the record list and record-file downloads.
 */
public interface DualRecordListCallback extends RecordListView {
}
