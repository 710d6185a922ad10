// Stand-in for MPAndroidChart (not served; the code mixes its v2/v3.0/v3.1 APIs): holds what it is given.
package com.github.mikephil.charting.components;

/**
 * Stores legend settings only; setPosition just keeps the old position value, while the library
 * turns it into alignment, orientation and draw-inside settings, so here those keep their
 * defaults.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendPosition {
        RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, RIGHT_OF_CHART_INSIDE, LEFT_OF_CHART, LEFT_OF_CHART_CENTER,
        LEFT_OF_CHART_INSIDE, BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER, ABOVE_CHART_LEFT,
        ABOVE_CHART_RIGHT, ABOVE_CHART_CENTER, PIECHART_CENTER
    }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    public float mNeededHeight = 0f;

    private LegendForm mShape = LegendForm.SQUARE;
    private LegendPosition mPosition;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendDirection mDirection = LegendDirection.LEFT_TO_RIGHT;
    private boolean mDrawInside;
    private float mXEntrySpace = 6f;

    public void setForm(LegendForm shape) { mShape = shape; }

    public void setPosition(LegendPosition pos) { mPosition = pos; }

    public void setHorizontalAlignment(LegendHorizontalAlignment v) { mHorizontalAlignment = v; }

    public void setVerticalAlignment(LegendVerticalAlignment v) { mVerticalAlignment = v; }

    public void setOrientation(LegendOrientation v) { mOrientation = v; }

    public void setDirection(LegendDirection v) { mDirection = v; }

    public void setDrawInside(boolean v) { mDrawInside = v; }

    public void setXEntrySpace(float space) { mXEntrySpace = space; }
}
