/*
 * Pie chart view on MPAndroidChart's PieChart that draws parallel label and value lists as a ring
 * of percent-formatted slices. All three constructors run the same initForSpecial setup, so views
 * built from layouts and from code get the same styling. setDatas checks the two lists and builds
 * one data set whose entries are keyed by list position. It then sets the data, re-applies the
 * legend settings and can animate. Empty, null or mismatched input clears the chart and shows a
 * no-data hint instead.
 */
package com.cyralor.ppw.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PieChartLayoutView extends PieChart {
    /**
     * Static, so every instance shares it; it colors only the leader lines that run from each
     * slice to its value drawn outside the slice.
     */
    private static int defaultLineColor = Color.parseColor("#D4D4D4");
    public PieChartLayoutView(Context context) {
        super(context);
        initForSpecial();
    }

    public PieChartLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initForSpecial();
    }

    public PieChartLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initForSpecial();
    }

    /**
     * Rotation angle -90 puts the first slice at the top. Rotation and tap highlighting are off,
     * so touches neither spin nor select slices.
     */
    private void initForSpecial() {
        setExtraOffsets(10f, 10f, 10f, 10f);
        setDescription(null);
        // Slice values become shares of the total, so values 1 and 3 display as 25% and 75% once
        // PercentFormatter is applied in setDatas.
        setUsePercentValues(true);
        setDrawHoleEnabled(true);
        setHoleColor(Color.WHITE);
        setHoleRadius(60f);
        setRotationAngle(-90f);
        setRotationEnabled(false);
        setHighlightPerTapEnabled(false);

        // Slice labels are not drawn on the ring; the legend on the right lists them instead.
        setDrawSliceText(false);

        Legend l = getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setXOffset(5f);
        l.setTextColor(UiUtil.getColor(R.color.text_666));
        invalidate();
    }

    public void setDatas(List<String> xVals, List<Float> yVals) {
        setDatas(xVals, yVals, true);
    }

    /**
     * Passing false for isAnimating redraws at once without running animationLayout.
     */
    public void setDatas(List<String> xVals, List<Float> yVals, boolean isAnimating) {
        if (xVals == null || xVals.size() == 0 ||
                yVals == null || yVals.size() == 0) {
            setNoDataText(UiUtil.getString(R.string.hint_no_data));
            setNoDataTextDescription("");
            clear();
            return;
        }
        // Unequal sizes keep the no-data title but add the failure hint as its description, which
        // tells this case apart from empty input.
        if (xVals.size() != yVals.size()) {
            setNoDataText(UiUtil.getString(R.string.hint_no_data));
            setNoDataTextDescription(UiUtil.getString(R.string.hint_failed));
            clear();
            return;
        }
        setNoDataText(UiUtil.getString(R.string.hint_data_loading));
        setNoDataTextDescription("");

        ArrayList<Entry> yValsForEntry = new ArrayList<>();
        // Each entry's x index is its list position, so the i-th value pairs with the i-th label
        // in xVals when PieData is built below.
        for (int i = 0; i < yVals.size(); i++) {
            yValsForEntry.add(new Entry(yVals.get(i), i));
        }

        PieDataSet dataSet = new PieDataSet(yValsForEntry, "");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(Util.getChartColors());

        dataSet.setValueLineColor(defaultLineColor);
        // Leader lines start at the slice edge (99%) and use two segments, so values placed
        // outside slices stay readable.
        dataSet.setValueLinePart1OffsetPercentage(99f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.9f);
        dataSet.setValueLineVariableLength(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setValueTextColor(UiUtil.getColor(R.color.text_666));
        setData(data);

        // undo all highlights
        highlightValues(null);

        // The same legend position, offset and text color as in initForSpecial are set again after
        // setData.
        Legend l = getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setXOffset(5f);
        l.setTextColor(UiUtil.getColor(R.color.text_666));
        invalidate();
        if (isAnimating) {
            animationLayout();
        }
    }

    /**
     * Grows the slices along Y over 1500 ms, easing in and out.
     */
    public void animationLayout() {
        animateY(1500, Easing.EasingOption.EaseInOutQuad);
    }
}
