/*
 * Collects screen, locale, identifier and hardware details into public static fields that the rest
 * of the app reads directly. init runs the steps in a fixed order: display metrics, locale, IMEI,
 * MAC, UUID, brand, model, OS version and screen-size class. It logs a summary last, so the
 * summary sees the filled fields. Until init runs, numeric fields hold -1 and string fields hold
 * null. Values reflect the moment init last ran; rotation or locale changes afterwards are not
 * picked up.
 */
package com.cyralor.ppw.config;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 获取设备和系统相关信息
 */
public final class DeviceInfo {

    private static final String TAG = "DeviceInfo";

    /**
     * -1 marks a metric not yet read; readScreenMetrics sets all six screen fields from one
     * DisplayMetrics snapshot.
     */
    public static int screenHeightPixels = -1;
    public static int screenWidthPixels = -1;
    /**
     * The same width, under the name the video screens read.
     */
    public static int screenWidth = -1;
    public static float screenDensity = -1f;
    public static int screenDensityDpi = -1;
    public static float screenScaledDensity = -1f;

    public static String deviceUUID;

    public static String systemVersion;

    /**
     * Set from Locale.getDefault().toString(), which joins language and country with an
     * underscore, for example zh_CN.
     */
    public static String systemLocale = null;

    /**
     * deviceIMEI stays null if the read throws SecurityException. After init, deviceMac holds a
     * MAC string, the 02:00:00:00:00:00 placeholder or empty text. Brand, model and systemVersion
     * fall back to the device_get_fail string rather than null. deviceType is always pad or phone.
     */
    public static String deviceIMEI;
    public static String deviceMac;
    public static String deviceBrand;
    public static String deviceModel;
    public static String deviceType;

    /**
     * 初始化程序运行时设备信息
     */
    public static void init(Context context) {
        // 获取屏幕尺寸信息
        readScreenMetrics(context);
        // 获取系统语言信息
        systemLocale = Locale.getDefault().toString();
        // 获取设备IMEI
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The IMEI is read before the MAC, UUID, brand and type steps; when it cannot be read,
        // deviceIMEI stays null and the remaining steps still run.
        try {
            // getDeviceId needs the phone-state permission; without it the platform throws
            // SecurityException, which is caught below.
            deviceIMEI = telManager.getDeviceId();
        } catch (SecurityException e) {
            LogUtils.d(TAG, "deviceIMEI unavailable: " + e.getMessage());
        }
        // 获取设备MAC地址
        loadMacAddress(context);
        // 获取设备UUID
        loadDeviceUuid(context);
        // 获取手机品牌
        loadBrand();
        // 获取手机型号
        loadModel();
        // 获取系统版本
        loadSystemVersion();
        // 获取设备类型
        loadDeviceType(context);
        //记录设备信息
        logDeviceInfo();
    }

