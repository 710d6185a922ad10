package com.cyralor.ppw.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

/**
 * 状态栏着色: colours the status bar of one activity (Android 5.0+).
 */
public class BarTintManager {

    /**
     * Default tint of the status bar.
     */
    public static final int TINT_COLOR = Color.parseColor("#33000000");

    /**
     * Tint state: shown (0 hides it).
     */
    public static final int visible = 1;

    private final Activity activity;
    private int tintColor = TINT_COLOR;
    private int tintState = visible;

    public BarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintColor(int color) {
        tintColor = color;
        apply();
    }

    public void setColor(int color) {
        setStatusBarTintColor(color);
    }

    public void setBarColor(int color) {
        setStatusBarTintColor(color);
    }

    public void setTintColor(int color) {
        setStatusBarTintColor(color);
    }

    /**
     * {@link #visible} shows the tint, 0 leaves the bar transparent.
     */
    public void setTintState(int state) {
        tintState = state;
        apply();
    }

    private void apply() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            window.setStatusBarColor(tintState == visible ? tintColor : Color.TRANSPARENT);
        }
    }
}
