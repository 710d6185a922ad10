// Stand-in for MPAndroidChart (not served; the code mixes its v2/v3.0/v3.1 APIs): holds what it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Holds data and settings and draws them plainly (each data set as a polyline, or the no-data
 * text); axes, legend and animation are only kept. Highlights given through highlightValue(s) are kept and
 * handed to the marker's refreshContent, as the library does before drawing a marker.
 */
public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected String mNoDataText = "No chart data available.";
    protected String mNoDataTextDescription;
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected boolean mRotationEnabled = true;
    protected float mRotationAngle = 270f;
    protected boolean mDrawMarkers = true;
    protected MarkerView mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected final float[] mExtraOffsets = new float[4];
    protected int mLastAnimationMillis;

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(l, t, r, b);
    }

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
            if (mNoDataText != null) canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas);
    }

    /** Each data set as a polyline scaled to the view. */
    protected void drawData(Canvas canvas) {
        // Unlike the library, which draws axes, grid, legend, description and values through
        // chart-specific renderers, this draws only each data set's line, scaled to the whole view
        // with the extra offsets ignored. For example, x from 0 to 10 in a 200px-wide view puts x
        // = 5 at 100px, and a set whose x or y values are all equal lands mid-view.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (com.github.mikephil.charting.interfaces.datasets.IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float w = getWidth(), h = getHeight(), dx = maxX - minX, dy = maxY - minY;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        for (com.github.mikephil.charting.interfaces.datasets.IDataSet<? extends Entry> set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            float px = 0, py = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = dx == 0 ? w / 2 : (e.getX() - minX) / dx * w;
                float y = dy == 0 ? h / 2 : h - (e.getY() - minY) / dy * h;
                if (i > 0) canvas.drawLine(px, py, x, y, mPaint);
                px = x;
                py = y;
            }
        }
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() { return mData == null || mData.getEntryCount() <= 0; }

    public void setNoDataText(String text) { mNoDataText = text; }

    /** v2 second no-data line. */
    public void setNoDataTextDescription(String text) { mNoDataTextDescription = text; }

    public void setDescription(Description desc) { mDescription = desc; }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }

    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }

    public void setRotationAngle(float angle) { mRotationAngle = angle; }

    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = coef; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setExtraTopOffset(float offset) { mExtraOffsets[1] = offset; }

    public void setExtraRightOffset(float offset) { mExtraOffsets[2] = offset; }

    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    /** v2 name of setMarker. */
    public void setMarkerView(MarkerView marker) { setMarker(marker); }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        // The library calls the marker's refreshContent while drawing highlighted values. Here it
        // is called at once, and only for the first entry whose x equals the highlight's x
        // exactly.
        if (highs != null && mMarker != null && mDrawMarkers && mData != null) {
            for (Highlight h : highs) {
                Entry e = entryFor(h);
                if (e != null) mMarker.refreshContent(e, h);
            }
        }
        invalidate();
    }

    private Entry entryFor(Highlight h) {
        if (h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount()) return null;
        com.github.mikephil.charting.interfaces.datasets.IDataSet<? extends Entry> set = mData.getDataSets().get(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    /**
     * Only the duration is stored and the chart redrawn once, while the library animates the
     * values over that time with the given easing.
     */
    public void animateX(int durationMillis) { mLastAnimationMillis = durationMillis; invalidate(); }

    public void animateX(int durationMillis, Easing.EasingOption easing) { animateX(durationMillis); }

    public void animateY(int durationMillis) { mLastAnimationMillis = durationMillis; invalidate(); }

    public void animateY(int durationMillis, Easing.EasingOption easing) { animateY(durationMillis); }

    public void animateXY(int durationX, int durationY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        mLastAnimationMillis = Math.max(durationX, durationY);
        invalidate();
    }
}
