/*
 * Downloads files over HTTP on background threads, resuming an interrupted transfer from a byte
 * offset that CacheManager keeps under the URL. DownloadManager is one process-wide instance that
 * starts a DownloadTask only when its URL is not already listed. The task's thread first sizes a
 * temp file, then requests the remaining byte range and writes it into that file. Finally it
 * copies the file into rootDir and unlists the URL. Progress, success and failure reach the
 * DownloadCallback through a main-thread Handler; onStart is the exception and is called on the
 * download thread.
 */
package com.cyralor.ppw.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyralor.ppw.interf.DownloadCallback;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 文件断点下载
 * 使用到了：
 * 1) Handler   2) RandomAccessFile
 * 并且采取了接口回调的方式来和UI线程进行交互。
 */
public class DownloadManager {

    /**
     * Set lazily by getInstance with compare-and-set, so threads racing on the first call all end
     * up with one instance without locking.
     */
    private static final AtomicReference<DownloadManager> instance = new AtomicReference<>();

    private Context context;
    /**
     * URLs whose task has been started; read and changed only inside the synchronized addTask and
     * removeTask, and the download thread removes a URL after a successful copy.
     */
    private List<String> downloadingUrls = new ArrayList<>();

    private DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * Loops until an instance is published: if two threads race, the loser's newly built manager
     * is discarded and the winner's is returned. Only the Context from the winning first call is
     * kept; later arguments are ignored.
     */
    public static DownloadManager getInstance(Context context) {
        DownloadManager manager;
        for (; ; ) {
            manager = instance.get();
            if (manager != null) {
                return manager;
            }
            manager = new DownloadManager(context);
            if (instance.compareAndSet(null, manager)) {
                return manager;
            }
        }
    }

    /**
     * A second task for a URL that is already listed is dropped without starting. The task starts
     * before its URL is added, but the download thread's removeTask needs this same lock, so the
     * removal cannot run before the add.
     */
    public synchronized void addTask(DownloadTask task) {
        for (String url : downloadingUrls) {
            if (url.equals(task.url)) {
                return;
            }
        }
        task.start();
        downloadingUrls.add(task.url);
    }

    /**
     * 移除该任务
     */
    public synchronized void removeTask(String url) {
        downloadingUrls.remove(url);
    }


    /**
     * One download. Set url, rootDir, subDir and listener, then call initTempDir once rootDir and
     * subDir are set (the constructor does not call it), and hand the task to addTask, which calls
     * start.
     */
    public static class DownloadTask {

        String url;
        String rootDir;
        String subDir;
        String tempDir;
        DownloadCallback listener;
        /**
         * Bound to the main looper, so callbacks posted from the download thread run on the UI
         * thread, whichever thread built the task.
         */
        private Handler mainHandler = new Handler(Looper.getMainLooper());
        private String fileName;
        /**
         * Written by the download thread and read by runnables on the main thread, hence volatile;
         * totalBytes stays 0 when prepareFile could not learn the size.
         */
        private volatile long totalBytes, downloadedBytes;

        public DownloadTask() {

        }

        public DownloadTask(String url, String rootDir, String subDir, DownloadCallback listener) {
            this.url = url;
            this.rootDir = rootDir;
            this.subDir = subDir;
            this.listener = listener;
            fileName = TextUtil.getFileName(url);
        }

        public DownloadTask setUrl(String url) {
            this.url = url;
            this.fileName = TextUtil.getFileName(url);
            return this;
        }

        public DownloadTask setSubDir(String subDir) {
            this.subDir = subDir;
            return this;
        }

        public DownloadTask setRootDir(String rootDir) {
            this.rootDir = rootDir;
            return this;
        }

        public DownloadTask setListener(DownloadCallback listener) {
            this.listener = listener;
            return this;
        }

