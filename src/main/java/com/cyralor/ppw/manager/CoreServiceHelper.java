/*
 * Lazily creates one process-wide helper that records the current process id when built and logs
 * it on start and stop. getInstance uses a compare-and-set retry loop, so concurrent first callers
 * all receive the same object, and only the first caller's Context is kept.
 */
package com.cyralor.ppw.manager;

import android.content.Context;

import com.cyralor.ppw.util.LogUtils;

import java.util.concurrent.atomic.AtomicReference;

public class CoreServiceHelper {

    private static final String TAG = "CoreServiceHelper";

    private static final AtomicReference<CoreServiceHelper> INSTANCE = new AtomicReference<>();

    private int pid;
    private Context context;

    public static CoreServiceHelper getInstance(Context context) {
        for (; ; ) {
            CoreServiceHelper current = INSTANCE.get();
            if (current != null) {
                return current;
            }
            current = new CoreServiceHelper(context);
            // If another thread stored its instance first, this new object is discarded and the
            // loop re-reads the stored one. A later caller's Context never replaces the kept one.
            if (INSTANCE.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    private CoreServiceHelper(Context context) {
        this.context = context;
        this.pid = android.os.Process.myPid();
    }

    public void start() {
        LogUtils.e(TAG, "start: pid=" + pid);
    }

    public void stop() {
        LogUtils.e(TAG, "stop: pid=" + pid);
    }
}
