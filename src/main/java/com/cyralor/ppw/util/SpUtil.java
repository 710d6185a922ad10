/*
 * Static getters and setters over SharedPreferences, always reached through
 * UiUtil.getAppContext(). Overloads without a prefName use the "AppInfo" file, opened once and
 * cached; those with a prefName open the named file on each call. Every write uses apply(), so the
 * new value can be read at once while saving to disk happens in the background.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    /**
     * Created on the first call of getPrefs and kept for the life of the process.
     */
    private static SharedPreferences prefs;

    private static SharedPreferences getPrefs(Context context) {
        // The context is used only on the first call; every caller in this class passes the app
        // context.
        if (prefs == null) {
            prefs = context.getSharedPreferences("AppInfo", Context.MODE_PRIVATE);
        }
        return prefs;
    }


    public static boolean getBoolean(String key, boolean def){
        return getPrefs(UiUtil.getAppContext()).getBoolean(key, def);
    }

    public static void setBoolean(String key, boolean value){
        getPrefs(UiUtil.getAppContext()).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String prefName, String key, boolean def){
        return UiUtil.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static void setBoolean(String prefName, String key, boolean value){
        UiUtil.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String def){
        return getPrefs(UiUtil.getAppContext()).getString(key, def);
    }

    public static void setString(String key, String value){
        getPrefs(UiUtil.getAppContext()).edit().putString(key, value).apply();
    }

    public static String getString(String prefName, String key, String def){
        return UiUtil.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void setString(String prefName, String key, String value){
        UiUtil.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * def is unboxed for getLong, so a null default throws NullPointerException; the result is
     * then boxed again.
     */
    public static Long getLong(String key, Long def) {
        return getPrefs(UiUtil.getAppContext()).getLong(key, def);
    }

    /**
     * value is unboxed, so it must not be null.
     */
    public static void setLong(String key, Long value) {
        getPrefs(UiUtil.getAppContext()).edit().putLong(key, value).apply();
    }

    /**
     * The same unboxing rule for def applies as in the two-argument form.
     */
    public static Long getLong(String prefName, String key, Long def){
        return UiUtil.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).getLong(key, def);
    }

    public static void setLong(String prefName, String key, Long value){
        UiUtil.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static void setInt(String key, int value) {
        getPrefs(UiUtil.getAppContext()).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return getPrefs(UiUtil.getAppContext()).getInt(key, def);
    }

    public static void setInt(String prefName, String key, int value) {
        UiUtil.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(String prefName, String key, int def) {
        return UiUtil.getAppContext().getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(key, def);
    }

    /**
     * Per-account fingerprint flag, under the same key that UserUtils.isFingerprintEnabled reads
     * ("<accountId>_fingerprint").
     */
    public static void setFingerprintEnabled(String accountId, boolean enabled) {
        // Goes to the default AppInfo file through setBoolean.
        setBoolean(accountId + "_fingerprint", enabled);
    }
}
