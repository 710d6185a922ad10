// Stand-in for the openinstall SDK's manifest reader (com.fm.openinstall, missing here): reads an
// application <meta-data> value from the manifest through PackageManager.
package com.fm.openinstall.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class ManifestReader {

    private static Bundle metaData;

    /**
     * Forgets the values read before, so the next getMetaData reads the manifest again.
     */
    public static void init() {
        metaData = null;
    }

    /**
     * The meta-data value under key as a string, or null when missing.
     */
    public static String getMetaData(Context context, String key) {
        try {
            if (metaData == null) {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                metaData = info.metaData == null ? new Bundle() : info.metaData;
            }
            Object value = metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            OpenInstallLog.w("getMetaData: " + e.getMessage());
            return null;
        }
    }
}
