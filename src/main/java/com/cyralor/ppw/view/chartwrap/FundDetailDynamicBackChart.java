/*
 * Line chart that plots one series of percentage values against string x labels. It can draw a
 * dashed red drawdown line and can show a tap or drag marker. The constructors configure a
 * non-interactive chart. setDatas then stores the x labels, which both the x-axis formatter and
 * the marker read by index, builds the single data set and sets the interactive flag. The
 * setMaxAndMin methods and setLimitLine adjust the axes afterwards. The one-argument setLimitLine
 * checks the flag that setDatas last set, so the order of those calls matters.
 */
package com.cyralor.ppw.view.chartwrap;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FundDetailDynamicBackChart extends LineChart {

    /**
     * Starts false, so the constructor setup turns off markers, touch and drag. setDatas
     * overwrites it, and it then decides the marker, the highlighting, the legend style and
     * whether the one-argument setLimitLine draws anything.
     */
    private volatile boolean canInteractive = false;

    private OnRefreshContentListener mOnRefreshContentListener;

    public FundDetailDynamicBackChart(Context context) {
        super(context);
        initForSpecial();

    }

    public FundDetailDynamicBackChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initForSpecial();
    }

    public FundDetailDynamicBackChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initForSpecial();
    }

    private void initForSpecial() {
        setDrawGridBackground(false);

        Description description = new Description();
        description.setText("");
        setDescription(description);

        setDrawMarkers(canInteractive);
        setTouchEnabled(canInteractive);
        setDragEnabled(canInteractive);
        setScaleXEnabled(false);
        setScaleYEnabled(false);

        YAxis leftAxis = getAxisLeft();
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(UiUtil.getColor(R.color.d8));
        leftAxis.setDrawZeroLine(true);
        leftAxis.setTextColor(UiUtil.getColor(R.color._666));
        leftAxis.setValueFormatter(new PercentFormatter());
        leftAxis.setInverted(false);

        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);

        xAxis = getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(-35f);
        xAxis.setTextColor(UiUtil.getColor(R.color._666));

        setAutoScaleMinMaxEnabled(true);

        // Each x value is truncated to an index into xValueList. An index past the end gives an
        // empty label, for example value 3.0 with three labels. Before setDatas the list is null,
        // so every label is empty.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (xValueList != null && xValueList.size() > (int) value) {
                    return xValueList.get((int) value);
                } else {
                    return "";
                }
            }
        });

        invalidate();
    }

    private XAxis xAxis;


    private List<String> xValueList;

    /**
     * Asks the parent to stop intercepting touches so drags reach the chart, then enables touch,
     * drag and scaling on both axes. It does not change canInteractive, so the marker and
     * highlighting stay as setDatas left them.
     */
    public void enableInteractive() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        setFocusableInTouchMode(true);
        setFocusable(true);
        setTouchEnabled(true);
        setDragEnabled(true);
        setScaleXEnabled(true);
        setScaleYEnabled(true);
    }

    /**
     * Fixes both x bounds, then applies the y bounds and padding through setMaxAndMinOfYAxis.
     */
    public void setMaxAndMinOfXAxis(float xMax, float xMin, float yMax, float yMin) {
        getXAxis().setAxisMaximum(xMax);
        getXAxis().setAxisMinimum(xMin);

        setMaxAndMinOfYAxis(yMax, yMin);
    }

    /**
     * Padding of 20% of the range is added only below the minimum. For example, yMax 10 and yMin
     * -5 give a gap of 15, an offset of 3 and an axis from -8 to 10. The top stays exactly at
     * yMax.
     */
    public void setMaxAndMinOfYAxis(float yMax, float yMin) {
        float gap = Math.abs(yMax - yMin);
        float emptyHeightRate = 0.20f;
        float offset = Math.abs(gap * emptyHeightRate);
        getAxisLeft().setAxisMaximum(yMax);
        getAxisLeft().setAxisMinimum(yMin - offset);

        invalidate();
    }

    /**
     * Draws only when the chart is not interactive. The label uses the absolute value, so -12.5
     * gives a label ending in "(12.5%)".
     */
    public void setLimitLine(float limitLineValue) {
        if (!canInteractive) {
            setLimitLine(limitLineValue, "历史最大回撤(" + Math.abs(limitLineValue) + "%)");
        }
    }

    /**
     * The sign of the input is ignored: 12.5 and -12.5 both put the line at -12.5, and 0 returns
     * without drawing. Nothing here removes earlier lines, so each call adds another one.
     */
    public void setLimitLine(float limitLineValue, String desc) {
        limitLineValue = Math.abs(limitLineValue);

        if (limitLineValue <= 0.0f) {
            return;
        }

        LimitLine limit = new LimitLine(-limitLineValue, desc);
        limit.setLineWidth(2f);
        limit.enableDashedLine(10f, 10f, 0f);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limit.setTextSize(10f);
        limit.setLineColor(UiUtil.getColor(R.color.red));

        getAxisLeft().addLimitLine(limit);
        invalidate();
    }

    /**
     * Same as the five-argument form with the x animation switched on.
     */
    public void setDatas(List<String> lineNameValueList, List<String> xValueList, List<Float> yValueList, boolean canInteractive) {
        setDatas(lineNameValueList, xValueList, yValueList, true, canInteractive);
    }


    public void setDatas(List<String> lineNameValueList, final List<String> xValueList, List<Float> yValueList, boolean animateXY, boolean canInteractive) {
        // Needs a series name and at least two x and two y values. Otherwise it clears the chart
        // and shows the no-data text, leaving xValueList and canInteractive as they were.
        if (lineNameValueList == null || lineNameValueList.size() == 0 || xValueList == null || xValueList.size() <= 1  || yValueList == null || yValueList.size() <= 1) {
            setNoDataText(UiUtil.getString(R.string.hint_no_data));
            clear();
            return;
        }
        // With fewer than seven labels the count is forced to match the list, for example five
        // labels give five evenly spaced labels. With seven or more the label count is left
        // unchanged.
        if (xAxis != null && xValueList.size() < 7) {
            if (xValueList.size() < 7) {
                xAxis.setLabelCount(xValueList.size(), true);
            } else {
                xAxis.setLabelCount(7, false);
            }
        }
        setNoDataText(UiUtil.getString(R.string.hint_data_loading));

        // Must be stored before applyMarkerView and generateOneLine, because both read the field.
        this.canInteractive = canInteractive;
        if (canInteractive) {
            applyMarkerView();
        }

        this.xValueList = xValueList;
        List<ILineDataSet> dataSets = new ArrayList<>();

        ArrayList<Entry> yVals = new ArrayList<>();
        // Entry x is the list index, so entry i is labelled with xValueList.get(i) by the axis
        // formatter and the marker.
        for (int i = 0; i < yValueList.size(); i++) {
            yVals.add(new Entry(i, yValueList.get(i)));
        }
        // Takes the second colour of the shared chart palette for both the line and its fill.
        int color = UserUtils.getChartColors().get(1);
        LineDataSet set1 = generateOneLine(color, lineNameValueList.get(0), yVals);
        dataSets.add(set1);

        setData(new LineData(dataSets));

        Legend legend = getLegend();
        legend.setDrawInside(true);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setXOffset(0.1f);
        legend.setYOffset(0.1f);
        legend.setXEntrySpace(10);

        // The interactive style draws white legend text with no colour key. The default style
        // draws grey text with a square key.
        if (canInteractive) {
            legend.setTextColor(UiUtil.getColor(R.color.white));
            legend.setForm(Legend.LegendForm.EMPTY);
        } else {
            legend.setTextColor(UiUtil.getColor(R.color._666));
            legend.setForm(Legend.LegendForm.SQUARE);
        }

        invalidate();

        if (animateXY) {
            animationLayout();
        }
    }

    /**
     * On each highlight, shows the x label of the highlighted entry and then passes that label and
     * the entry's y value to the listener, if one is set.
     */
    private class TrendMarkerView extends MarkerView {

        final TextView content;

        public TrendMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            content = findViewById(R.id.markerContent);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            String xValue = xValueList.get((int) e.getX());
            float yValue = e.getY();
            content.setText(xValue);

            super.refreshContent(e, highlight);
            if (mOnRefreshContentListener != null) {
                mOnRefreshContentListener.onRefreshContent(xValue, yValue);
            }
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker horizontally on the point and raises it by twice its own height.
            return new MPPointF(-(getWidth() / 2), -getHeight() * 2);
        }
    }

    /**
     * Called only when canInteractive is true. The final three calls therefore turn markers, touch
     * and drag on, overriding the constructor setup.
     */
    private void applyMarkerView() {
        Context context = getContext();
        TrendMarkerView mv = new TrendMarkerView(context, R.layout.layout_marker_company_detail_trend);
        setMarker(mv);
        mv.setChartView(this);
        setHighlightPerDragEnabled(true);
        setHighlightPerTapEnabled(true);
        setDrawMarkers(canInteractive);
        setTouchEnabled(canInteractive);
        setDragEnabled(canInteractive);
    }

    public void setOnRefreshContentListener(OnRefreshContentListener onRefreshContentListener) {
        mOnRefreshContentListener = onRefreshContentListener;
    }

    @NonNull
    private LineDataSet generateOneLine(int color, String dataTips, ArrayList<Entry> values) {
        LineDataSet set1;
        set1 = new LineDataSet(values, dataTips);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(color);
        set1.setDrawCircles(false);
        set1.setLineWidth(1.5f);
        set1.setHighlightEnabled(canInteractive);
        set1.setHighLightColor(UiUtil.getColor(R.color.chart_hight_light_color));
        set1.setDrawFilled(false);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置曲线模式
        set1.setDrawValues(false);   //设置不显示数据点的值
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setCubicIntensity(0);

        set1.setFillAlpha(125);//设置区域填充的透明度
        set1.setDrawFilled(true);//设置是否填充
        set1.setFillColor(color);//设置区域填充的颜色

        setExtraTopOffset(20f);

        set1.enableDashedHighlightLine(10f, 10f, 0f);

        return set1;
    }


    /**
     * Reveals the series along x over 1500 ms with quartic ease-in-out.
     */
    public void animationLayout() {
        animateX(1500, Easing.EasingOption.EaseInOutQuart);
    }

    /**
     * 自定义Y轴显示策略
     */
    class InvertedChartYValueFormatter implements IValueFormatter {
        private DecimalFormat mFormat;

        public InvertedChartYValueFormatter() {


            StringBuilder currencyDigits = new StringBuilder();
            for (int i = 0; i < 2; i++) {//保留两位小数
                if (i == 0) currencyDigits.append(".");
                currencyDigits.append("0");
            }

            mFormat = new DecimalFormat("###,###,###,##0" + currencyDigits.toString());
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return mFormat.format(value);
        }
    }
}
