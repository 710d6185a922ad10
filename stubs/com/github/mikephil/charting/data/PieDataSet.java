// Stand-in for MPAndroidChart (not served; the code mixes its v2/v3.0/v3.1 APIs): holds what it is given.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stores pie styling; setSliceSpace keeps any value, where the library clamps it to 0..20 dp and
 * converts it to pixels.
 */
public class PieDataSet extends DataSet<Entry> {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private float mSliceSpace;
    private float mShift = 18f;
    private int mValueLineColor = 0xff000000;
    private float mValueLinePart1OffsetPercentage = 75f;
    private float mValueLinePart1Length = 0.3f;
    private float mValueLinePart2Length = 0.4f;
    private boolean mValueLineVariableLength = true;
    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float spaceDp) { mSliceSpace = spaceDp; }

    public void setSelectionShift(float shift) { mShift = shift; }

    public void setValueLineColor(int color) { mValueLineColor = color; }

    public void setValueLinePart1OffsetPercentage(float v) { mValueLinePart1OffsetPercentage = v; }

    public void setValueLinePart1Length(float v) { mValueLinePart1Length = v; }

    public void setValueLinePart2Length(float v) { mValueLinePart2Length = v; }

    public void setValueLineVariableLength(boolean v) { mValueLineVariableLength = v; }

    public void setYValuePosition(ValuePosition pos) { mYValuePosition = pos; }
}
