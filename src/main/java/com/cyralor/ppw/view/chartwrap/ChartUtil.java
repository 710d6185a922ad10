/*
 * Turns numeric text into a float for chart use, returning 0 instead of throwing when the text
 * cannot be used. A leading dot is padded, so ".5" becomes 0.5, and commas are stripped, so
 * "1,234.5" becomes 1234.5.
 */
package com.cyralor.ppw.view.chartwrap;

import android.text.TextUtils;

import com.cyralor.ppw.util.LogUtils;

final class ChartUtil {

    private static final String TAG = "ChartUtil";

    static float safeFloat(String value) {
        float result = 0.0f;
        // Empty or negative values are treated as 0 without logging
        if (TextUtils.isEmpty(value) || value.contains("-")) {
            return result;
        }
        try {
            if (value.startsWith(".")) {
                value = "0" + value;
            }
            if (value.contains(",")) {
                value = value.replace(",", "");
            }
            result = Float.parseFloat(value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        LogUtils.v(TAG, "safeFloat: value=" + value + " , result=" + result);
        return result;
    }
}
