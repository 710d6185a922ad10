package com.cyralor.ppw.interf;

import com.cyralor.ppw.manager.DownloadManager;
import com.cyralor.ppw.manager.DownloadTask;

import java.io.File;
import java.io.IOException;

/**
 * Progress of a file download, for either downloader (DownloadManager with its nested task,
 * DownloadManager2 with {@link DownloadTask}). All methods have empty defaults.
 */
public interface DownloadCallback {

    default void onStart(DownloadTask task) {
    }

    default void onStart(DownloadManager.DownloadTask task) {
    }

    /**
     * @param percent progress as text, e.g. "42%"
     */
    default void onProgress(long current, long total, String percent) {
    }

    default void onComplete(File file) {
    }

    /**
     * Older name of {@link #onComplete(File)}.
     */
    default void onSuccess(File file) {
        onComplete(file);
    }

    default void onError(DownloadTask task, Exception e) {
    }

    default void onError(DownloadManager.DownloadTask task, Exception e) {
    }

    /**
     * Older name of {@link #onError(DownloadManager.DownloadTask, Exception)}.
     */
    default void onFailure(DownloadManager.DownloadTask task, IOException e) {
        onError(task, e);
    }
}
