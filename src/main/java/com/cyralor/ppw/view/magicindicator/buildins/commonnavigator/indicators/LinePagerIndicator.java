/*
 * Draws a filled rounded rectangle lineHeight pixels tall along the bottom of this view.
 * CommonNavigator supplies the title and text bounds through onPositionDataProvide. On each pager
 * scroll, onPageScrolled blends the line's left and right edges and its color between the current
 * and next titles by positionOffset, then redraws. The selection and scroll-state callbacks do
 * nothing, so only scroll positions move the line.
 */
package com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.cyralor.ppw.view.magicindicator.ArgbEvaluatorHolder;
import com.cyralor.ppw.view.magicindicator.DensityUtil;
import com.cyralor.ppw.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom under the selected title that slides with the pager. Mode 0 spans the
 * whole title, mode 1 only its text, mode 2 has a fixed width (setLineWidth) centred on the
 * title. The x offset narrows the line on both sides in modes 0 and 1.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private int mode = MODE_MATCH_EDGE;
    private float xOffset;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    /**
     * While empty, onPageScrolled leaves the paint color as it is.
     */
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> titleBounds = new ArrayList<>();
    private List<Rect> contentBounds = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Defaults of 3 dp for the height and 10 dp for the width; the width is used only in
        // MODE_EXACTLY.
        lineHeight = DensityUtil.dpToPx(context, 3);
        lineWidth = DensityUtil.dpToPx(context, 10);
    }

    public void setMode(int mode) {
        // Any other value throws, and the previous mode is kept.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        this.mode = mode;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * One color, or one for each title; the line's color blends between neighbours while
     * sliding.
     */
    public void setColors(Integer... colors) {
        // Arrays.asList wraps the given array in a fixed-size list.
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds, List<Rect> contentBounds) {
        // Copied so that later changes to the caller's lists do not move the line.
        this.titleBounds = new ArrayList<>(titleBounds);
        this.contentBounds = new ArrayList<>(contentBounds);
    }

    private float lineLeft(int index) {
        Rect title = titleBounds.get(index);
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return contentBounds.get(index).left + xOffset;
            case MODE_EXACTLY:
                // xOffset is not used in this mode. Example: a title at 100 wide 60 with lineWidth
                // 10 gives a left edge of 125 and a right edge of 135.
                return title.left + (title.width() - lineWidth) / 2;
            default:
                return title.left + xOffset;
        }
    }

    private float lineRight(int index) {
        Rect title = titleBounds.get(index);
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return contentBounds.get(index).right - xOffset;
            case MODE_EXACTLY:
                return title.left + (title.width() + lineWidth) / 2;
            default:
                return title.right - xOffset;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        int current = Math.min(Math.max(position, 0), last);
        // Both indices are clamped to the known titles, so on the last title current and next are
        // the same and the line rests under it.
        int next = Math.min(Math.max(position + 1, 0), last);
        if (!colors.isEmpty()) {
            // Colors repeat by index: with three colors, title 4 uses colors.get(1).
            int currentColor = colors.get(Math.abs(current) % colors.size());
            int nextColor = colors.get(Math.abs(next) % colors.size());
            paint.setColor((Integer) ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor));
        }
        // Linear blend of the two edges. Example: left edges 0 and 100 at offset 0.25 give 25.
        float left = lineLeft(current) + (lineLeft(next) - lineLeft(current)) * positionOffset;
        float right = lineRight(current) + (lineRight(next) - lineRight(current)) * positionOffset;
        // The line sits at the bottom of the current height.
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the line at the bottom after a resize; its left and right edges change only on the
        // next onPageScrolled.
        lineRect.top = h - lineHeight;
        lineRect.bottom = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
