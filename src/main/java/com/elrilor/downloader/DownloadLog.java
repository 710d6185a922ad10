/*
 * Wraps android.util.Log and the standard output streams behind one static on/off switch, and
 * every method drops its output while the switch is off. The one-argument debug, info and error
 * methods use the fixed tag "Downloader" and delegate to the tagged versions. The Object varargs
 * overloads join their arguments through buildMessage before logging.
 */
package com.elrilor.downloader;

import android.util.Log;

final class DownloadLog {
    /**
     * Starts true, so output is produced until setEnabled(false) is called; every method reads it
     * without synchronization.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        DownloadLog.enabled = enabled;
    }

    /**
     * Passing the message as a String selects the String overload, not the varargs one, so the
     * text is logged unchanged.
     */
    public static void debug(String msg) {
        debug("Downloader", msg);
    }

    public static void info(String msg) {
        info("Downloader", msg);
    }

    public static void error(String msg) {
        error("Downloader", msg);
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    public static void verbose(String tag, Object... msg) {
        if (enabled) {
            Log.v(tag, buildMessage(msg));
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static void warn(String tag, Object... msg) {
        if (enabled) {
            Log.w(tag, buildMessage(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void info(String tag, Object... msg) {
        if (enabled) {
            Log.i(tag, buildMessage(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void debug(String tag, Object... msg) {
        if (enabled) {
            Log.d(tag, buildMessage(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable th) {
        if (enabled) {
            Log.e(tag, msg, th);
        }
    }

    public static void error(String tag, Object... msg) {
        if (enabled) {
            Log.e(tag, buildMessage(msg));
        }
    }

    private static String buildMessage(Object... msg) {
        StringBuilder logBuf = new StringBuilder();
        // Reached only when a null array is passed explicitly; an empty array gives an empty
        // string instead.
        if (msg == null) {
            logBuf.append("no mesage.");
        } else {
            for (Object obj : msg) {
                // Each element gets a "--" prefix, so the arguments ("a", 5) give "--a--5", and a
                // null element prints as "null".
                logBuf.append("--").append(obj);
            }
        }
        return logBuf.toString();
    }

    /**
     * Writes to standard output rather than logcat, still gated by the same switch.
     */
    public static void printOut(Object obj) {
        if (enabled) {
            System.out.println(obj);
        }
    }

    public static void printErr(Object obj) {
        if (enabled) {
            System.err.println(obj);
        }
    }
}
