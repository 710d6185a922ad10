package com.cyralor.ppw.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * PreferenceHelper
 */
public class PreferenceHelper {

    private PreferenceHelper() {
    }

    /**
     * @param key 应该用class的名字来标识是否第一次
     */
    public static boolean isFirstTime(Activity activity, final String key) {
        // True until saveBoolean stores true under key; the Activity only opens the
        // preferences file.
        SharedPreferences params = getPrefs(activity);
        return !params.getBoolean(key, false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor prefs = getPrefs(context).edit();
        prefs.putBoolean(key, value);
        prefs.apply();
    }

    /**
     * All keys share one private file named after the package.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
