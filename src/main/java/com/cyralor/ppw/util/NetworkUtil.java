package com.cyralor.ppw.util;

import android.content.Context;

/**
 * 网络状态; done by {@link NetworkUtils}.
 */
public class NetworkUtil {

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifiConnected(context);
    }
}
