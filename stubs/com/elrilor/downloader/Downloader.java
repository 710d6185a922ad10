// Stand-in for the missing classes of the downloader library (com.elrilor.downloader, not served;
// DownloadLog and IDownloadCallback sit in src/main/java): Downloader and Downloader.Task download a
// URL to a file over HttpURLConnection on a background thread and report to an IDownloadCallback
// on the main thread.
package com.elrilor.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class Downloader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Starts downloading url into file; the callback (may be null) hears onStart, onProgress,
     * then onComplete or onError.
     */
    public static Task download(String url, File file, IDownloadCallback callback) {
        Task task = new Task(url, file, callback);
        task.start();
        return task;
    }

    /**
     * One download. The data goes to "file.tmp" first and is renamed to file when complete.
     */
    public static class Task implements Runnable {
        private final String url;
        private final File file;
        private final IDownloadCallback callback;
        private volatile boolean canceled;
        private Thread thread;

        public Task(String url, File file, IDownloadCallback callback) {
            this.url = url;
            this.file = file;
            this.callback = callback;
        }

        public String getUrl() {
            return url;
        }

        public File getFile() {
            return file;
        }

        public boolean isCanceled() {
            return canceled;
        }

        /**
         * Stops the transfer; onError reports the cancel.
         */
        public void cancel() {
            canceled = true;
        }

        public synchronized void start() {
            if (thread == null) {
                thread = new Thread(this, "Downloader");
                thread.setDaemon(true);
                thread.start();
            }
        }

        @Override
        public void run() {
            post(() -> {
                if (callback != null) callback.onStart(this);
            });
            HttpURLConnection connection = null;
            File tmp = new File(file.getPath() + ".tmp");
            try {
                File dir = file.getAbsoluteFile().getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                DownloadLog.debug("download " + url + " -> " + file);
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                final long total = connection.getContentLength();
                long done = 0;
                long lastReport = 0;
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        if (canceled) {
                            throw new IOException("canceled");
                        }
                        out.write(buf, 0, n);
                        done += n;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= 200) {
                            lastReport = now;
                            report(done, total);
                        }
                    }
                }
                report(done, total);
                if (file.exists() && !file.delete()) {
                    throw new IOException("cannot replace " + file);
                }
                if (!tmp.renameTo(file)) {
                    throw new IOException("cannot rename " + tmp + " to " + file);
                }
                DownloadLog.debug("download complete: " + file);
                post(() -> {
                    if (callback != null) callback.onComplete(file);
                });
            } catch (final Exception e) {
                DownloadLog.error("Downloader", "download failed: " + url, e);
                tmp.delete();
                post(() -> {
                    if (callback != null) callback.onError(this, e);
                });
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /**
         * format is the share done, e.g. "42%", or the bytes so far when the size is unknown.
         */
        private void report(final long done, final long total) {
            final String format = total > 0
                    ? String.format(Locale.US, "%d%%", done * 100 / total)
                    : String.format(Locale.US, "%dB", done);
            post(() -> {
                if (callback != null) callback.onProgress(done, total, format);
            });
        }

        private static void post(Runnable r) {
            MAIN.post(r);
        }
    }
}
