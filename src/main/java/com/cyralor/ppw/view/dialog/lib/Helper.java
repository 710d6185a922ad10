/*
 * Converts dp to pixels for the dialog library, reading the screen density once from the first
 * context passed in.
 */
package com.cyralor.ppw.view.dialog.lib;

import android.content.Context;

class Helper {

    // cached screen density
    private static float density = 0;

    // converts dp to pixels
    public static int dpToPixel(float dp, Context context) {
        if (density == 0) {
            density = context.getResources().getDisplayMetrics().density;
        }

        // The cast truncates, so 3.3 dp at density 1.5 gives 4 pixels.
        return (int) (density * dp);
    }
}
