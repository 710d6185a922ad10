/*
 * Starts HTTP GET downloads, each on its own thread, and tracks them in two static maps that are
 * only touched under the DownloadManager2.class lock: tasksByUrl stops a second start of the same
 * URL, and callsById lets cancel find the OkHttp Call by task id. start registers the task and its
 * call. runTask then executes the call, streams the body into the temp file, renames it onto the
 * destination and calls finish to drop both entries. Callback events go through post to the main
 * thread, so they arrive in the order they were posted.
 */
package com.cyralor.ppw.manager;

import android.os.Handler;
import android.os.Looper;

import com.cyralor.ppw.interf.DownloadCallback;
import com.cyralor.ppw.manager.network.HttpClient;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.TextUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载 over the shared OkHttp client. A file is written to "&lt;dest&gt;.tmp" and renamed when
 * complete. With a callback the file goes to the download directory under the URL's file name;
 * onStart, onProgress, onComplete and onError run on the main thread. A URL that is already being
 * downloaded is not started twice until remove/removeTask forgets it.
 */
public class DownloadManager2 {

    /**
     * incrementAndGet makes the first id 1, so a real task id is never -1, the value start returns
     * when nothing was started.
     */
    private static final AtomicLong ids = new AtomicLong();
    /**
     * Keyed by URL, not by destination: a second start of the same URL returns -1 while this entry
     * exists, even with a different destPath.
     */
    private static final Map<String, DownloadTask> tasksByUrl = new HashMap<>();
    private static final Map<Long, Call> callsById = new HashMap<>();
    private static Handler mainHandler;

    private DownloadManager2() {
    }

    /**
     * Downloads to destPath with nobody listening; returns the task id, or -1 when not started.
     */
    public static long download(String url, String destPath) {
        return start(url, destPath, null);
    }

    /**
     * Downloads to the download directory; returns the task id, or -1 when not started.
     */
    public static long download(String url, DownloadCallback callback) {
        // The directory and the file name are joined as plain strings; no separator is added here.
        return start(url, FileUtil.getDownloadDir() + TextUtil.getFileName(url), callback);
    }

    public static void cancel(long id) {
        Call call;
        // Only the map lookup is done under the lock; Call.cancel runs outside it. The cancelled
        // execute or body read then fails with an IOException, and runTask takes its error path.
        // An unknown or finished id finds null and does nothing.
        synchronized (DownloadManager2.class) {
            call = callsById.remove(id);
        }
        if (call != null) call.cancel();
    }

    public static void remove(String url) {
        removeTask(url);
    }

    /**
     * Drops both entries but does not cancel a running call; its thread keeps writing and later
     * removes the same entries again.
     */
    public static synchronized void removeTask(String url) {
        DownloadTask task = tasksByUrl.remove(url);
        if (task != null) callsById.remove(task.getId());
    }

