/*
 * Callback contract for a download: start, progress with a formatted string, the finished file, or
 * a failure.
 */
package com.elrilor.downloader;

import java.io.File;

/**
 * 下载回调接口
 */
public interface IDownloadCallback {

    void onStart(Downloader.Task task);

    void onProgress(long progress, long total, String format);

    void onComplete(File path);

    void onError(Downloader.Task task, Exception ex);
}
