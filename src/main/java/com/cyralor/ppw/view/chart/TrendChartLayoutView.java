/*
 * Line chart view on MPAndroidChart's LineChart that draws one series from a title, axis labels
 * and values. It is built for viewing, not for interaction: drag and scale are off, and the right
 * axis is hidden. The left axis starts at 0 to 100 with a two-argument formatter.
 * setMaxAndMinOfAxis and setMaxAndMinOfYAxis can later change the ranges, and Y bounds get 20%
 * padding. setDatas passes the labels to a marker view it holds and builds the line through
 * generateOneLine. It then sets the data, places the legend inside the top of the chart and can
 * animate.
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.Util;
import com.cyralor.ppw.view.chart.formatter.TrendChartYValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class TrendChartLayoutView extends LineChart {
    /**
     * Created once in initForSpecial; each setDatas call gives it the current x labels.
     */
    private MyMarkerViewForTrend mMarkerViewForTrend;

    public TrendChartLayoutView(Context context) {
        super(context);
        initForSpecial();
    }

    public TrendChartLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initForSpecial();
    }

    public TrendChartLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initForSpecial();
    }

    /**
     * Touch stays enabled while dragging and both scale directions are off.
     */
    private void initForSpecial() {
        setDrawGridBackground(false);
        setDescription("");
        setNoDataTextDescription("");

        setTouchEnabled(true);
        setDragEnabled(false);
        setScaleXEnabled(false);
        setScaleYEnabled(false);

        YAxis leftYAxis = getAxisLeft();
        // Starting range of 0 to 100, used until one of the range setters below changes it.
        leftYAxis.setAxisMaxValue(100f);
        leftYAxis.setAxisMinValue(0f);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setGridColor(UiUtil.getColor(R.color.d8));
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setTextColor(UiUtil.getColor(R.color.text_666));
        leftYAxis.setValueFormatter(new TrendChartYValueFormatter(2));

        YAxis rightYAxis = getAxisRight();
        rightYAxis.setEnabled(false);

        XAxis xAxis = getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X labels are tilted 35 degrees, and a label spacing of 0 leaves no labels skipped
        // between drawn ones.
        xAxis.setLabelRotationAngle(-35);
        xAxis.setTextColor(UiUtil.getColor(R.color.text_666));
        xAxis.setSpaceBetweenLabels(0);

        mMarkerViewForTrend = new MyMarkerViewForTrend(getContext());
        // Auto-scaling of the Y range to the visible data is switched on after the fixed bounds
        // above are set.
        setAutoScaleMinMaxEnabled(true);
        invalidate();
    }

    /**
     * X bounds are applied as given; Y bounds go through setMaxAndMinOfYAxis and get its padding.
     */
    public void setMaxAndMinOfAxis(float xMax, float xMin, float yMax, float yMin) {
        getXAxis().setAxisMaxValue(xMax);
        getXAxis().setAxisMinValue(xMin);
        setMaxAndMinOfYAxis(yMax, yMin);
    }

    /**
     * Adds 20% of the span on each side so the line does not touch the edges. With max 80 and min
     * 30, d is 10 and the axis runs from 20 to 90. When max equals min, d is 0 and no padding is
     * added.
     */
    public void setMaxAndMinOfYAxis(float max, float min) {
        float d = Math.abs(Math.abs(max - min) * 0.2f);
        getAxisLeft().setAxisMaxValue(max + d);
        getAxisLeft().setAxisMinValue(min - d);
        invalidate();
    }

    public void setDatas(List<String> titles, List<String> xVals, List<Float> yVals) {
        setDatas(titles, xVals, yVals, true);
    }

    /**
     * Any null or empty list clears the chart and shows the no-data hint. Only titles.get(0) is
     * used, as the label of the single line.
     */
    public void setDatas(List<String> titles, List<String> xVals, List<Float> yVals, boolean isAnimating) {
        if (titles == null || titles.size() == 0 ||
                xVals == null || xVals.size() == 0 ||
                yVals == null || yVals.size() == 0) {
            setNoDataText(UiUtil.getString(R.string.hint_no_data));
            setNoDataTextDescription("");
            clear();
            return;
        }
        // The marker gets the labels before the data is built, so it holds the same list that
        // LineData receives.
        mMarkerViewForTrend.setXDatas(xVals);
        setNoDataText(UiUtil.getString(R.string.hint_data_loading));
        setNoDataTextDescription("");
        invalidate();

        // create a dataset and give it a type
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        ArrayList<Entry> yEntries = new ArrayList<>();
        // Entry x index is the list position, matching value i to label i in xVals.
        for (int i = 0; i < yVals.size(); i++) {
            yEntries.add(new Entry(yVals.get(i), i));
        }

        // Takes the entry at index 1 of the shared chart palette, so that palette must have at
        // least two colors.
        dataSets.add(generateOneLine(Util.getChartColors().get(1), titles.get(0), yEntries));

        LineData data = new LineData(xVals, dataSets);

        setData(data);

        Legend l = getLegend();
        // The legend sits inside the plot area, centred at the top, drawn as a line sample left to
        // right.
        l.setDrawInside(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextColor(UiUtil.getColor(R.color.text_666));
        l.setXOffset(0.1f);
        l.setYOffset(0.1f);
        l.setXEntrySpace(10);

        invalidate();
        if (isAnimating) {
            animationLayout();
        }
    }

    @NonNull
    private LineDataSet generateOneLine(int color, String label, ArrayList<Entry> vals) {
        LineDataSet set = new LineDataSet(vals, label);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(color);
        set.setDrawCircles(false);
        set.setLineWidth(1.5f);
        set.setHighlightEnabled(false);
        set.setDrawFilled(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false); //set false not to display the data label on line

        // Mode is cubic Bezier, but an intensity of 0 puts the control points on the data points,
        // so segments come out straight.
        set.setCubicIntensity(0);
        return set;
    }

    /**
     * Draws the line from left to right over 1500 ms with quartic ease in and out.
     */
    public void animationLayout() {
        animateX(1500, Easing.EasingOption.EaseInOutQuart);
    }
}
