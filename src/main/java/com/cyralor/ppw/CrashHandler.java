package com.cyralor.ppw;

import android.content.Context;

import com.cyralor.ppw.util.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to a file under the app's files folder ("crash/"), logs it, and
 * hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private static CrashHandler installed;

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    /**
     * Installs the handler once; later calls do nothing. A null context is ignored.
     */
    public static synchronized void init(Context context) {
        if (installed != null || context == null) {
            return;
        }
        installed = new CrashHandler(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(installed);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            LogUtils.eWithThrowable(TAG, "uncaught exception in " + thread.getName(), throwable);
            File dir = new File(context.getFilesDir(), "crash");
            if (dir.isDirectory() || dir.mkdirs()) {
                String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".txt";
                PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, name)));
                try {
                    writer.println("thread: " + thread.getName());
                    throwable.printStackTrace(writer);
                } finally {
                    writer.close();
                }
            }
        } catch (Throwable ignored) {
            // Recording must never hide the original crash.
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
