package com.cyralor.ppw.view.magicindicator;

import android.content.Context;

/**
 * dp to pixel conversion for the indicator views.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Rounds to the nearest pixel.
     */
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
