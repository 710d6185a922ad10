package com.cyralor.ppw.util;

import android.content.Context;

/**
 * 页面跳转 under a short name; it is {@link ActivityNavigator}.
 */
public final class Navigator {

    private Navigator() {
    }

    public static ActivityNavigator with(Context context) {
        return ActivityNavigator.create(context);
    }
}
