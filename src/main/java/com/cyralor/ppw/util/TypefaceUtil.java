package com.cyralor.ppw.util;

import android.widget.TextView;

/**
 * 字体; done by {@link ViewUtils}.
 */
public class TypefaceUtil {

    public static void setBoldFont(TextView view) {
        ViewUtils.setBold(view);
    }
}
