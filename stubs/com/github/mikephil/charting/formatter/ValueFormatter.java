// Stand-in for MPAndroidChart (not served; the code mixes its v2/v3.0/v3.1 APIs): holds what it is given.
package com.github.mikephil.charting.formatter;

/** v2 name of the value formatter; accepted wherever an IValueFormatter is. */
public interface ValueFormatter extends IValueFormatter {
}
