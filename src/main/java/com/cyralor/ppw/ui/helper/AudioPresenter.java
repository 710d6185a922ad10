/*
 * Connects an audio screen to two services: a status update posted to the audit endpoint, and
 * fetching an audio file so it can be played from local storage. playOrDownload checks the
 * download directory first and downloads only when no usable copy is there. Download results come
 * back through the view. Each callback that reaches the view checks the view field first, and
 * onDestroy clears that field, so results that arrive after teardown are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DualAuditResultBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.DownloadCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.DownloadManager;
import com.cyralor.ppw.manager.DownloadManager2;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.MediaUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.io.File;
import java.util.HashMap;

public class AudioPresenter extends TaggedDestroyable {
    private AudioView view;
    /**
     * Id returned by the last download call, kept for cancelDownload; it stays -1 until a download
     * is started.
     */
    private long downloadId = -1;

    public AudioPresenter(AudioView view) {
        this.view = view;
    }

    public void updateInterfaceStatus(String id, int status) {
        HashMap<String, String> params = new HashMap<>();
        params.put("interface_type", "information");
        params.put("interface_id", id);
        params.put("interface_status", String.valueOf(status));

        HttpManager.request(ApiUrls.DUAL_AUDIT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((DualAuditResultBean) o);
            }

            @Override
            public void onFailure(Exception error) {
                if(view != null) {
                    // A failure without an exception falls back to a localized generic failure
                    // text instead of a message.
                    view.onError(error == null ? UiUtil.getString(R.string.hint_failed) : error.getMessage());
                }
            }

            public void handleResponse(DualAuditResultBean response) {
                if (view != null) {
                    view.onResult(response);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public void playOrDownload(final String url) {
        // The local path is the download directory plus the file name taken from the URL, so the
        // same URL always maps to the same file.
        String path = FileUtil.getDownloadDir() + TextUtil.getFileName(url);
        File f = new File(path);

        // A file that exists but whose extracted duration is zero or less is downloaded again
        // rather than played.
        if(!f.exists() || MediaUtils.extractDuration(path) <= 0) { // 下载开始
            download(url);
        } else {
            LogUtils.e("dev", "mediaDuration=" + MediaUtils.extractDuration(path));
            view.onPlayReady(path);
        }
    }

    public void download(final String url) {
        downloadId = DownloadManager2.download(url, new DownloadCallback() {
            @Override
            public void onStart(DownloadManager.DownloadTask task) {

            }

            @Override
            public void onError(DownloadManager.DownloadTask task, Exception exception) {
                // The task registered under this URL is removed before the view hears of the
                // failure.
                DownloadManager2.remove(task.getUrl());
                if(view != null) {
                    view.onDownloadFailed(url);
                }
            }

            @Override
            public void onComplete(File file) {
                if(view != null) {
                    view.onPlayReady(file.getAbsolutePath());
                }
            }

            @Override
            public void onProgress(long completeSize, long totalSize, String progress) {
                if(view != null) {
                    view.onDownloadProgress(progress);
                }
            }
        });
    }

    public void cancelDownload() {
        DownloadManager2.cancel(downloadId);
    }
}
