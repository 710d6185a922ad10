package com.cyralor.ppw.view.dialog.lib;

import android.content.Context;

/**
 * dp to pixel conversion for the hud views.
 */
public class DensityUtil {

    /**
     * Rounds to the nearest pixel.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