    /**
     * 获取设备UUID,算法如下:
     * 1: 优先读取sharedpreference中保存的ID
     * 2: 没有时获取Settings.Secure.ANDROID_ID，获取失败或为null时由UUID.randomUUID()生成随机ID
     * 3: 去掉分隔符'-'并转为小写后存入sharedpreference
     */
    public static String loadDeviceUuid(Context context) {
        String deviceId = "";
        String id = SpUtil.getString("key_device_uuid", null);
        // A stored id always wins, so the value stays stable across launches; only a missing or
        // empty preference leads to a new one.
        if (!TextUtils.isEmpty(id)) {
            deviceId = id;
        } else {
            try {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Throwable e) {
                deviceId = UUID.randomUUID().toString();
            }
            // Both a thrown lookup and a null ANDROID_ID fall back to a random UUID, so deviceId
            // is never null at the replace call.
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
            }
            // Example: 123e4567-e89b-12d3-a456-426614174000 becomes the 32-character
            // 123e4567e89b12d3a456426614174000 before it is stored.
            deviceId = deviceId.replace("-", "").toLowerCase();
            SpUtil.setString("key_device_uuid", deviceId);
        }
        LogUtils.d(TAG, "deviceUUID=" + deviceId);
        // Sets the shared field as well as returning the id, so calling this outside init also
        // refreshes deviceUUID.
        deviceUUID = deviceId;
        return deviceId;
    }

    /**
     * 读取屏幕尺寸等信息
     */
    private static void readScreenMetrics(Context context) {
        // DisplayMetrics reflects the orientation at call time, so width and height are swapped if
        // init runs in landscape.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenHeightPixels = displayMetrics.heightPixels;
        screenWidthPixels = displayMetrics.widthPixels;
        screenWidth = screenWidthPixels;
        screenDensity = displayMetrics.density;
        screenDensityDpi = displayMetrics.densityDpi;
        screenScaledDensity = displayMetrics.scaledDensity;
    }

    /**
     * 打印手机设备的信息
     */
    private static void logDeviceInfo() {
        // Only fields filled by earlier init steps are logged; brand, model, OS version and device
        // type are loaded but not printed here.
        LogUtils.i(TAG, "----------DeviceInfo start----------");
        LogUtils.i(TAG, "DEBUG:", AppConfig.logEnable);
        LogUtils.i(TAG, "screenHeightPixels:", screenHeightPixels,
                ", screenWidthPixels:", screenWidthPixels);
        LogUtils.i(TAG, "screenDensity:", screenDensity,
                ", screenDensityDpi:", screenDensityDpi,
                ", screenScaledDensity:", screenScaledDensity);
        LogUtils.i(TAG, "systemLastLocale:", systemLocale);
        LogUtils.i(TAG, "deviceIMEI:", deviceIMEI, " , deviceMAC:", deviceMac, " , deviceUUID:", deviceUUID);
        LogUtils.i(TAG, "----------DeviceInfo end----------");
    }

    /**
     * 获取mac地址
     */
    private static void loadMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
            deviceMac = wifiManager.getConnectionInfo().getMacAddress();
        }
        // 02:00:00:00:00:00 is the fixed placeholder newer Android releases return from
        // WifiInfo.getMacAddress. That value, or a null or empty result, triggers the
        // network-interface scan instead.
        if (("02:00:00:00:00:00".equals(deviceMac) || TextUtils.isEmpty(deviceMac))) {
            deviceMac = readWlanMacAddress();
        }
    }

    /**
     * 读取wlan0的MAC 地址
     */
    private static String readWlanMacAddress() {
        // Returned as is when no interface is named wlan0 (case ignored), when it has no hardware
        // address, or when enumeration throws.
        String macAddress = "02:00:00:00:00:00";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = nif.getHardwareAddress();
                    if (mac == null) {
                        return macAddress;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // %02X prints a byte's unsigned value as two upper-case hex digits. So
                        // bytes {0x0A, (byte)0xFF} give 0A:FF:, and the trailing colon is dropped
                        // below to give 0A:FF.
                        buf.append(String.format("%02X:", aMac));
                    }
                    // An empty address array leaves buf empty, so nothing is deleted and an empty
                    // string is returned rather than the placeholder.
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    macAddress = buf.toString();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return macAddress;
    }

    /**
     * 手机品牌
     */
    private static void loadBrand() {
        String model = Build.BRAND;
        // When TextUtil.isEmptyOrNull reports the value missing, the localized device_get_fail
        // text is stored. loadModel and loadSystemVersion follow the same rule for their own
        // fields.
        if (!TextUtil.isEmptyOrNull(model)) {
            deviceBrand = model;
        } else {
            deviceBrand = UiUtil.getString(R.string.device_get_fail);
        }
    }

    /**
     * 手机型号
     */
    private static void loadModel() {
        String model = Build.MODEL;
        if (!TextUtil.isEmptyOrNull(model)) {
            deviceModel = model;
        } else {
            deviceModel = UiUtil.getString(R.string.device_get_fail);
        }
    }

    /**
     * 系统版本号
     */
    private static void loadSystemVersion() {
        String osVersion = Build.VERSION.RELEASE;
        if (!TextUtil.isEmptyOrNull(osVersion)) {
            systemVersion = osVersion;
        } else {
            systemVersion = UiUtil.getString(R.string.device_get_fail);
        }
    }

    /**
     * 设备类型
     */
    private static void loadDeviceType(Context context) {
        boolean flag = false;
        try {
            int large = Configuration.SCREENLAYOUT_SIZE_LARGE;
            Configuration configuration = context.getResources().getConfiguration();
            // The mask keeps only the size class (UNDEFINED 0, SMALL 1, NORMAL 2, LARGE 3, XLARGE
            // 4). For example, LARGE 3 and XLARGE 4 give pad, while NORMAL 2 or UNDEFINED 0 give
            // phone.
            int layout = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            if (layout >= large) {
                flag = true;
            }
        } catch (Exception e) {
            // 读取失败时按手机处理
        }
        if (flag) {
            deviceType = "pad";
        } else {
            deviceType = "phone";
        }
    }
}
