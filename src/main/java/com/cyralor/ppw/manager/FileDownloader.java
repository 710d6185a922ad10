package com.cyralor.ppw.manager;

/**
 * Fetches a file to a given path in the background, nobody listening (e.g. the next splash
 * image); see {@link DownloadManager2}.
 */
class FileDownloader {

    private FileDownloader() {
    }

    static void download(String url, String destPath) {
        DownloadManager2.download(url, destPath);
    }
}
