/*
 * Shows a two-button prompt asking the user to turn on notifications, but only on KitKat or later,
 * only when the preference flag stored under the given key is still unset, and only when the app's
 * notification app-op is not allowed. The permission check reads the op constant and the check
 * method of AppOpsManager by reflection, and treats any error as disabled. Pressing the ignore
 * button sets the flag, so the prompt does not come back for that key. The other button only opens
 * the app settings page.
 */
package com.cyralor.ppw.ui.extra;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知权限提示工具类
 */

public class NotificationPermissionHelper {
    /**
     * Reflection targets on AppOpsManager: the static op constant and the check method that
     * returns a mode instead of throwing.
     */
    private static final String OP_NAME = "OP_POST_NOTIFICATION";
    private static final String OP_CHECK_METHOD = "checkOpNoThrow";

    private NotificationPermissionHelper() {
    }

    /**
     * 显示通知提示框，如果需要显示的话
     */
    public static void showNotificationDialogIfNeeded(String key, String message) {
        showNotificationDialog(key, message, null);
    }

    /**
     * 显示通知提示框
     */
    public static void showNotificationDialog(String key, String message, final CompletionCallback callback) {
        // The key serves as both the dialog key and the preference flag. The callback runs with
        // false only when the user ignores the prompt; the settings button never calls it.
        if (!SpUtil.getBoolean(key, false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isNotificationEnabled()) {
            DialogHelper.showTwoButtonDialog(key, message, "忽略", (dialog, which) -> {
                dialog.dismiss();
                SpUtil.setBoolean(key, true);
                if (callback != null) {
                    callback.onCompleted(false);
                }
            }, "开启通知", (dialog, which) -> {
                dialog.dismiss();
                UserUtils.openAppSettings();
            });
        }
    }

    /**
     * 判断本地是否开启通知
     *
     * @return 结果
     */
    public static boolean isNotificationEnabled() {
        // Starts as true, so devices below KitKat are always reported as enabled.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Context context = UiUtil.getAppContext();
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Field field = appOpsClass.getDeclaredField(OP_NAME);
                // The field is static, so the argument passed to get is ignored.
                Integer value = (Integer) field.get(Integer.class);
                Method method = appOpsClass.getMethod(OP_CHECK_METHOD, int.class, int.class, String.class);
                // Any mode other than MODE_ALLOWED counts as disabled.
                int checkOp = (Integer) method.invoke(appOps, value, uid, pkg);
                result = (checkOp == AppOpsManager.MODE_ALLOWED);
            } catch (Throwable e) {
                result = false;
                e.printStackTrace();
            }
        }
        return result;
    }
}
