/*
 * Small conversion helpers: a millisecond duration to a clock string, and density-independent
 * pixels to physical pixels.
 */
package com.cyralor.ppw.pelvador.util;

import android.content.Context;

public class PelvadorUtil {
    /**
     * Splits milliseconds into hours, minutes and seconds, pads each to two digits, and adds hours
     * only when they are non-zero; 3725000 gives 01:02:05 and 65000 gives 01:05.
     */
    public static String converLongTimeToStr(long time) {
        long hours = time / (1000 * 60 * 60);
        long minutes = (time - hours * (1000 * 60 * 60)) / (1000 * 60);
        long s = (time - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
        String hoursStr = (hours < 10) ? "0" + hours : hours + "";
        String minutesStr = (minutes < 10) ? "0" + minutes : minutes + "";
        String sStr = (s < 10) ? "0" + s : s + "";
        if (hours > 0) {
            return hoursStr + ":" + minutesStr + ":" + sStr;
        } else {
            return minutesStr + ":" + sStr;
        }
    }

    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel; 3 dp at
        // density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dipValue * scale + 0.5f);
    }
}
