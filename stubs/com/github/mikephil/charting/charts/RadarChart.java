// Stand-in for MPAndroidChart (not served; the code mixes its v2/v3.0/v3.1 APIs): holds what it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;

/**
 * Holds the radar's y axis and web settings; the web width setters keep the value as given, while
 * the library converts these dp widths to pixels.
 */
public class RadarChart extends Chart<RadarData> {
    private final YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor;
    private int mWebColorInner;
    private int mWebAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** v2 form: the text of the description. */
    public void setDescription(String desc) { mDescription.setText(desc); }

    @Override
    public void setDescription(Description desc) { super.setDescription(desc); }

    public YAxis getYAxis() { return mYAxis; }

    public void setWebLineWidth(float width) { mWebLineWidth = width; }

    public void setWebLineWidthInner(float width) { mInnerWebLineWidth = width; }

    public void setWebColor(int color) { mWebColor = color; }

    public void setWebColorInner(int color) { mWebColorInner = color; }

    public void setWebAlpha(int alpha) { mWebAlpha = alpha; }
}
