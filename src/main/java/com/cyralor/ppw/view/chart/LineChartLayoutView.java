/*
 * Draws one or more unfilled lines that share one list of x labels, against a left y axis that
 * starts at 0 to 100 with percent labels. When bounds are set, the y axis is padded at both ends.
 * Constructors apply fixed, non-interactive styling. setDatas turns each inner list into its own
 * named, coloured data set through generateOneLine, then lays out the legend and can animate.
 * setValueYFormatter can replace the percent labels, and enableInteractive turns gestures on.
 */
package com.cyralor.ppw.view.chart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LineChartLayoutView extends LineChart {
    public LineChartLayoutView(Context context) {
        super(context);
        initForSpecial();
    }

    public LineChartLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initForSpecial();
    }

    public LineChartLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initForSpecial();
    }

    /**
     * Called from every constructor; unlike the inverted chart, it draws no zero line.
     */
    private void initForSpecial() {

        setDrawGridBackground(false);
        setDescription("");
        setNoDataTextDescription("");
        //支持触摸手势
        setTouchEnabled(false);
        //支持拖拽
        setDragEnabled(false);
        //支持x轴缩放
        setScaleXEnabled(false);
        //支持y轴缩放
        setScaleYEnabled(false);

        YAxis leftAxis = getAxisLeft();
        leftAxis.setAxisMaxValue(100); //最大值100
        leftAxis.setAxisMinValue(0f); //最小值0
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(UiUtil.getColor(R.color.d8));
        leftAxis.setDrawZeroLine(false);
        leftAxis.setTextColor(UiUtil.getColor(R.color.text_666));
        leftAxis.setValueFormatter(new PercentFormatter());
        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(-35);
        xAxis.setTextColor(UiUtil.getColor(R.color.text_666));
        xAxis.setSpaceBetweenLabels(0);

        setAutoScaleMinMaxEnabled(true);
        invalidate();
    }

    /**
     * enable all interactive functions
     */
    public void enableInteractive() {
        // no parent intercept my touch event
        if (getParent() != null) {
            // The request reaches only the current parent, so calling this before the view is
            // attached skips that step.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        setFocusableInTouchMode(true);
        setFocusable(true);

        //支持触摸手势
        setTouchEnabled(true);
        //支持拖拽
        setDragEnabled(true);
        //支持x轴缩放
        setScaleXEnabled(true);
        //支持y轴缩放
        setScaleYEnabled(true);
    }

    /**
     * Replaces the PercentFormatter set at construction and redraws.
     */
    public void setValueYFormatter(YAxisValueFormatter formatter) {
        getAxisLeft().setValueFormatter(formatter);
        invalidate();
    }

    /**
     * Sets the x bounds, then hands the y bounds to setMaxAndMinOfYAxis, so its two-sided padding
     * applies here too.
     */
    public void setMaxAndMinOfAxis(float max, float min, float maxOfY, float minOfY) {
        getXAxis().setAxisMaxValue(max);
        getXAxis().setAxisMinValue(min);
        setMaxAndMinOfYAxis(maxOfY, minOfY);
    }

    public void setMaxAndMinOfYAxis(float max, float min) {
        // Pads both ends by 20% of the range; for example, max 10 and min -10 give an overflow of
        // 4 and an axis from -14 to 14. Equal max and min give no padding.
        float overflowValue = Math.abs(Math.abs(max - min) * 0.2f);
        getAxisLeft().setAxisMaxValue(max + overflowValue);
        getAxisLeft().setAxisMinValue(min - overflowValue);
        invalidate();
    }

    public void setDatas(List<String> lineNames, List<String> valueOfxAxis,
                         List<List<Float>> lineDatas) {
        setDatas(lineNames, valueOfxAxis, lineDatas, true);
    }

    /**
     * Line i takes its name from lineNames.get(i) and its colour from
     * Util.getChartColors().get(i), so both lists need at least as many entries as lineDatas. Each
     * point's x index is its position in its own inner list.
     */
    public void setDatas(List<String> lineNames, List<String> valueOfxAxis,
                         List<List<Float>> lineDatas, boolean showAnimation) {

        // Any null or empty outer input shows the no-data hint and clears the chart instead of
        // keeping the earlier data.
        if (lineNames == null || lineNames.size() == 0 ||
                valueOfxAxis == null || valueOfxAxis.size() == 0 ||
                lineDatas == null || lineDatas.size() == 0) {
            setNoDataText(UiUtil.getString(R.string.hint_no_data));
            setNoDataTextDescription("");
            clear();
            return;
        }

        setNoDataText(UiUtil.getString(R.string.hint_data_loading));
        setNoDataTextDescription("");
        invalidate();

        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < lineDatas.size(); i++) {
            List<Float> dataOfi = lineDatas.get(i);
            ArrayList<Entry> dataLeft = new ArrayList<>();
            for (int j = 0; j < dataOfi.size(); j++) {
                dataLeft.add(new Entry(dataOfi.get(j), j));
            }
            dataSets.add(generateOneLine(Util.getChartColors().get(i),
                    lineNames.get(i), dataLeft));
        }

        // All data sets share valueOfxAxis as their x labels.
        setData(new LineData(valueOfxAxis, dataSets));

        Legend l = getLegend();
        l.setDrawInside(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(UiUtil.getColor(R.color.text_666));
        l.setXOffset(0.1f);
        l.setYOffset(0.1f);
        l.setXEntrySpace(10f);

        invalidate();
        if (showAnimation) {
            animationLayout();
        }
    }

    @NonNull
    private LineDataSet generateOneLine(int color, String label, ArrayList<Entry> yVals) {
        LineDataSet set = new LineDataSet(yVals, label);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(color);
        set.setDrawCircles(false);
        set.setLineWidth(1.5f);
        set.setHighlightEnabled(false);
        set.setDrawFilled(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        set.setCubicIntensity(0.0f);
        return set;
    }

    /**
     * Animates along x over 1500 ms with quartic ease-in-out; setDatas calls it unless
     * showAnimation is false.
     */
    public void animationLayout() {
        animateX(1500, Easing.EasingOption.EaseInOutQuart);
    }
}
