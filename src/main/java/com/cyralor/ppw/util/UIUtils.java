package com.cyralor.ppw.util;

import android.view.View;

/**
 * UI工具类 under a third name; every member is done by {@link UiUtil}.
 */
public class UIUtils {

    public static boolean post(Runnable runnable) {
        return UiUtil.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return UiUtil.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        UiUtil.removeCallbacks(runnable);
    }

    public static View inflate(int layoutResId) {
        return UiUtil.inflateLayout(layoutResId);
    }

    public static String getString(int resId) {
        return UiUtil.getString(resId);
    }

    public static int getColor(int resId) {
        return UiUtil.getColor(resId);
    }

    public static int dip2px(float dp) {
        return UiUtil.dpToPx(dp);
    }

    public static void showToast(String text) {
        UiUtil.showToast(text);
    }

    private UIUtils() {
    }
}
