// Stand-in for the missing classes of the downloader library (com.elrilor.downloader, not served;
// DownloadLog and IDownloadCallback sit in src/main/java): Downloader.Task is the type the
// callback interface names. Nothing in the app starts a download through it.
package com.elrilor.downloader;

public class Downloader {

    /**
     * One download, as IDownloadCallback reports it.
     */
    public static class Task {
    }
}
