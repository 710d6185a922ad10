/*
 * Wraps android.util.Log under the tag "GML", dropping every message unless setEnabled(true) has
 * been called; logging starts disabled.
 */
package vip.okfood.vodplayercontroller;

import android.util.Log;

/**
 * 打印工具类
 */
class Logger {

    private static final String TAG = "GML";
    private static boolean enabled = false;

    private Logger() {
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }


    public static void logVerbose(String text) {
        if (!enabled) return;
        Log.v(TAG, text);
    }

    public static void logDebug(String text) {
        if (!enabled) return;
        Log.d(TAG, text);
    }
}