        /**
         * rootDir is joined without a separator, so it must end with one: rootDir "/files/" and
         * subDir "apk" give "/files/temp/apk/". Call this before start, because both prepareFile
         * and the download read tempDir.
         */
        public DownloadTask initTempDir() {
            tempDir = rootDir + "temp" + File.separator + subDir + File.separator;
            return this;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Each call spawns a new thread that runs downloadRunnable.
         */
        void start() {
            new Thread(downloadRunnable).start();
        }

        private Runnable downloadRunnable = new Runnable() {

            @Override
            public void run() {
                HttpURLConnection conn = null;
                RandomAccessFile raf = null;
                InputStream is = null;
                // A separate request runs first to preallocate the temp file and learn totalBytes;
                // its failures are swallowed, so the download below proceeds either way.
                prepareFile();
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    // Resume offset: the byte count last saved for this URL, or 0 when none is
                    // saved.
                    long startPos = CacheManager.getCachedValue(url) == null ? 0 : Long.valueOf(CacheManager.getCachedValue(url));
                    // Example: resuming at 4096 of a 10000-byte file sends "bytes=4096-".
                    conn.setRequestProperty("Range", "bytes=" + startPos + "-");
                    File tmpFile = new File(tempDir, fileName);
                    // Mode "rwd" writes every content update synchronously to storage. If
                    // prepareFile never created tempDir, opening the file fails with
                    // FileNotFoundException, which ends in onFailure.
                    raf = new RandomAccessFile(tmpFile, "rwd");
                    int code = conn.getResponseCode();
                    // A 200 response carries the whole body, so it is written from the start.
                    if (code == HttpURLConnection.HTTP_OK) {
                        startPos = 0;
                    }
                    raf.seek(startPos);
                    // Any other status code ends the run without calling the listener.
                    if (code == HttpURLConnection.HTTP_PARTIAL || code == HttpURLConnection.HTTP_OK) {
                        // Called directly on this background thread, unlike the other callbacks.
                        listener.onStart(DownloadTask.this);

                        is = conn.getInputStream();
                        int len, buffSize = 2048;
                        byte[] buff = new byte[buffSize];
                        long cacheTime = System.currentTimeMillis();
                        // Counts from the offset, so progress includes bytes written by earlier
                        // runs.
                        downloadedBytes = startPos;
                        while ((len = is.read(buff)) != -1) {
                            raf.write(buff, 0, len);
                            downloadedBytes += len;

                            // 每 500ms 记录一次断点位置并通知进度
                            if (System.currentTimeMillis() - cacheTime > 500) {
                                cacheTime = System.currentTimeMillis();
                                // The saved offset can trail the bytes already written by up to
                                // about 500 ms of data; a resume just rewrites that stretch.
                                CacheManager.putCachedValue(url, String.valueOf(downloadedBytes));
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The runnable reads the volatile fields when it runs, so
                                        // it may show a later count than the one at posting.
                                        // Integer division, then rounding: 4096 of 10000 bytes
                                        // gives 409600 / 10000 = 40, shown as "40%". With
                                        // totalBytes 0 the text is empty.
                                        listener.onProgress(downloadedBytes, totalBytes, totalBytes > 0 ? Math.round(downloadedBytes * 100 / totalBytes) + "%" : "");
                                    }
                                });
                            }
                        }

                        // Copy out, delete the temp file, clear the saved position so the next
                        // download of this URL starts at 0, release the URL, then notify.
                        final File file = new File(rootDir, fileName);
                        FileUtil.copyFile(tmpFile, file);
                        // Deletes only this task's temp file; the tempDir folder is shared by every
                        // task with the same rootDir and subDir.
                        tmpFile.delete();
                        CacheManager.removeCachedValue(url);
                        // Goes through getInstance; since the instance already exists, this is the
                        // manager that listed the URL.
                        DownloadManager.getInstance(UiUtil.getAppContext()).removeTask(url);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(totalBytes, totalBytes, "100%");
                                listener.onSuccess(file);
                            }
                        });
                    }
                } catch (final IOException e) {
                    // The saved offset is left in CacheManager, so a later run for this URL
                    // requests its range from there.
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure(DownloadTask.this, e);
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (raf != null) {
                            raf.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        /**
         * Requests the full resource. The temp directory is created and the file sized only on a
         * 200 response with a positive length, so the download writes into a file that already has
         * its final size.
         */
        private void prepareFile() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(5 * 1000);
                conn.setRequestMethod("GET");

                int code = conn.getResponseCode();
                LogUtils.e("FileBreakDownloader", "downloadURL=" + url);
                // getContentLength gives -1 when the length is unknown or exceeds
                // Integer.MAX_VALUE, and then totalBytes stays 0.
                int fileSize = code == 200 ? conn.getContentLength() : -1;
                if (fileSize > 0) {
                    File dir = new File(tempDir);
                    if (!dir.exists()) {
                        boolean retult = dir.mkdirs();
                        LogUtils.d("FileBreakDownloader", "mkdirs:" + retult);
                    }
                    File file = new File(dir, fileName);
                    raf = new RandomAccessFile(file, "rwd");
                    // Growing an existing partial file keeps the bytes already downloaded, so a
                    // resume does not lose them.
                    raf.setLength(fileSize);
                    totalBytes = fileSize;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
