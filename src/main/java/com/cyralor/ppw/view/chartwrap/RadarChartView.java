/*
 * Draws one filled series on a radar chart whose spokes are labelled from a string list. The
 * constructors apply fixed web, axis and legend styling and attach a marker. setData then checks
 * its inputs, installs a formatter that maps each spoke index to its label, and builds one data
 * set from the values in list order.
 */
package com.cyralor.ppw.view.chartwrap;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图
 */
public class RadarChartView extends RadarChart {

    private Context mContext;
    /**
     * Instance field initializers run after the superclass constructor but before initForSpecial,
     * so these colours are ready when styling is applied.
     */
    private int colorBgGridLine = Color.LTGRAY;//背景网格线颜色
    private int colorXAxis = Color.BLACK;//X轴的文字颜色
    private int colorValueLine = UiUtil.getColor(R.color.red);//数值的线
    /**
     * The fill uses the line colour at alpha 127, which is roughly half opacity.
     */
    private int colorValueFill = Color.argb(127, Color.red(colorValueLine), Color.green(colorValueLine), Color.blue(colorValueLine));

    public RadarChartView(Context context) {
        super(context);
        // Assigned before initForSpecial because the marker is built with this context.
        mContext = context;
        initForSpecial();
    }

    public RadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initForSpecial();
    }

    public RadarChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initForSpecial();
    }

    private void initForSpecial() {
        setBackgroundColor(Color.TRANSPARENT);
        getDescription().setEnabled(false);
        setWebLineWidth(1f);
        setWebColor(colorBgGridLine);
        setWebLineWidthInner(1f);
        setWebColorInner(colorBgGridLine);
        setWebAlpha(100);

        XAxis xAxis = getXAxis();
        xAxis.setTextSize(13f);
        xAxis.setXOffset(0f);
        xAxis.setYOffset(0f);
        xAxis.setTextColor(colorXAxis);

        YAxis yAxis = getYAxis();
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        // Defaults to a 0 to 5 scale with exactly 5 labels. setMaxAndMinOfYAxis can override it.
        yAxis.setAxisMaximum(5f);
        yAxis.setLabelCount(5, true);
        yAxis.setDrawLabels(true);

        Legend l = getLegend();
        l.setEnabled(false);

        //创建markerView并打开
        MarkerView mv = new MarkerViewForRadar(mContext, R.layout.layout_marker_view_radar);
        mv.setChartView(this);
        setMarker(mv);

        invalidate();
    }

    //设置Y轴范围
    public void setMaxAndMinOfYAxis(float max, float min) {
        getYAxis().setAxisMaximum(max);
        getYAxis().setAxisMinimum(min);
        invalidate();
    }

    /**
     * 设置雷达图数据(是否显示动画)
     *
     * @param xValueList X轴的数据
     * @param yValueList y轴的数据
     */
    public void setData(List<String> xValueList, List<Float> yValueList) {
        setData(xValueList, yValueList, true);
    }

    public void setData(List<String> xValueList, List<Float> yValueList, boolean isShowAnim) {
        // A missing or empty list shows the no-data hint. Lists of unequal length show the failure
        // hint. Either way the chart is cleared.
        if (xValueList == null || xValueList.size() == 0 || yValueList == null || yValueList.size() == 0) {
            setNoDataText(UiUtil.getString(R.string.hint_no_data));
            clear();
            return;
        } else if (xValueList.size() != yValueList.size()) {
            setNoDataText(UiUtil.getString(R.string.hint_failed));
            clear();
            return;
        }

        setNoDataText(UiUtil.getString(R.string.hint_data_loading));
        invalidate();
        // Copies the labels into a final array that the formatter captures.
        final String[] xEntries = new String[xValueList.size()];
        for (int i = 0; i < xValueList.size(); i++) {
            xEntries[i] = xValueList.get(i);
        }
        getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The modulo wraps the index around the spokes. For example, with 5 labels a value
                // of 6 maps to label 1.
                return xEntries[(int) value % xEntries.length];
            }
        });
        ArrayList<RadarEntry> entries = new ArrayList<>();
        for (int i = 0; i < yValueList.size(); i++) {
            // Entries only hold values. Each entry's spoke is its position in the list, which
            // matches the label array because both lists have the same length.
            entries.add(new RadarEntry(yValueList.get(i)));
        }

        RadarDataSet set1 = new RadarDataSet(entries, "");
        set1.setColor(colorValueLine);
        set1.setFillColor(colorValueFill);
        set1.setDrawFilled(true);
        set1.setLineWidth(2f);
        // A transparent highlight colour means a touched point draws no visible highlight lines.
        set1.setHighLightColor(Color.TRANSPARENT);

        RadarData radarData = new RadarData(set1);
        radarData.setValueTextSize(12f);
        radarData.setDrawValues(false);
        setData(radarData);
        if (isShowAnim) {
            animationLayout();
        }
        invalidate();
    }

    //动画
    public void animationLayout() {
        // Animates both axes for 1500 ms with quadratic ease-in-out.
        animateXY(1500, 1500, Easing.EasingOption.EaseInOutQuad, Easing.EasingOption.EaseInOutQuad);
    }
}
