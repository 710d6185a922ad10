package com.cyralor.ppw.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

/**
 * UI工具类 under the name part of the code uses; every member is done by {@link UiUtil}.
 */
public class UIUtil {

    public static Context getContext() {
        return UiUtil.getAppContext();
    }

    public static Looper getMainLooper() {
        return UiUtil.getMainLooper();
    }

    public static boolean post(Runnable runnable) {
        return UiUtil.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return UiUtil.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        UiUtil.removeCallbacks(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        UiUtil.runOnUiThread(runnable);
    }

    public static View inflate(int layoutResId) {
        return UiUtil.inflateLayout(layoutResId);
    }

    public static View inflateLayout(int layoutResId) {
        return UiUtil.inflateLayout(layoutResId);
    }

    public static String getString(int resId) {
        return UiUtil.getString(resId);
    }

    public static String getString3(int resId) {
        return UiUtil.getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return UiUtil.getStringArray(resId);
    }

    /** Same as {@link #getStringArray(int)}. */
    public static String[] c(int resId) {
        return UiUtil.getStringArray(resId);
    }

    public static int getColor(int resId) {
        return UiUtil.getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return UiUtil.getDrawable(resId);
    }

    public static int getDimen(int resId) {
        return UiUtil.getDimensionPixelSize(resId);
    }

    public static int dp2px(float dp) {
        return UiUtil.dpToPx(dp);
    }

    public static int dip2px(float dp) {
        return UiUtil.dpToPx(dp);
    }

    public static void showToast(String text) {
        UiUtil.showToast(text);
    }

    public static void showToast(String text, int gravity) {
        UiUtil.showToastWithDuration(text, gravity);
    }

    public static void showToastWithGravity(String text, int gravity) {
        UiUtil.showToastWithDuration(text, gravity);
    }

    public static void showToastRes(int resId) {
        UiUtil.showToastResource(resId);
    }

    public static void toast(String text) {
        UiUtil.showToast(text);
    }

    public static void toastWithGravity(String text, int gravity) {
        UiUtil.showToastWithDuration(text, gravity);
    }

    /** Shakes an input to point at it (R.anim.shake). */
    public static void shake(View view) {
        UiUtil.shakeView(view);
    }

    public static void shakeInput(EditText input) {
        UiUtil.shakeView(input);
    }

    /** An empty input is shaken to point at it. */
    public static void warnEmptyInput(EditText input) {
        UiUtil.shakeView(input);
    }

    private UIUtil() {
    }
}
