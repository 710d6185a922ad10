/*
 * Reads telephony facts through one shared accessor: call state, device id, line number, network
 * and phone type, SIM operator name and SIM serial. Every getter first calls getTelephonyManager.
 * From API 23 that returns a manager only when all the listed phone permissions are granted.
 * Without a manager the getter returns its fallback, which is -1 for the int values and "" for the
 * strings. Every getter except getCallState also catches any exception from the lookup or the
 * query, prints it and returns the fallback.
 */
package com.cyralor.ppw.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;


/**
 * Telephony工具类
 */
public class TelephonyUtil {

    /**
     * Private, so the class is used only through its static methods.
     */
    private TelephonyUtil() {

    }

    /**
     * Below API 23 the service is returned directly. From API 23 the phone permissions below must
     * be granted, otherwise null is returned, so every caller must null-check. If a check throws,
     * only the denials counted before it apply.
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        TelephonyManager tm;
        // android 6.0需要动态申请敏感权限，这里权限名称需要在AndroidManifest.xml预先配置
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } else {
            // Counts the permissions that are not granted; any value above zero makes the method
            // return null below.
            int deniedCount = 0;
            try {
                String[] permissions = new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        // READ_PHONE_NUMBERS exists from API 26; below it no app holds it and READ_PHONE_STATE covers the number.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE
                };
                for (String permission : permissions) {
                    int granted = ActivityCompat.checkSelfPermission(context, permission);
                    if (granted != PackageManager.PERMISSION_GRANTED) {
                        deniedCount++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 缺少一个或一个以上危险权限，就不能获取电话System Service
            tm = deniedCount > 0 ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }

        return tm;
    }

    public static int getCallState(Context context) {
        // -1 is returned when no manager is available; unlike the other getters, an exception
        // thrown by getCallState is not caught here.
        int state = -1;
        TelephonyManager tm = getTelephonyManager(context);
        if (tm != null) {
            state = tm.getCallState();
        }
        return state;
    }

    /**
     * 返回设备的唯一标识码
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = getTelephonyManager(context);
            if (tm != null) {
                // A SecurityException or other failure is caught below and leaves the "" fallback;
                // a null returned by the manager is passed through as it is.
                deviceId = tm.getDeviceId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 返回用户的手机号码
     */
    public static String getPhoneNumber(Context context) {
        String phoneNumber = "";
        try {
            TelephonyManager tm = getTelephonyManager(context);
            if (tm != null) {
                // The manager's value is returned unchanged, so a null from getLine1Number reaches
                // the caller.
                phoneNumber = tm.getLine1Number();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    /**
     * 获取网络类型
     */
    public static int getNetworkType(Context context) {
        int networkType = -1;
        try {
            TelephonyManager tm = getTelephonyManager(context);
            if (tm != null) {
                // The value is one of the TelephonyManager.NETWORK_TYPE_ constants; -1 means no
                // manager was available.
                networkType = tm.getNetworkType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkType;
    }

    /**
     * 获取手机的类型
     */
    public static int getPhoneType(Context context) {
        int phoneType = -1;
        try {
            TelephonyManager tm = getTelephonyManager(context);
            if (tm != null) {
                // One of the TelephonyManager.PHONE_TYPE_ constants, or -1 without a manager.
                phoneType = tm.getPhoneType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneType;
    }

    /**
     * 获取SIM卡运营商名字
     */
    public static String getSimOperatorName(Context context) {
        String simOperatorName = "";
        try {
            TelephonyManager tm = getTelephonyManager(context);
            // The operator name is read only when the SIM reports SIM_STATE_READY; an absent,
            // locked or not-ready SIM keeps "".
            if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                simOperatorName = tm.getSimOperatorName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return simOperatorName;
    }

    /**
     * 返回SIM卡的序列号
     */
    public static String getSimSerialNumber(Context context) {
        String simSerialNumber = "";
        try {
            TelephonyManager tm = getTelephonyManager(context);
            if (tm != null) {
                // As in getDeviceId, a null from the manager is returned as it is and any
                // exception leaves "".
                simSerialNumber = tm.getSimSerialNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return simSerialNumber;
    }

}
