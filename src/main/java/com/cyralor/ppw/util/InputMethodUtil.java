/*
 * Each hide method calls the same KeyboardUtils hide method and passes back its boolean, and each
 * show method calls the same show method, so either name in a pair behaves identically.
 */
package com.cyralor.ppw.util;

import android.view.View;

/**
 * 软键盘 under another name; done by {@link KeyboardUtils}.
 */
public class InputMethodUtil {

    public static boolean hideSoftInput(View view) {
        return KeyboardUtils.hideKeyboard(view);
    }

    public static boolean hideKeyboard(View view) {
        return KeyboardUtils.hideKeyboard(view);
    }

    public static void showSoftInput(View view) {
        KeyboardUtils.showKeyboard(view);
    }

    public static void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(view);
    }
}
