// Stand-in for the Sensors Analytics SDK's SensorsDataUtils (not served): getActivityTitle gives
// the Activity's title, or its manifest label when the title is empty.
package com.sensorsdata.analytics.android.sdk.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class SensorsDataUtils {

    public static String getActivityTitle(Activity activity) {
        if (activity == null) {
            return null;
        }
        CharSequence title = activity.getTitle();
        if (!TextUtils.isEmpty(title)) {
            return title.toString();
        }
        try {
            PackageManager pm = activity.getPackageManager();
            ActivityInfo info = pm.getActivityInfo(activity.getComponentName(), 0);
            CharSequence label = info.loadLabel(pm);
            return label == null ? null : label.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
