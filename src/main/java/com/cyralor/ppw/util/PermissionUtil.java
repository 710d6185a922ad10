/*
 * Checks runtime permissions against the app context obtained from UiUtil. Below API 23 every
 * permission counts as granted, so the denied lists come back empty and isPermissionDenied returns
 * false. getRequiredPermissions filters a fixed list of eight permissions down to the denied ones.
 * The no-argument getDeniedPermissions runs that already filtered array through the same check
 * once more, giving the same set.
 */
package com.cyralor.ppw.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * 获取未经授权的permission，返回字符串数组。如果为空，说明permission的授权信息至少已经不需要再弹对话框了
     */
    public static String[] getDeniedPermissions(String[] permissions) {
        // Null or empty input produces an empty array, never null.
        List<String> deniedList = new ArrayList<>();
        if (permissions != null
                && permissions.length >= 1) {
            // Context.checkSelfPermission exists only from API 23, so the version guard is needed
            // before calling it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // api >= 23 则检查当下的权限，否则视为已授权
                for (String permission : permissions) {
                    if (PackageManager.PERMISSION_DENIED == UiUtil.getAppContext().checkSelfPermission(permission)) {
                        deniedList.add(permission);
                    }
                }
            }
        }
        return deniedList.toArray(new String[deniedList.size()]);
    }

    /**
     * Returns false for a null permission as well as on pre-23 devices.
     */
    public static boolean isPermissionDenied(String permission) {
        if (permission != null
                && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return PackageManager.PERMISSION_DENIED == UiUtil.getAppContext().checkSelfPermission(permission);
        } else {
            return false;
        }
    }

    public static boolean isAllGranted(int[] grantResults) {
        // An empty results array counts as all granted. Otherwise one PERMISSION_DENIED (-1) entry
        // is enough to fail, so {0, -1} gives false.
        if (grantResults.length >= 1) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    // 返回未经授权的权限列表。如果列表为空，则说明至少同意了权限
    public static String[] getRequiredPermissions() {
        String[] requiredPermissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_LOGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.GET_ACCOUNTS
        };

        // Only the still-denied subset of the list is returned, so an empty array means nothing
        // needs to be requested.
        return PermissionUtil.getDeniedPermissions(requiredPermissions);
    }


    public static boolean allGranted(int[] grantResults) {
        return isAllGranted(grantResults);
    }

    /** The app's required permissions that are not granted yet. */
    public static String[] getDeniedPermissions() {
        return getDeniedPermissions(getRequiredPermissions());
    }
}
