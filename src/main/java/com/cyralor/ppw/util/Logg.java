/*
 * Static logging wrappers around android.util.Log and System.out/err, all doing nothing unless the
 * enabled flag is set. The varargs overloads join their arguments through buildMessage before they
 * log.
 */
package com.cyralor.ppw.util;

import android.util.Log;

import com.cyralor.ppw.common.Configs;

public final class Logg {

    /**
     * This is copied once, when the class is initialized, from Configs.debug. Every public logging
     * method checks this copy first.
     */
    private static boolean enabled = Configs.debug;// 是否打开log

    public static void logVerbose(String tag, String message) {
        if (enabled)
            Log.v(tag, message);
    }

    /**
     * A call with one String message binds to the String overload. Calls with two or more message
     * arguments land here and are joined by buildMessage.
     */
    public static void logVerbose(String tag, Object... msgs) {
        if (enabled)
            Log.v(tag, buildMessage(msgs));
    }

    public static void logWarn(String tag, String message) {
        if (enabled)
            Log.w(tag, message);
    }

    public static void logWarn(String tag, Object... msgs) {
        if (enabled)
            Log.w(tag, buildMessage(msgs));
    }

    public static void logInfo(String tag, String message) {
        if (enabled)
            Log.i(tag, message);
    }

    public static void logInfo(String tag, Object... msgs) {
        if (enabled)
            Log.i(tag, buildMessage(msgs));
    }

    public static void logDebug(String tag, String message) {
        if (enabled)
            Log.d(tag, message);
    }

    public static void logDebug(String tag, Object... msgs) {
        if (enabled)
            Log.d(tag, buildMessage(msgs));
    }

    public static void logError(String tag, String message) {
        if (enabled)
            Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable e) {
        if (enabled)
            Log.e(tag, message, e);
    }

    public static void logError(String tag, Object... msgs) {
        if (enabled)
            Log.e(tag, buildMessage(msgs));
    }

    /**
     * Each element gets a "--" prefix, so ("start", 3, null) gives "--start--3--null". An empty
     * argument list gives an empty string, and a null array gives the fixed placeholder text.
     */
    private static String buildMessage(Object... msgs) {

        StringBuilder sb = new StringBuilder();
        if (msgs == null) {
            sb.append("no mesage.");
        } else {
            for (Object msg : msgs) {
                sb.append("--").append(msg);
            }
        }
        return sb.toString();
    }

    public static void printOut(Object msg) {
        if (enabled)
            System.out.println(msg);
    }

    public static void printErr(Object msg) {
        if (enabled)
            System.err.println(msg);
    }

    /** Same as {@link #logError(String, String)}. */
    public static void e(String tag, String message) {
        logError(tag, message);
    }
}
