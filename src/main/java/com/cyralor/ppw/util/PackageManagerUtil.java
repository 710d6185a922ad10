package com.cyralor.ppw.util;

import android.content.Context;

/**
 * 包信息; done by {@link AppInfo}.
 */
public class PackageManagerUtil {

    public static int getVersionCode(Context context) {
        return AppInfo.getVersionCode(context);
    }
}