    private static long start(String url, String destPath, final DownloadCallback callback) {
        if (url == null || destPath == null) return -1;
        final DownloadTask task;
        final Call call;
        synchronized (DownloadManager2.class) {
            // The check and the two puts sit in one synchronized block, so two threads starting
            // the same URL cannot both pass.
            if (tasksByUrl.containsKey(url)) return -1;
            // The id is taken before newCall can fail, so ids returned to callers may skip
            // numbers.
            task = new DownloadTask(ids.incrementAndGet(), url, destPath);
            try {
                // Request.Builder.url throws IllegalArgumentException for a malformed URL; nothing
                // is registered then, so the same URL can be tried again.
                call = HttpClient.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).get().build());
            } catch (IllegalArgumentException e) {
                // The error is posted, so onError reaches the main thread after start has already
                // returned -1; the task it carries has an id no caller received.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) reportError(callback, task, e);
                    }
                });
                return -1;
            }
            tasksByUrl.put(url, task);
            callsById.put(task.getId(), call);
        }
        // One plain thread per download, named with the task id.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runTask(task, call, callback);
            }
        }, "DownloadManager2-" + task.getId()).start();
        return task.getId();
    }

    private static void runTask(final DownloadTask task, Call call, final DownloadCallback callback) {
        final File dest = new File(task.getDestPath());
        File temp = new File(task.getDestPath() + ".tmp");
        Response response = null;
        try {
            File dir = dest.getParentFile();
            // The result of mkdirs is not checked; a failure surfaces when FileOutputStream opens
            // the temp file.
            if (dir != null && !dir.exists()) dir.mkdirs();
            // Blocks this background thread until the response headers arrive.
            response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                // Thrown so that a non-2xx reply takes the same catch path as I/O errors, which
                // deletes the temp file.
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            // onStart is posted only after a successful status, before any byte is written. Both
            // overloads are called because DownloadTask extends DownloadManager.DownloadTask.
            post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onStart(task);
                        callback.onStart((DownloadManager.DownloadTask) task);
                    }
                }
            });
            ResponseBody body = response.body();
            // contentLength is -1 when the server sends no length; percent then reports "0%".
            final long total = body.contentLength();
            InputStream in = body.byteStream();
            // Opening the temp file truncates whatever an earlier attempt left there, so every
            // download starts from byte 0.
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                long lastReport = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    long now = System.currentTimeMillis();
                    // At most one progress post per 500 ms. Because lastReport starts at 0, the
                    // first chunk always reports. Chunks at t, t+200 and t+600 post at t and t+600
                    // only.
                    if (callback != null && now - lastReport > 500) {
                        lastReport = now;
                        // A final copy is taken because done keeps changing after the runnable is
                        // posted.
                        final long current = done;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(current, total, percent(current, total));
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            // An existing destination is deleted first, because File.renameTo does not replace an
            // existing target on every platform.
            if (dest.exists()) dest.delete();
            if (!temp.renameTo(dest)) {
                throw new IOException("cannot move " + temp + " to " + dest);
            }
            // finish runs before onComplete is posted, so by the time the callback runs the same
            // URL can already be started again.
            finish(task);
            if (callback != null) {
                final long size = dest.length();
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A final 100% progress is always posted, whatever the 500 ms throttle
                        // held back.
                        callback.onProgress(size, size, "100%");
                        callback.onComplete(dest);
                    }
                });
            }
        } catch (final Exception e) {
            // This path covers HTTP errors, cancellation, I/O errors and a failed rename. Only the
            // temp file is deleted.
            temp.delete();
            synchronized (DownloadManager2.class) {
                callsById.remove(task.getId());
            }
            // A URL that failed stays registered until remove/removeTask, as the callers do.
            if (callback == null) {
                // Without a callback there is no listener to call remove later, so the URL is
                // freed here. With a callback the URL stays blocked until remove or removeTask.
                removeTask(task.getUrl());
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        reportError(callback, task, e);
                    }
                });
            }
        } finally {
            // Runs on success and failure alike, so the connection is released in both cases.
            if (response != null) response.close();
        }
    }

    /**
     * Callers implement either the DownloadTask or the DownloadManager.DownloadTask form of the
     * callback; both are called.
     */
    private static void reportError(DownloadCallback callback, DownloadTask task, Exception e) {
        // The same task and exception go to both overloads, in this order.
        callback.onError(task, e);
        callback.onError((DownloadManager.DownloadTask) task, e);
    }

    private static synchronized void finish(DownloadTask task) {
        tasksByUrl.remove(task.getUrl());
        callsById.remove(task.getId());
    }

    private static String percent(long current, long total) {
        // Integer division rounds down: 1500 of 4000 bytes gives 150000 / 4000 = 37, so "37%". A
        // total of 0 or -1 gives "0%".
        return total > 0 ? (current * 100 / total) + "%" : "0%";
    }

    /**
     * synchronized so the Handler is created only once; it is bound to the main Looper whatever
     * thread calls first.
     */
    private static synchronized void post(Runnable runnable) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }
}
