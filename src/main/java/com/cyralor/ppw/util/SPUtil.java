package com.cyralor.ppw.util;

/**
 * SharedPreferences 存取 under another name; the store is {@link SpUtil}'s.
 */
public class SPUtil {

    public static String getString2(String key, String def) {
        return SpUtil.getString(key, def);
    }

    public static void putString2(String key, String value) {
        SpUtil.setString(key, value);
    }

    public static boolean getBoolean2(String key, boolean def) {
        return SpUtil.getBoolean(key, def);
    }

    public static void putBoolean2(String key, boolean value) {
        SpUtil.setBoolean(key, value);
    }

    public static int getInt(String key, int def) {
        return SpUtil.getInt(key, def);
    }

    public static int getInt2(String key, int def) {
        return SpUtil.getInt(key, def);
    }

    public static void putInt(String key, int value) {
        SpUtil.setInt(key, value);
    }
}
