package com.cyralor.ppw.view.gpassword;

import java.util.List;

/**
 * Turns a drawn pattern into the string that is stored and compared.
 */
public final class PatternUtils {

    private PatternUtils() {
    }

    /**
     * One digit per cell, 1 to 9 row by row: the top row left to right is "123".
     */
    public static String patternToString(List<GPasswordView.PatternCell> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(pattern.size());
        for (GPasswordView.PatternCell cell : pattern) {
            sb.append(cell.getIndex() + 1);
        }
        return sb.toString();
    }

    /**
     * The string checked against the stored one; the same as patternToString, which made it.
     */
    public static String toPasswordString(List<GPasswordView.PatternCell> pattern) {
        return patternToString(pattern);
    }
}
