/*
 * Draws one or more series as smoothed lines against a shared list of x-axis labels, with a
 * percentage y axis, and shows an optional tap or drag marker that reports each series' value at
 * the touched label. The constructors apply fixed styling first. Data then arrives through
 * setDatas, where each value's x is its position in its list, or through setDatasMore, where each
 * value carries its own label and is placed at that label's index in the shared list. Both paths
 * store the lists in fields and call dealDateInit before building the chart data. The marker reads
 * those same fields later, and the flag field tells it which lookup applies.
 */
package com.cyralor.ppw.view.chartwrap;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.LinearLayout;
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
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.HtmlUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 折线图表
 */
public class LineChartLayoutView extends LineChart    {

    /**
     * Shared x-axis labels. Entry x positions index into this list, and the marker and the x-axis
     * formatter read it back.
     */
    private List<String> xValueList;
    /**
     * One value list per series, kept in the same order as legendList and, in multi-group mode, as
     * xPoints.
     */
    private List<List<Float>> yValueLists;
    /**
     * Unit text appended after the value or date shown in the marker.
     */
    private String digit = "";
    private boolean canInteractive;
    /**
     * Only the value 1 changes the marker: it gets a different background and white text, and it
     * shows the first series' value and the date instead of the date alone.
     */
    private int lineChartType;
    private List<String> legendList;
    /**
     * Per-series labels that match each series' values one to one. It is only filled by
     * setDatasMore.
     */
    private List<List<String>> xPoints;
    /**
     * 0 when data came through setDatas and 1 when it came through setDatasMore. The marker uses
     * it to choose how to find a value for a label.
     */
    private int flag;
    private OnMoreDateRefreshContentListener mOnRefreshContentListener;
    private IAxisValueFormatter mIAxisValueFormatter;

    /**
     * chart的构造方法
     */
    public LineChartLayoutView(Context context) {
        super(context);
        initForSpecial();
    }

