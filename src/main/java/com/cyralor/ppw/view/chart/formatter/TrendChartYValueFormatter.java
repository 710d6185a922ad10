/*
 * Builds one DecimalFormat pattern in the constructor and applies it to every axis value.
 */
package com.cyralor.ppw.view.chart.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Y axis labels with a fixed number of decimals and thousands grouped: with 2 decimals, 1234.5
 * shows as "1,234.50".
 */
public class TrendChartYValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;

    public TrendChartYValueFormatter(int decimals) {
        // At least one integer digit is always kept. With zero or negative decimals there is no
        // fraction part, so DecimalFormat's default half-even rounding turns 1234.5 into "1,234".
        StringBuilder pattern = new StringBuilder("###,###,##0");
        if (decimals > 0) {
            pattern.append('.');
            // For example, decimals 3 gives the pattern ###,###,##0.000, and 0.5 then prints as
            // "0.500".
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        mFormat = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
