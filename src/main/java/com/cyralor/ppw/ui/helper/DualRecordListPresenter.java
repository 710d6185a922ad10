package com.cyralor.ppw.ui.helper;

/**
 * Presenter of the dual-record list screen: the record list and record-file downloads, reported to
 * the callback until onDestroy. The requests are those of RecordListPresenter.
 */
public class DualRecordListPresenter extends RecordListPresenter {

    public DualRecordListPresenter(DualRecordListCallback callback) {
        super(callback);
    }

    public void loadList() {
        loadRecordList();
    }

    /**
     * Success reports the local file's absolute path, failure the url that was asked for.
     */
    public void download(String url) {
        downloadFile(url);
    }
}
