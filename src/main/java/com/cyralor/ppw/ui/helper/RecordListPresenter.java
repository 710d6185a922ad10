/*
 * Lists dual records and downloads their files for a RecordListView. loadRecordList requests the
 * list from the dual record endpoint and passes only its inner list to the view. downloadFile
 * hands a path to DownloadManager2 and relays progress, completion and errors. Each view call is
 * skipped once onDestroy has cleared the view; onDestroy does not touch DownloadManager2.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DualRecordListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.DownloadCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.DownloadManager2;
import com.cyralor.ppw.manager.DownloadTask;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecordListPresenter extends TaggedDestroyable {
    private RecordListView view;

    public RecordListPresenter(RecordListView view) {
        this.view = view;
    }

    public void loadRecordList() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "list");

        HttpManager.request(ApiUrls.DUAL_RECORD, params, new ResponseCallback<DualRecordListBean>() {
            @Override
            public void onSuccess(DualRecordListBean data) {
                if (view != null) {
                    // The view receives data.getList() rather than the whole bean, so the
                    // response's other fields are not passed on.
                    view.onRecordsLoaded(data.getList());
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onLoadError(e == null ? null : e.getMessage());
                }
            }
        });

    }

    public void downloadFile(final String filePath) {
        DownloadManager2.download(filePath, new DownloadCallback() {
            @Override
            public void onStart(DownloadTask task) {
                // Logs the task URL when the download starts; this runs even after the view is
                // gone.
                LogUtils.e("开始下载", task.getUrl());
            }

            @Override
            public void onProgress(long totalSize, long loadedSize, String progress) {
                if (view != null) {
                    view.onDownloadProgress(progress);
                }
            }

            @Override
            public void onError(DownloadTask task, Exception e) {
                // The failed task is removed from DownloadManager2 under its URL before the view
                // is told.
                DownloadManager2.removeTask(task.getUrl());
                if (view != null) {
                    // The error carries the requested filePath, while success carries the absolute
                    // local path of the saved file.
                    view.onDownloadError(filePath);
                }
            }

            @Override
            public void onComplete(File file) {
                if (view != null) {
                    view.onDownloadSuccess(file.getAbsolutePath());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
