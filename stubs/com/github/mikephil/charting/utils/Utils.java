// Stand-in for MPAndroidChart (not served; the code mixes its v2/v3.0/v3.1 APIs): holds what it is given.
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class Utils {

    /** Formats number with digitCount decimals, grouping thousands with separateChar when asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands, char separateChar) {
        BigDecimal v = new BigDecimal(Float.toString(number)).setScale(Math.max(0, digitCount), RoundingMode.HALF_UP);
        String s = v.abs().toPlainString();
        String intPart = s, frac = "";
        int dot = s.indexOf('.');
        if (dot >= 0) {
            intPart = s.substring(0, dot);
            frac = s.substring(dot);
        }
        if (separateThousands) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < intPart.length(); i++) {
                if (i > 0 && (intPart.length() - i) % 3 == 0) b.append(separateChar);
                b.append(intPart.charAt(i));
            }
            intPart = b.toString();
        }
        return (v.signum() < 0 ? "-" : "") + intPart + frac;
    }
}
