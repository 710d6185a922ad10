package com.cyralor.ppw.util;

import android.content.Context;

/**
 * 表情资源: set up once before the chat screen shows its emoji panel.
 */
public class ExpressionResource {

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
