package com.cyralor.ppw.util;

import android.content.Context;

/**
 * 加载状态: set up by the live chat screen before its list loads.
 */
public class LoadingUtil {

    private static Context appContext;

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static boolean isInitialized() {
        return appContext != null;
    }
}
