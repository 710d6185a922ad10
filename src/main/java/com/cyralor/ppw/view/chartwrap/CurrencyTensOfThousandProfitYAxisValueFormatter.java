/*
 * Formats axis values with thousands grouping and exactly two decimals, for example 12345.6
 * becomes "12,345.60" and 0 becomes "0.00".
 */
package com.cyralor.ppw.view.chartwrap;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class CurrencyTensOfThousandProfitYAxisValueFormatter implements IAxisValueFormatter {

    private DecimalFormat mFormat;

    public CurrencyTensOfThousandProfitYAxisValueFormatter(){
        mFormat = new DecimalFormat("###,###,##0.00");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
