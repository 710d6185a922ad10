/*
 * Callbacks for RecordListPresenter: the record list, download progress, and download success or
 * error with its path.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DualRecordListBean;

import java.util.List;

public interface RecordListView {
    void onRecordsLoaded(List<DualRecordListBean.ListBean> data);
    void onDownloadSuccess(String path);

    void onLoadError(String errMsg);
    void onDownloadProgress(String progress);
    void onDownloadError(String path);

}
