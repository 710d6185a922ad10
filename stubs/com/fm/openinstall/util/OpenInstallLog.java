// Stand-in for the openinstall SDK's log helper (com.fm.openinstall, missing here): d() logs only
// with debugMode on, w() always.
package com.fm.openinstall.util;

import android.util.Log;

public class OpenInstallLog {
    private static final String TAG = "OpenInstall";

    public static boolean debugMode = false;

    public static void d(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
