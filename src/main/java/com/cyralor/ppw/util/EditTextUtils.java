package com.cyralor.ppw.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * 输入框: focusing an input with the keyboard open, and keeping an input in sight above the
 * keyboard.
 */
public class EditTextUtils {

    /**
     * Focuses the input with the cursor at the end of its text and opens the keyboard; the
     * window resizes for the keyboard.
     */
    public static void requestFocusWithKeyboard(EditText editText, Activity activity) {
        if (editText == null) {
            return;
        }
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        KeyboardUtils.showKeyboard(editText);
    }

    public static void attach(EditText editText, Activity activity) {
        requestFocusWithKeyboard(editText, activity);
    }

    public static void setupEditText(EditText editText, Activity activity) {
        requestFocusWithKeyboard(editText, activity);
    }

    /**
     * While the keyboard covers part of the window, {@code scrollView} is scrolled so that the
     * bottom of {@code target} stays just above it.
     */
    public static void keepInputVisible(final View scrollView, final View target) {
        if (scrollView == null || target == null) {
            return;
        }
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                scrollView.getWindowVisibleDisplayFrame(visible);
                int[] location = new int[2];
                target.getLocationInWindow(location);
                int overflow = location[1] + target.getHeight() - visible.bottom;
                if (overflow > 0) {
                    scrollView.scrollBy(0, overflow);
                }
            }
        });
    }
}
