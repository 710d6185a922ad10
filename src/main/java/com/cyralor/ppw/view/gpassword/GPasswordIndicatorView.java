/*
 * setIndicator marks the cells of a pattern by index in a nine-slot flag array, and onDraw paints
 * filled dots for the marked slots and outlined dots for the rest. The dots sit in the largest
 * square that fits the view, centred in it.
 */
package com.cyralor.ppw.view.gpassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * A small 3x3 grid of dots that shows which cells a pattern uses.
 */
public class GPasswordIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indexed row by row, the same order as PatternCell.getIndex.
     */
    private final boolean[] on = new boolean[9];

    public GPasswordIndicatorView(Context context) {
        this(context, null);
    }

    public GPasswordIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicator(List<GPasswordView.PatternCell> pattern) {
        // Reset first so cells from an earlier pattern don't remain; a null pattern just clears.
        java.util.Arrays.fill(on, false);
        if (pattern != null) {
            for (GPasswordView.PatternCell cell : pattern) {
                // Each index must be 0 to 8, or the array store throws. GPasswordView only creates
                // rows and columns from 0 to 2.
                on[cell.getIndex()] = true;
            }
        }
        invalidate();
    }

    public void clearIndicator() {
        java.util.Arrays.fill(on, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 300x240 view gives cells of 80 px, a 240 px grid starting at x 30, and
        // dots with a radius of 20.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - cell * 3) / 2;
        float top = (getHeight() - cell * 3) / 2;
        float radius = cell / 4;
        // The stroke is a twentieth of a cell, but never thinner than 1 px.
        paint.setStrokeWidth(Math.max(1f, cell / 20));
        for (int i = 0; i < 9; i++) {
            float cx = left + cell * (i % 3 + 0.5f);
            float cy = top + cell * (i / 3 + 0.5f);
            paint.setStyle(on[i] ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on[i] ? Color.parseColor("#4a90e2") : Color.parseColor("#cccccc"));
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
