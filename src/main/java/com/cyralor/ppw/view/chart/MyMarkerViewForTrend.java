/*
 * Shows a highlighted point's value and its x label in a marker centred above the point. The
 * labels come from a list copied in through setXDatas and are looked up by the entry's x index.
 */
package com.cyralor.ppw.view.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.Logg;

import java.util.ArrayList;
import java.util.List;

/**
 * 趋势图自定义contentview
 */
public class MyMarkerViewForTrend extends MarkerView {

    private TextView xVal, yVal;
    private List<String> mXDatas = new ArrayList<>();

    public MyMarkerViewForTrend(Context context) {
        super(context, R.layout.layout_marker_view_trend);

        xVal = findViewById(R.id.xVal);
        yVal = findViewById(R.id.yVal);
    }

    public void setXDatas(List<String> lists) {
        // A null or empty list is ignored, so the labels stored earlier stay in use.
        if (lists != null && lists.size() > 0) {
            mXDatas.clear();
            mXDatas.addAll(lists);
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Logg.e("dev", "e:" + e.toString() + " highlight:" + highlight.toString());
        // Formats the value with no decimals and a comma as the thousands separator.
        yVal.setText("业绩: " + Utils.formatNumber(e.getVal(), 0, true, ','));

        int xIndex = e.getXIndex();
        // An x index past the stored labels leaves the date text as it was for the previous
        // highlight.
        if (xIndex < mXDatas.size()) {
            xVal.setText("日期: " + mXDatas.get(xIndex));
        }
    }

    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }
}
