/*
 * Formats chart y values with grouping separators and exactly two decimals, ignoring the entry,
 * data set and viewport; for example 1234.5 becomes 1,234.50 in an English locale.
 */
package com.cyralor.ppw.view.chart.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class InvertedChartYValueFormatter implements ValueFormatter {

    private DecimalFormat mFormat;

    public InvertedChartYValueFormatter() {
        mFormat = new DecimalFormat("###,###,##0.00");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                    ViewPortHandler viewPortHandler) {
        return mFormat.format(value);
    }

}
