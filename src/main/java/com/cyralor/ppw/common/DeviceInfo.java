package com.cyralor.ppw.common;

import android.content.Context;

/**
 * Device id for the older login screens, taken from {@link com.cyralor.ppw.config.DeviceInfo}.
 */
public class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * Set by {@link #init(Context)}; null before.
     */
    public static String deviceId;

    /**
     * Reads (or first creates and stores) the device id.
     */
    public static void init(Context context) {
        deviceId = com.cyralor.ppw.config.DeviceInfo.loadDeviceUuid(context);
    }
}
