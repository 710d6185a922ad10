/*
 * Radar chart view on MPAndroidChart's RadarChart that draws one filled polygon from parallel
 * label and value lists. Each constructor runs the same setup: a light grey web, a fixed 0 to 5
 * value axis, no legend and a custom marker view. setMaxAndMinOfYAxis can later replace that axis
 * range. setDatas checks the lists and builds a single data set indexed by position. It draws the
 * set with the class's line and fill colors, with values hidden, then can animate. Empty, null or
 * mismatched input clears the chart and shows a hint.
 */
package com.cyralor.ppw.view.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class RadarChartLayoutView extends RadarChart {
    private int colorBgGridLine = Color.LTGRAY;
    private int colorXAxis = Color.BLACK;
    /**
     * Field initializers run after the superclass constructor returns but before initForSpecial is
     * called, so these colors are already set when the setup reads them.
     */
    private int colorValueLine = UiUtil.getColor(R.color.red);
    /**
     * Same red, green and blue as the line color, with alpha 127 of 255, so the filled area is
     * about half transparent and the web shows through.
     */
    private int colorValueFill = Color.argb(127, Color.red(colorValueLine), Color.green(colorValueLine), Color.blue(colorValueLine));

    public RadarChartLayoutView(Context context) {
        super(context);
        initForSpecial();
    }

    public RadarChartLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initForSpecial();
    }

    public RadarChartLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initForSpecial();
    }

    /**
     * Outer and inner web lines share one grey and width. A web alpha of 100 fades them further.
     */
    private void initForSpecial() {
        setBackgroundColor(Color.TRANSPARENT);
        setDescription("");
        setNoDataTextDescription("");

        //setWeb
        setWebLineWidth(1f);
        setWebColor(colorBgGridLine);
        setWebLineWidthInner(1f);
        setWebColorInner(colorBgGridLine);
        setWebAlpha(100);

        //set the X Axis
        XAxis xAxis = getXAxis();
        xAxis.setTextSize(13f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setTextColor(colorXAxis);

        //set the Y Axis
        YAxis yAxis = getYAxis();
        // Five labels spread over a fixed 0 to 5 range until setMaxAndMinOfYAxis replaces it.
        // Passing false leaves label spacing to the library rather than forcing exact label
        // values.
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinValue(0f);
        yAxis.setAxisMaxValue(5f);
        yAxis.setDrawLabels(true);

        //set the legend
        Legend l = getLegend();
        l.setEnabled(false);

        // The marker view is attached once here and reused for every data set.
        MyMarkerViewForRadar mv = new MyMarkerViewForRadar(getContext(), R.layout.layout_marker_view_radar);
        setMarkerView(mv);

        invalidate();
    }

    /**
     * Unlike the trend chart, this applies the bounds exactly, with no padding, and it keeps the
     * current data.
     */
    public void setMaxAndMinOfYAxis(float max, float min) {
        getYAxis().setAxisMaxValue(max);
        getYAxis().setAxisMinValue(min);
        invalidate();
    }

    public void setDatas(List<String> xVals, List<Float> yVals) {
        setDatas(xVals, yVals, true);
    }

    /**
     * Here a size mismatch shows the failure hint as the main no-data text rather than as its
     * description.
     */
    public void setDatas(List<String> xVals, List<Float> yVals, boolean isAnimating) {
        if (xVals == null || xVals.size() == 0 ||
                yVals == null || yVals.size() == 0) {
            setNoDataText(UiUtil.getString(R.string.hint_no_data));
            setNoDataTextDescription("");
            clear();
            return;
        }
        if (xVals.size() != yVals.size()) {
            setNoDataText(UiUtil.getString(R.string.hint_failed));
            setNoDataTextDescription("");
            clear();
            return;
        }
        setNoDataText(UiUtil.getString(R.string.hint_data_loading));
        setNoDataTextDescription("");
        invalidate();

        ArrayList<Entry> yValsForEntry = new ArrayList<>();
        // Entry x index i links each value to the i-th axis label in xVals.
        for (int i = 0; i < yVals.size(); i++) {
            yValsForEntry.add(new Entry(yVals.get(i), i));
        }

        // create a dataset and give it a type
        RadarDataSet set1 = new RadarDataSet(yValsForEntry, "");
        set1.setColor(colorValueLine);
        set1.setFillColor(colorValueFill);
        set1.setDrawFilled(true);
        set1.setLineWidth(2f);
        // A transparent highlight color keeps a touched point from drawing visible highlight
        // lines.
        set1.setHighLightColor(UiUtil.getColor(R.color.transparent));

        RadarData data = new RadarData(xVals, set1);
        data.setValueTextSize(12f);
        // Values are not drawn beside the points, so the text size above has no visible effect
        // while this stays false.
        data.setDrawValues(false);

        setData(data);

        invalidate();
        if (isAnimating) {
            animationLayout();
        }
    }

    /**
     * Animates both directions over 1500 ms each with the same easing, so the polygon grows out
     * from the center.
     */
    public void animationLayout() {
        animateXY(1500, 1500, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);
    }
}
