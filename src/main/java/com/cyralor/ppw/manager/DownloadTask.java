package com.cyralor.ppw.manager;

/**
 * A download started by {@link DownloadManager2}: the URL it fetches and the id cancel() takes.
 */
public class DownloadTask extends DownloadManager.DownloadTask {

    private final long id;
    private final String destPath;

    DownloadTask(long id, String url, String destPath) {
        this.id = id;
        this.destPath = destPath;
        setUrl(url);
    }

    public long getId() {
        return id;
    }

    String getDestPath() {
        return destPath;
    }
}
