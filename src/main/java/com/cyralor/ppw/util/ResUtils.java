/*
 * Reads string and string-array resources by id by delegating to UiUtil.
 */
package com.cyralor.ppw.util;

/**
 * 资源读取; done by {@link UiUtil}.
 */
public class ResUtils {

    public static String getString(int resId) {
        return UiUtil.getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return UiUtil.getStringArray(resId);
    }
}
