/*
 * Draws a horizontal progress track of equally spaced ring nodes joined by straight segments.
 * Nodes and segments up to toPosition use the active color and the rest use the inactive grey.
 * onMeasure records the width and the vertical centre, and onDraw divides that width into
 * cellCount cells. The two setters change the cell count or the position and request a redraw.
 */
package com.cyralor.ppw.view.tractionline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

public class LineNodeView extends View {
    private int viewWidth;
    private int centerY;
    private int cellWidth;
    private Paint paint;

    /**
     * Ring radius in pixels, also used to trim segment ends so lines stop at each ring's edge.
     */
    private int radius = 20;
    private int strokeWidth = 16;

    private int cellCount = 4;
    /**
     * -1 means no node is active; every index compares greater than it.
     */
    private int toPosition = -1;

    private int activeColor = 0xffff0000;
    private int inactiveColor = Color.parseColor("#FFE8E8E8");

    public LineNodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public LineNodeView(Context context) {
        this(context, null);
    }

    public LineNodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(activeColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            // Unless the height is exact, it becomes the ring diameter plus 20 px: 20 * 2 + 20 =
            // 60, centred at y = 30.
            height = radius * 2 + 5 * 4;
        }
        viewWidth = width;
        centerY = height / 2;
        setMeasuredDimension(viewWidth, height);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width 400 with 4 cells gives cellWidth 100 and node centres at 50, 150, 250 and 350.
        cellWidth = viewWidth / cellCount;
        paint.setStrokeWidth(8);
        // Segment i joins node i-1 to node i and starts at 1, so there are cellCount - 1 of them;
        // it is active when its right-hand node is, e.g. with toPosition 1 only the 70..130
        // segment is red.
        for (int i = 1; i < cellCount; i++) {
            int centerX = cellWidth * i + cellWidth / 2;
            paint.setColor(i <= toPosition ? activeColor : inactiveColor);
            canvas.drawLine((i - 1) * cellWidth + cellWidth / 2 + radius, centerY,
                    centerX - radius, centerY, paint);
        }
        // Rings use the thicker stroke, drawn after the thinner segments.
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < cellCount; i++) {
            int centerX = cellWidth * i + cellWidth / 2;
            paint.setColor(i <= toPosition ? activeColor : inactiveColor);
            // A full 0–360 stroked arc with no centre line draws a ring; this float-bounds
            // overload needs API 21, hence the annotation.
            canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 0, 360, false, paint);
        }
    }

    /**
     * The exception is caught on the spot, so a position at or past the cell count just becomes -1
     * (nothing active); negative values pass through unchanged.
     */
    public void setCellsAndPosition(int cells, int position) {
        try {
            if (position >= cells) {
                throw new IllegalArgumentException("toPosition is greater than numOfCells!");
            }
        } catch (IllegalArgumentException e) {
            position = -1;
        }
        cellCount = cells;
        toPosition = position;
        invalidate();
    }

    /**
     * Same range rule as setCellsAndPosition, checked against the current cell count.
     */
    public void setToPosition(int position) {
        try {
            if (position >= cellCount) {
                throw new IllegalArgumentException("toPosition is greater than numOfCells!");
            }
        } catch (IllegalArgumentException e) {
            position = -1;
        }
        toPosition = position;
        invalidate();
    }
}
