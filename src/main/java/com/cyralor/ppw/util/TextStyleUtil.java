package com.cyralor.ppw.util;

import android.widget.TextView;

/**
 * 标题样式; done by {@link ViewUtils}.
 */
public class TextStyleUtil {

    public static void applyTitleStyle(TextView view) {
        ViewUtils.applyTitleStyle(view);
    }
}
