/*
 * Routes app log calls to two sinks: each call first records the entry in the LoggerPager
 * in-memory list, whatever the switch below says, and only when the switch is on also writes it to
 * Logcat or to standard out/err. Each level has a String overload and a varargs overload, and the
 * varargs form flattens its arguments with joinMessages before handing them to both sinks.
 * printOut and printErr record their entries at error level under the fixed tags "System.out" and
 * "System.err".
 */
package com.cyralor.ppw.util;

import android.util.Log;

import com.cyralor.ppw.config.AppConfig;

/**
 * 运行日志工具类，提供了向 Logcat、System.out、System.err 打印运行日志的方法，并同步记录到 LoggerPager
 */
public final class LogUtils {

    /**
     * Starts from the app config flag and can be flipped at runtime with setEnabled. It gates only
     * Logcat and console output, not the LoggerPager record, which is added before the check.
     */
    private static boolean enabled = AppConfig.logEnable;

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void v(String tag, String message) {
        LoggerPager.getInstance().addLog(Log.VERBOSE,tag,message);
        if (enabled) {
            // Null is replaced with the text "null" only for Logcat; the LoggerPager entry above
            // was already added with the raw value.
            if(message == null){
                message = "null";
            }
            Log.v(tag, message);
        }
    }

    public static void v(String tag, Object... message) {
        // When enabled, joinMessages runs twice, once for each sink, so each argument's toString
        // is called twice.
        LoggerPager.getInstance().addLog(Log.VERBOSE,tag,joinMessages(message));
        if (enabled) {
            Log.v(tag, joinMessages(message));
        }
    }

    public static void w(String tag, String message) {
        LoggerPager.getInstance().addLog(Log.WARN,tag,message);
        if (enabled) {
            if(message == null){
                message = "null";
            }
            Log.w(tag, message);
        }
    }

    public static void w(String tag, Object... message) {
        LoggerPager.getInstance().addLog(Log.WARN,tag,joinMessages(message));
        if (enabled) {
            Log.w(tag, joinMessages(message));
        }
    }

    public static void i(String tag, String message) {
        LoggerPager.getInstance().addLog(Log.INFO,tag,message);
        if (enabled) {
            if(message == null){
                message = "null";
            }
            Log.i(tag, message);
        }
    }

    public static void i(String tag, Object... message) {
        LoggerPager.getInstance().addLog(Log.INFO,tag,joinMessages(message));
        if (enabled) {
            Log.i(tag, joinMessages(message));
        }
    }

    public static void d(String tag, String message) {
        LoggerPager.getInstance().addLog(Log.DEBUG,tag,message);
        if (enabled) {
            if(message == null){
                message = "null";
            }
            Log.d(tag, message);
        }
    }

    public static void d(String tag, Object... message) {
        LoggerPager.getInstance().addLog(Log.DEBUG,tag,joinMessages(message));
        if (enabled) {
            Log.d(tag, joinMessages(message));
        }
    }

    public static void e(String tag, String message) {
        LoggerPager.getInstance().addLog(Log.ERROR,tag,message);
        if (enabled) {
            if(message == null){
                message = "null";
            }
            Log.e(tag, message);
        }
    }

    public static void eWithThrowable(String tag, String message, Throwable t) {
        LoggerPager.getInstance().addLog(Log.ERROR,tag,message);
        if (enabled) {
            if(message == null){
                message = "null";
            }
            // The given throwable becomes the cause of a new Throwable, so Logcat prints an extra
            // outer trace from this point; the LoggerPager entry keeps only the message, not the
            // trace.
            Log.e(tag, message, new Throwable(t));
        }
    }

    public static void e(String tag, Object... message) {
        LoggerPager.getInstance().addLog(Log.ERROR,tag,joinMessages(message));
        if (enabled) {
            Log.e(tag, joinMessages(message));
        }
    }

    /**
     * Prefixes every argument with "--", so ("a", 1, null) becomes "--a--1--null". A null array
     * gives a fixed placeholder text, and an empty array gives an empty string.
     */
    private static String joinMessages(Object... message) {
        StringBuilder sb = new StringBuilder();
        if (message == null)
            sb.append("no mesage.");
        else {
            for (Object string : message) {
                sb.append("--");
                sb.append(string);
            }
        }

        return sb.toString();
    }


    public static void printOut(Object value) {
        // String.valueOf turns null into "null"; console entries are recorded with ERROR level
        // even for standard output.
        LoggerPager.getInstance().addLog(Log.ERROR,"System.out",String.valueOf(value));
        if (enabled) {
            System.out.println(value);
        }
    }

    public static void printErr(Object value) {
        LoggerPager.getInstance().addLog(Log.ERROR,"System.err",String.valueOf(value));
        if (enabled) {
            System.err.println(value);
        }
    }

    /** Same as {@link #w(String, String)}. */
    public static void warn(String tag, String message) {
        w(tag, message);
    }

    /** Same as {@link #d(String, String)}. */
    public static void log(String tag, String message) {
        d(tag, message);
    }

    public static void bTag(String tag, String message) {
        d(tag, message);
    }
}
