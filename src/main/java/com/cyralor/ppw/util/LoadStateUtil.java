/*
 * Alternative names for ViewUtil.setViewState: show and the three-argument showLoadState pass
 * state, container and content view, and the other overloads also forward a hint text or a retry
 * click listener.
 */
package com.cyralor.ppw.util;

import android.view.View;

/**
 * 加载状态: 0 loading, 1 empty, 2 error, 3 content; done by {@link ViewUtil#setViewState}.
 */
public class LoadStateUtil {

    public static void show(int state, View container, View contentView) {
        ViewUtil.setViewState(state, container, contentView);
    }

    public static void showLoadState(int state, View container, View contentView) {
        ViewUtil.setViewState(state, container, contentView);
    }

    /**
     * The overload is chosen by the fourth argument's type, so a bare null literal there would be
     * ambiguous between this and the listener overload and would not compile.
     */
    public static void showLoadState(int state, View container, View contentView, String hint) {
        ViewUtil.setViewState(state, container, contentView, hint);
    }

    public static void showLoadState(int state, View container, View contentView, View.OnClickListener retry) {
        ViewUtil.setViewState(state, container, contentView, retry);
    }

    public static void showWithRetry(int state, View container, View contentView, View.OnClickListener retry) {
        ViewUtil.setViewState(state, container, contentView, retry);
    }
}