    public LineChartLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initForSpecial();
    }

    public LineChartLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initForSpecial();
    }

    //自定义Y轴的数据格式
    public void setIAxisValueFormatter(IAxisValueFormatter formatter) {
        mIAxisValueFormatter = formatter;
    }

    //当前折线图单位
    public void setDigit(String digit) {
        this.digit = digit;
    }

    public void setLineChartType(int lineChartType) {
        this.lineChartType = lineChartType;
    }

    private XAxis xAxis;
    private YAxis yAxis;

    /**
     * Runs from every constructor, before any data is set. At that point canInteractive is still
     * false and xValueList is still null.
     */
    private void initForSpecial() {
        initChartProperty();
        initLegent();
        initXAxis();
        initYAxis();
        invalidate();
    }

    private void initChartProperty() {
        setDrawGridBackground(false);
        getDescription().setEnabled(false);
        setNoDataText("");
        // canInteractive is false during construction, so markers, touch and drag start disabled.
        // applyMarkerView turns them back on once interactive data is set.
        setDrawMarkers(canInteractive);
        setTouchEnabled(canInteractive);
        setDragEnabled(canInteractive);
        setScaleXEnabled(false);
        setScaleYEnabled(false);
        setDragDecelerationFrictionCoef(0.9f);
        setExtraOffsets(5, 0, 25, 0);
        animateX(250);
    }

    private void initXAxis() {
        xAxis = getXAxis();
        // Stores the left axis here as well, because setMaxAndMinOfYAxis uses this field.
        yAxis = getAxisLeft();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelRotationAngle(-35);
        xAxis.setTextColor(UiUtil.getColor(R.color._666));
        // Skipped during construction because the list is still null, so at first only the minimum
        // of 0 is set.
        if (xValueList != null && xValueList.size() > 0) {
            xAxis.setAxisMaximum((float) (xValueList.size() - 1));
        }
        xAxis.setAxisMinimum(0f);
        xAxis.setAvoidFirstLastClipping(false);
        setAutoScaleMinMaxEnabled(true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to a label index and clamps negatives to 0. An index
                // past the end of the list gives an empty label.
                int data = (int)value;
                if (data < 0) {
                    data = 0;
                }
                return xValueList != null && xValueList.size() > data ? xValueList.get(data) : "";
            }
        });
    }

    private void initYAxis() {
        YAxis leftAxis = getAxisLeft();
        // Fixes the default range at 0 to 100 to suit the percentage formatter.
        // setMaxAndMinOfYAxis can replace this range.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(UiUtil.getColor(R.color.d8));
        leftAxis.setDrawZeroLine(false);
        leftAxis.setTextColor(UiUtil.getColor(R.color._666));
        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);
        setValueYFormatter(new YAxisValueFormatter());
    }

    private void initLegent() {
        Legend l = getLegend();
        l.setForm(Legend.LegendForm.SQUARE);
        l.setTextSize(11f);
        l.setTextColor(UiUtil.getColor(R.color._666));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setXOffset(0.1f);
        l.setYOffset(0.1f);
        l.setXEntrySpace(10f);
        l.setDrawInside(false);
    }

    public void setValueYFormatter(IAxisValueFormatter formatter) {
        getAxisLeft().setValueFormatter(formatter);
    }

    public void setOptionValueYFormatter() {
        getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Four decimals with grouping and no percent sign. For example, 1234.5 becomes
                // "1,234.5000".
                return new DecimalFormat("###,###,##0.0000").format(value);
            }
        });
    }

    //设置Y轴范围
    public void setMaxAndMinOfYAxis(float max, float min) {
        // Pads the range by 20% on each side. For example, max 10 and min 0 give a pad of 2, so
        // the axis runs from -2 to 12.
        float rawPad = Math.abs(max - min) * 0.2f;
        float pad = Math.abs(rawPad);
        yAxis.setAxisMinimum(min - pad);
        yAxis.setAxisMaximum(pad + max);
        invalidate();
    }

    public void setDatas(List<String> legendList, List<String> xValueList, List<List<Float>> yValueLists, boolean canInteractive) {
        // Calls the five-argument overload with animation always on. That overload sets flag to 0
        // again.
        flag =0;
        setDatas(legendList,xValueList,yValueLists, true, canInteractive);
    }

    //多组数据
    public void setDatasMore(LinkedHashMap<String,String> legendList, List<String> xValueList, LinkedHashMap<String,List<String>> xPoints, LinkedHashMap<String,List<Float>> yValueLists, boolean isShowAnim, boolean canInteractive) {
        flag = 1;
        // Walks the legend map's keys in iteration order, so one key always lines up its values,
        // its points and its legend text at the same index.
        List<String> legends = new ArrayList<String>();
        List<List<Float>> values = new ArrayList<List<Float>>();
        this.xPoints = new ArrayList<List<String>>();
        if (legendList != null) {
            for (String s : legendList.keySet()) {
                values.add(yValueLists.get(s));
                this.xPoints.add(xPoints.get(s));
                legends.add(legendList.get(s));
            }
        }
        this.legendList = legends;
        this.xValueList = xValueList;
        this.yValueLists = values;
        this.canInteractive = canInteractive;
        // Any missing or empty input shows the no-data hint and clears the chart. The fields have
        // already been overwritten before this check.
        if (legendList == null || legendList.size() == 0 || this.xValueList == null || this.xValueList.size() == 0 ||
                yValueLists == null || yValueLists.size() == 0) {
            setNoDataText( UiUtil.getString(R.string.hint_no_data));
            clear();
            return;
        }

        dealDateInit();
        setNoDataText(UiUtil.getString(R.string.hint_data_loading));
        List<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
        for (int i = 0; i < values.size(); i++) {
            List<Float> fs = values.get(i);
            List<String> fps = this.xPoints.get(i);
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            for (int j = 0; j < fs.size(); j++) {
                // Places each value at its label's index in the shared list. For example, with
                // labels [Jan, Feb, Mar], points [Feb, Mar] and values [3, 4], the entries are
                // (1,3) and (2,4). A label that is not in the list gets x = -1.
                int k = this.xValueList.indexOf(fps.get(j));
                yVals.add(new Entry(k, fs.get(j)));
            }
            // Colours are taken by series index, so the colour list needs at least as many entries
            // as there are series.
            lineDataSets.add(generateOneLine(UserUtils.getChartColors().get(i), legends.get(i), yVals));
        }

        LineData lineData = new LineData(lineDataSets);
        setData(lineData);
        invalidate();

        if (isShowAnim) {
            animationLayout();
        }
    }

    /**
     * 标签的显示
     */
    private void applyMarkerView() {
        // Built on every interactive data load, so each load replaces the previous marker.
        LineMarkerView mv = new LineMarkerView(getContext(), R.layout.layout_marker_company_detail_trend);
        LinearLayout ll_mark_view = mv.findViewById(R.id.ll_mark_view);
        TextView tv = mv.findViewById(R.id.markerContent);
        // Type 1 uses the rectangular background with white text. Every other type uses the
        // rounded background with accent-coloured text.
        if (lineChartType == 1) {
            ll_mark_view.setBackgroundResource(R.drawable.border_rectangle_corner_bg_red);
            tv.setTextColor(UiUtil.getColor(R.color.white));
        } else {
            ll_mark_view.setBackgroundResource(R.drawable.border_circle_corner_bg_red);
            tv.setTextColor(UiUtil.getColor(R.color.accent));
        }
        setMarker(mv);
        mv.setChartView(this);
        setHighlightPerDragEnabled(true);
        setHighlightPerTapEnabled(true);
        // Turns on the interaction that initChartProperty left off during construction.
        setDrawMarkers(canInteractive);
        setTouchEnabled(canInteractive);
        setDragEnabled(canInteractive);
    }

    public void setOnRefreshContentListener(OnMoreDateRefreshContentListener listener) {
        mOnRefreshContentListener = listener;
    }

    /**
     * @param legendList 数据所对应的标题
     * @param xValueList X轴的数据
     * @param yValueLists y轴的数据
     * @param canInteractive 是否能够交互(主要判断是否能拖动，和显示标签)
     */
    public void setDatas(List<String> legendList, List<String> xValueList, List<List<Float>> yValueLists, boolean isShowAnim, boolean canInteractive) {
        flag = 0;
        this.xValueList = xValueList;
        this.yValueLists = yValueLists;
        this.legendList = legendList;
        this.canInteractive = canInteractive;
        xPoints = new ArrayList<List<String>>();
        // Needs at least two x labels, one legend and one series. Otherwise the chart is cleared
        // without changing the no-data text.
        if (legendList == null || legendList.size() == 0 || this.xValueList == null || this.xValueList.size() <= 1 ||
                yValueLists == null || yValueLists.size() <= 0) {
            clear();
            return;
        }

        dealDateInit();
        List<ILineDataSet> lineDataSets = new ArrayList<ILineDataSet>();
        for (int i = 0; i < yValueLists.size(); i++) {
            List<Float> fs = yValueLists.get(i);
            ArrayList<Entry> yVals = new ArrayList<Entry>();
            for (int j = 0; j < fs.size(); j++) {
                // The x value is the value's position in its own list, so series line up with the
                // shared labels by index.
                yVals.add(new Entry(j, fs.get(j)));
            }
            // Needs one legend entry and one chart colour for each series.
            lineDataSets.add(generateOneLine(UserUtils.getChartColors().get(i), legendList.get(i), yVals));
        }

        LineData lineData = new LineData(lineDataSets);
        setData(lineData);
        invalidate();

        if (isShowAnim) {
            animationLayout();
        }
    }

    /**
     * 处理一些事件
     */
    public void dealDateInit() {
        // A custom formatter set through setIAxisValueFormatter replaces the default percentage
        // formatter each time data loads.
        if (mIAxisValueFormatter != null) {
            setValueYFormatter(mIAxisValueFormatter);
        }
        if (xAxis != null) {
            // With fewer than 7 labels, every label is forced onto the axis, so 5 labels give 5
            // ticks. Longer lists get about 7 labels placed by the library.
            if (this.xValueList.size() < 7) {
                xAxis.setLabelCount(this.xValueList.size(), true);
            } else {
                xAxis.setLabelCount(7, false);
            }
        }
        if (canInteractive) {//到这里才初始化LineMaker
            applyMarkerView();
        }
        hintLengend(canInteractive);
    }

    public void hintLengend(boolean canInteractive) {
        Legend l = getLegend();
        if (l != null) {
            l.mNeededHeight = UiUtil.dpToPx(-30f);
            if (canInteractive) {
                // In interactive mode the legend shapes are dropped and the legend text turns
                // white. Otherwise the text stays in the gray used by the axes.
                l.setForm(Legend.LegendForm.EMPTY);
                l.setTextColor(UiUtil.getColor(R.color.white));
            } else {
                l.setTextColor(UiUtil.getColor(R.color._666));
            }
        }
    }

    @NonNull
    private LineDataSet generateOneLine(int color, String legend, ArrayList<Entry> yVals) {
        LineDataSet lineDataSet = new LineDataSet(yVals, legend);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setColor(color);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1.5f);
        // Highlighting follows canInteractive, which must be assigned before the data sets are
        // built.
        lineDataSet.setHighlightEnabled(canInteractive);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(UiUtil.getColor(R.color.accent));
        lineDataSet.setDrawFilled(false);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawValues(false);
        // Bezier mode with a cubic intensity of 0.
        lineDataSet.setCubicIntensity(0);
        lineDataSet.enableDashedHighlightLine(10f, 10f, 0f);
        // This changes the whole chart's top offset, not just this data set, and it runs once for
        // every series built.
        setExtraTopOffset(-13);
        return lineDataSet;
    }

    //Y轴的数据格式
    private class YAxisValueFormatter implements IAxisValueFormatter {

        private DecimalFormat mFormat;

        YAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,##0.00");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Two decimals with grouping and a percent sign. For example, 12.5 becomes "12.50%".
            return mFormat.format(value) + "%";
        }
    }

    /*内部类：设置marker*/
    private class LineMarkerView extends MarkerView {

        private final TextView content;

        public LineMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            content = findViewById(R.id.markerContent);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // Turns the highlighted entry's x back into a label index, clamped at 0. The label
            // then becomes the date shown in the marker and passed to the listener.
            int m = (int)e.getX();
            if (m < 0) {
                m = 0;
            }
            String date = "";
            if (xValueList != null && xValueList.size() > m) {
                date = xValueList.get(m);
            }
            String num = "";
            List<String> datas = new ArrayList<String>();
            for (int i = 0; i < yValueLists.size(); i++) {
                if (flag == 1) {
                    //多组数据
                    if (xPoints != null && xPoints.get(i).contains(date)) {
                        int index = xPoints.get(i).indexOf(date);
                        num = "" + yValueLists.get(i).get(index);
                    } else {
                        num = "--";
                    }
                } else {
                    //单组数据
                    if (xValueList != null && xValueList.contains(date)) {
                        int index = xValueList.indexOf(date);
                        num = "" + yValueLists.get(i).get(index);
                    } else {
                        num = "--";
                    }
                }
                datas.add(num);
            }

            if (lineChartType == 1) {
                // Shows only the first series, in bold with four decimals and then the unit. For
                // example, "3.0" becomes "<b>3.0000</b>" followed by digit. "--" is passed through
                // unchanged.
                String showData = "<b>"+("--".equals(datas.get(0)) ? datas.get(0) : new DecimalFormat("###,##0.0000").format(Double.parseDouble(datas.get(0))))+"</b>"+digit;
                content.setText(HtmlUtils.parseHtml(showData));
                TextView tv_date = findViewById(R.id.tv_date);
                if (tv_date != null) {
                    tv_date.setVisibility(VISIBLE);
                    tv_date.setText(date);
                }
            } else {
                StringBuilder sb = new StringBuilder(date);
                sb.append(digit);
                content.setText(sb);
            }
            // Calls the library implementation after the text is set, then reports the date and
            // one value string per series to the listener.
            super.refreshContent(e, highlight);
            if (mOnRefreshContentListener != null) {
                mOnRefreshContentListener.onRefreshContent(date, datas);
            }
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker horizontally on the point and lifts it by twice its own height.
            return new MPPointF(-(getWidth() / 2), -getHeight() * 2);
        }
    }

    //动画
    public void animationLayout() {
        // Runs the 250 ms x-axis reveal with quartic ease-in-out.
        animateX(250, Easing.EasingOption.EaseInOutQuart);
    }
}
