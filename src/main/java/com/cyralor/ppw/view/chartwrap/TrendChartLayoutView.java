/*
 * Draws one trend line of values over date labels on an MPAndroidChart LineChart. setDataBean
 * copies the bean's date and value strings into two shared lists and falls back to a no-data text
 * when they are empty or differ in length. Otherwise it fixes both axis ranges, re-applies all
 * styling through notifyConfigChange, and builds a single LineDataSet whose entry x is the list
 * index. The X formatter and the marker both read mXDataList by that index, so they only give
 * correct labels after setDataBean has filled it. In interactive mode a marker shows the touched
 * date and passes the date and value to an optional listener.
 */
package com.cyralor.ppw.view.chartwrap;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.CompanyDetailTrendBean;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * function      公司详情：趋势折线图（可交互）
 */

public class TrendChartLayoutView extends LineChart {
    private static final String TAG = "TrendChart";
    private OnRefreshContentListener mOnRefreshContentListener;
    /**
     * Stored by setDataBean before anything reads it; it decides markers, touch, drag, per-set
     * highlighting, the marker install and the entry animation.
     */
    private volatile boolean canInteractive = false;
    /**
     * Date labels indexed by entry x. It is cleared and refilled on every load, and the X
     * formatter and marker read it on each draw or touch.
     */
    private List<String> mXDataList = new ArrayList<>();
    /**
     * Values kept as strings and parsed by ChartUtil.safeFloat only when entries are built.
     */
    private List<String> mYDataList= new ArrayList<>();

    private class MyYAxisValueFormatter implements IAxisValueFormatter {
        private DecimalFormat mFormat;

