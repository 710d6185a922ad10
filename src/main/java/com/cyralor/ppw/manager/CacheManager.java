package com.cyralor.ppw.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyralor.ppw.MyApp;

/**
 * Small persistent key/value cache (SharedPreferences file "download_cache"); DownloadManager
 * keeps each URL's resume position here.
 */
class CacheManager {

    private static final String PREFS_NAME = "download_cache";

    private CacheManager() {
    }

    private static SharedPreferences prefs() {
        Context context = MyApp.getInstance();
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or null when there is none.
     */
    static String getCachedValue(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    static void putCachedValue(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().putString(key, value).commit();
    }

    static void removeCachedValue(String key) {
        SharedPreferences prefs = prefs();
        if (prefs != null) prefs.edit().remove(key).commit();
    }
}
