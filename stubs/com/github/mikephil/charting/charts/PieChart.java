// Stand-in for MPAndroidChart (not served; the code mixes its v2/v3.0/v3.1 APIs): holds what it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Draws the pie as plain filled arcs plus an optional hole, with no value labels or slice text as
 * the library chart draws; the percent-value and slice-text flags are only stored and change
 * nothing here.
 */
public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private boolean mDrawSliceText = true;
    private int mHoleColor = 0xFFFFFFFF;
    private float mHoleRadiusPercent = 50f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Slices in the data set's colours, from the rotation angle. */
    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        if (total <= 0) return;
        float r = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        RectF box = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            java.util.List<Integer> colors = set.getColors();
            mPaint.setColor(colors.isEmpty() ? 0xFF888888 : colors.get(i % colors.size()));
            canvas.drawArc(box, angle, sweep, true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * mHoleRadiusPercent / 100f, mPaint);
        }
    }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    public void setDrawSliceText(boolean enabled) { mDrawSliceText = enabled; }

    public void setHoleColor(int color) { mHoleColor = color; }

    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
}