        MyYAxisValueFormatter() {
            // The loop builds the decimal suffix: on i=0 it appends "." then "0", and on i=1 it
            // appends "0", giving ".00".
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    b.append(".");
                }
                b.append("0");
            }
            mFormat = new DecimalFormat("###,###,###,##0" + b.toString());
        }

        /**
         * Y轴文字显示格式：两位小数，单位为万
         */
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The pattern groups thousands with commas and keeps two decimals, so 12345.678 gives
            // "12,345.68万".
            return mFormat.format(value) + "万";
        }
    }

    private class MyXAxisValueFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The axis passes float positions and the cast truncates them, so 2.7 maps to index 2.
            // Positions outside the list give an empty label instead of throwing.
            int index = (int) value;
            if (index < 0 || index >= mXDataList.size()) {
                return "";
            }
            return mXDataList.get(index);
        }
    }


    private class TrendMarkerView extends MarkerView {
        final TextView content;

        public TrendMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            content = findViewById(R.id.markerContent);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // This has no range check because setDataBean creates entries with x equal to the list
            // index, so the cast finds the matching date.
            String xValue=mXDataList.get((int) e.getX());
            float yValue = e.getY();
            content.setText(xValue);
            // The text is set before the base call so that the base call can size the marker to
            // the new date.
            super.refreshContent(e, highlight);

            if (mOnRefreshContentListener != null) {
                mOnRefreshContentListener.onRefreshContent(xValue, yValue);
            }
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker horizontally on the point and lifts it two marker heights above
            // it. For example, a 200×40 marker is offset by (-100, -80).
            return new MPPointF(-(getWidth() / 2), -getHeight() * 2);
        }
    }

    public TrendChartLayoutView(Context context) {
        this(context, null);
    }

    public TrendChartLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only style that does not depend on canInteractive is set here. The rest waits for
     * notifyConfigChange, which runs on each data load.
     */
    public TrendChartLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinOffset(1);
        setDrawGridBackground(false);
        getDescription().setEnabled(false);
    }

    /**
     * Re-applies the full axis, legend and touch style from the current canInteractive, and is
     * called from setDataBean after the axis ranges are set. Drag and touch follow the flag, but
     * scaling is turned off on both axes in every case.
     */
    private void notifyConfigChange() {
        setDrawMarkers(canInteractive);

        // enable touch gestures
        setTouchEnabled(canInteractive);

        // enable scaling and dragging
        setDragEnabled(canInteractive);
        setScaleXEnabled(false);
        setScaleYEnabled(false);

        YAxis leftAxis = getAxisLeft();

        leftAxis.setDrawGridLines(true);

        //Y轴网格线颜色
        leftAxis.setGridColor(UiUtil.getColor(R.color.d8));
        //是否绘制Y轴0刻度线
        leftAxis.setDrawZeroLine(false);
        //Y轴文字颜色
        leftAxis.setTextColor(UiUtil.getColor(R.color._666));


        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setValueFormatter(new MyYAxisValueFormatter());

        // X-Axis Style
        XAxis xAxis = getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(-35);
        //X轴文字颜色
        xAxis.setTextColor(UiUtil.getColor(R.color._666));
        xAxis.setValueFormatter(new MyXAxisValueFormatter());

        // Autoscale stays off so the fixed Y minimum and maximum chosen in setDataBean are not
        // recomputed from the visible entries.
        setAutoScaleMinMaxEnabled(false);

        setExtraTopOffset(20f);
        setExtraRightOffset(10f);

        Legend l = getLegend();
        l.setDrawInside(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextColor(UiUtil.getColor(R.color._666));

        invalidate();

        LogUtils.d(TAG, "notifyConfigChange. canInteractive=" + canInteractive);
    }

    /**
     * Loads one trend line. If the date and value lists are empty or differ in length, the old
     * line is cleared, the no-data text is set and the method returns before any axis change.
     */
    public void setDataBean(@NonNull CompanyDetailTrendBean.DataBean dataBean, boolean canInteractive) {
        // This has to be set first, because the marker install, notifyConfigChange and
        // generateOneLine all read it during this call.
        this.canInteractive = canInteractive;

        mXDataList.clear();
        mYDataList.clear();
        mXDataList.addAll(dataBean.getDate_arr());
        mYDataList.addAll(dataBean.getTrend());

        String title = UiUtil.getString(R.string.company_info_trend_new_title);

        int dataItemCount = mXDataList.size();
        if (dataItemCount == 0 || mXDataList.size() != mYDataList.size()) {
            // Clearing removes the previous line so a failed load does not leave stale data on
            // screen.
            clear();
            setNoDataText("数据暂时无法显示");
            invalidate();
            return;
        }

        // 手动设置触摸回调
        if (canInteractive) {
            // The marker is only installed here and never removed. On a later non-interactive load
            // it stays set but hidden, because notifyConfigChange turns marker drawing and touch
            // off.
            applyMarkerView();
        }

        YAxis leftAxis = getAxisLeft();
        float maxVal = ChartUtil.safeFloat(dataBean.getMax_trend());
        float minVal = ChartUtil.safeFloat(dataBean.getMin_trend());
        // The Y range is padded by 15% of the span on each side. For max 120 and min 80, the swing
        // is 6, so the axis runs from 74 to 126. When max equals min the swing is 0 and both
        // limits coincide.
        float swing = Math.abs(Math.abs(maxVal - minVal) * 0.15f);
        leftAxis.setAxisMaximum(maxVal + swing);
        leftAxis.setAxisMinimum(minVal - swing);

        XAxis xAxis = getXAxis();
        // One x unit per item. With a single item, both limits are 0.
        xAxis.setAxisMaximum(dataItemCount - 1);
        xAxis.setAxisMinimum(0);
        xAxis.setAvoidFirstLastClipping(false);
        notifyConfigChange();

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < dataItemCount; i++) {
            float yValue = ChartUtil.safeFloat(mYDataList.get(i));
            values.add(new Entry(i, yValue));
        }

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();

        // Uses the first palette colour for both the line and its highlight.
        int oneColor = (int) UserUtils.getChartColors().get(0);
        LineDataSet d = generateOneLine(oneColor, title, values);

        dataSets.add(d);

        setData(new LineData(dataSets));

        invalidate();

        // add a nice and smooth animation
        if (canInteractive) {
            // The entry animation only runs in interactive mode, so static charts draw at once.
            animateX(1500, Easing.EasingOption.EaseInOutQuart);
        }

        LogUtils.d(TAG, "chartDataLoad finish.");
    }

    @NonNull
    private LineDataSet generateOneLine(int color, String name, ArrayList<Entry> entryList) {
        LineDataSet dataSet = new LineDataSet(entryList, name);

        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        dataSet.setColor(color);
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(1.5f);

        // Per-set highlighting follows the flag so a non-interactive chart shows no highlight
        // line.
        dataSet.setHighlightEnabled(canInteractive);

        // 关闭横向指示器
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setHighLightColor(color);

        dataSet.setDrawFilled(false);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        dataSet.setDrawValues(false);
        dataSet.setCubicIntensity(0f);

        LogUtils.d(TAG, "generateOneLine: label=" + name + " , entryList=" + entryList.size());

        return dataSet;
    }

    /**
     * 设置Chart点击回调
     */
    private void applyMarkerView() {
        LogUtils.d(TAG, "applyMarkerView.");
        TrendMarkerView mv = new TrendMarkerView(getContext(), R.layout.layout_marker_company_detail_trend);
        // Attaching the chart lets the marker reach the chart it is drawn on when it positions
        // itself.
        setMarker(mv);
        mv.setChartView(this);

        // enable / disable highlight per drag
        setHighlightPerDragEnabled(true);

        setHighlightPerTapEnabled(true);
    }

    /**
     * The listener is called on every marker refresh with the touched date label and its raw y
     * value, and it may be null.
     */
    public void setOnRefreshContentListener(OnRefreshContentListener listener) {
        mOnRefreshContentListener = listener;
    }
}
