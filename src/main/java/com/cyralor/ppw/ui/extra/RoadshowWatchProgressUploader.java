/*
 * Reports how far the user has watched a roadshow room, sending the progress to the server on the
 * main thread about every five seconds while it grows. start schedules the runnable, run decides
 * whether to upload, and the request callback schedules the next run, so one loop runs at a time.
 * stop ends the loop and sends one final upload if progress moved. The volatile stopped flag is
 * shared by these paths and is checked before each reschedule.
 */
package com.cyralor.ppw.ui.extra;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.ApiManager;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class RoadshowWatchProgressUploader implements Runnable {

    private static final String TAG = "RoadshowWatchProgressUploader";

    private static final int UPLOAD_INTERVAL_MS = 5 * 1000;

    private String roomId;
    private RoadshowWatchProgressUploader.ProgressSource progressSource;
    private volatile boolean stopped;
    /**
     * Updated only after a successful upload, so a failed request leaves it unchanged and the same
     * progress is retried on the next tick.
     */
    private int lastUploadedProgress = 0;

    public interface ProgressSource {

        int getProgress();
    }

    public void start(String roomId, RoadshowWatchProgressUploader.ProgressSource progressSource) {
        this.roomId = roomId;
        // With no source there is nothing to poll, so the loop never starts and a single upload
        // with progress -1 is sent.
        if (progressSource == null) {
            stopped = true;
            uploadProgress(-1);
        } else {
            this.progressSource = progressSource;
            UiUtil.postOnMain(this);
        }
    }

    @Override
    public void run() {
        if (stopped) {
            UiUtil.removeMainCallbacks(this);
            return;
        }
        final int progress = progressSource.getProgress();

        // For example, with 30 last uploaded, a reading of 30 waits five seconds and checks again.
        // A reading of 45 uploads without reposting here, and the callback records 45 and
        // schedules the next check.
        if (progress <= lastUploadedProgress) {
            UiUtil.postDelayedOnMain(this, UPLOAD_INTERVAL_MS);
        } else {
            uploadProgress(progress);
        }
    }

    private void uploadProgress(final int progress) {
        LogUtils.d(TAG, "播放标记上传, 进度=" + progress + " , 上次上传进度=" + lastUploadedProgress);

        final String operation = "applyRoadshowSignRequest";
        String url = String.format(ApiUrls.APPLY_ROADSHOW_SIGN_URL, operation);

        Map<String, String> postParamsMap = new LinkedHashMap<>();
        postParamsMap.put("room_id", roomId);
        postParamsMap.put("history_key", String.valueOf(progress));
        ApiManager.HttpManager.postRequest(url, postParamsMap, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                onUploaded((BaseResponse) data);
            }

            @Override
            public void onFailure(Exception error) {
                onUploaded(null);
            }

            public void onUploaded(BaseResponse response) {
                // The final upload from stop and the -1 upload from start both end here, so
                // neither reschedules the loop.
                if (stopped) {
                    UiUtil.removeMainCallbacks(RoadshowWatchProgressUploader.this);
                    return;
                }
                if (response != null) {
                    lastUploadedProgress = progress;
                }
                UiUtil.postDelayedOnMain(RoadshowWatchProgressUploader.this, UPLOAD_INTERVAL_MS);
            }
        });
    }

    public void stop() {
        stopped = true;
        UiUtil.removeMainCallbacks(this);

        if (progressSource != null) {
            final int progress = progressSource.getProgress();
            if (progress > lastUploadedProgress) {
                LogUtils.d(TAG, "关闭视频播放页面上传, 进度=" + progress + " , 上次上传进度=" + lastUploadedProgress);
                uploadProgress(progress);
            }
        }
    }
}
