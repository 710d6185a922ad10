/*
 * Wraps InputMethodManager calls that toggle, show, hide and query the soft keyboard. Each call
 * gets the manager from a Context or from a View's context and does nothing when it is null.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * for keyboard
 */
public class KeyboardUtils {

    /**
     * 开关系统键盘
     * @param ctx
     */
    public static void toggleKeyboard(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses show flags 0; the HIDE_NOT_ALWAYS hide flag keeps a keyboard that was opened
            // with SHOW_FORCED from being hidden by the toggle.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 弹出键盘
     * @param view
     */
    public static void showKeyboard(final View view) {
        // Runs the focus and show steps through UiUtil with a delay of 100, after first making the
        // view focusable in touch mode. showSoftInput acts on the view that holds focus.
        UiUtil.postDelayedOnMain(() -> {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();

            InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.showSoftInput(view, 0);
            }
        }, 100);
    }

    /**
     * 隐藏键盘
     * @param view
     */
    public static boolean hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // Returns false both when no manager is available and when the manager reports that
        // nothing was hidden. A detached view has a null window token.
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean hideSoftInput(View view) {
        return hideKeyboard(view);
    }

    public static void showSoftInput(View view) {
        showKeyboard(view);
    }

    public static boolean isKeyboardActive(Context ctx) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() without a view reports whether any view is active in the input method, not
        // whether the keyboard is visible.
        return imm != null && imm.isActive();
    }

}
