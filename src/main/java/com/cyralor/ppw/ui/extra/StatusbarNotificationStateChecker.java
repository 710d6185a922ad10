/*
 * Checks whether the app may post status bar notifications by reading an app-op through
 * AppOpsManager reflection, and prompts the user to open notification settings when it may not.
 * Each show method first reads a boolean preference under the given key. When the user taps
 * ignore, that key is set to true and the prompt under that key is not shown again. The show
 * methods differ only in whether the ignore button also calls a callback. The settings button
 * always dismisses the dialog and opens the notification settings.
 */
package com.cyralor.ppw.ui.extra;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.Util;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通知状态检测
 */
public class StatusbarNotificationStateChecker {

    /**
     * The method and field are looked up by name at runtime; if either lookup fails,
     * isNotificationEnabled reports false.
     */
    private static final String CHECK_OP_METHOD_NAME = "checkOpNoThrow";
    private static final String POST_NOTIFICATION_OP_NAME = "OP_POST_NOTIFICATION";

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private StatusbarNotificationStateChecker() {
    }

    /**
     * 判断是否开启推送通知，如果没有则提醒用户打开，点击忽略后不再提醒
     */
    public static void showNotificationDialog(final String prefKey, String msg) {
        // A missing key defaults to false, so a prompt that was never ignored is checked.
        boolean needCheck = !SpUtil.getBoolean(prefKey, false);
        // The && operators short-circuit, so the reflective check runs only when the prompt was
        // not ignored and the OS is KitKat or later; below KitKat no dialog is shown.
        if (needCheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isNotificationEnabled()) {
            DialogHelper.showAlertDialog(prefKey, msg, "忽略", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    SpUtil.setBoolean(prefKey, true);
                }
            }, "开启通知", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Util.openNotificationSettings();
                }
            });
        }
    }

    /**
     * The callback gets onResult(false) only when ignore is tapped. It is not called when the user
     * opens settings or when no dialog is shown. It must be non-null, or the ignore tap throws.
     */
    public static void showNotificationDialogWithCallback(final String prefKey, String msg, final IActionCallback callback) {
        boolean needCheck = !SpUtil.getBoolean(prefKey, false);
        if (needCheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isNotificationEnabled()) {
            DialogHelper.showAlertDialog(prefKey, msg, "忽略", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    SpUtil.setBoolean(prefKey, true);
                    callback.onResult(false);
                }
            }, "开启通知", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Util.openNotificationSettings();
                }
            });
        }
    }

    /**
     * The body is the same as showNotificationDialogWithCallback, including when the callback
     * runs.
     */
    public static void showNotificationDialogWithAction(final String prefKey, String msg, final IActionCallback callback) {
        boolean needCheck = !SpUtil.getBoolean(prefKey, false);
        if (needCheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isNotificationEnabled()) {
            DialogHelper.showAlertDialog(prefKey, msg, "忽略", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    SpUtil.setBoolean(prefKey, true);
                    callback.onResult(false);
                }
            }, "开启通知", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Util.openNotificationSettings();
                }
            });
        }
    }

    /**
     * Below KitKat this returns true without any check. From KitKat on, it returns true only when
     * the app-op check returns MODE_ALLOWED.
     */
    public static boolean isNotificationEnabled() {
        boolean isEnable = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Context context = UiUtil.getAppContext();

            // 通过反射获取通知权限状态
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_METHOD_NAME, int.class, int.class, String.class);
                Field opPostNotificationField = appOpsClass.getDeclaredField(POST_NOTIFICATION_OP_NAME);
                // The field is static, so the object passed to get is ignored and the static op
                // code is read.
                int value = (int) opPostNotificationField.get(Integer.class);
                // Any result other than MODE_ALLOWED, such as MODE_IGNORED, counts as disabled.
                isEnable = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED;
            } catch (Throwable e) {
                e.printStackTrace();
                isEnable = false;
            }
        }
        return isEnable;
    }
}
