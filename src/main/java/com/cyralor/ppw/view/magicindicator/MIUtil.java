/*
 * Converts dip to pixels with the context's display density, rounding to nearest: 10 dip at
 * density 1.5 gives 15.
 */
package com.cyralor.ppw.view.magicindicator;

import android.content.Context;

public final class MIUtil {

    public static int dipToPixels(Context context, double dip) {
        final float SCALE = context.getResources().getDisplayMetrics().density;
        return (int) (dip * SCALE + 0.5);
    }


}
