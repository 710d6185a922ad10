/*
 * Draws a rounded grey track and a red fill whose width is progress/max of the view width. Every
 * size comes from one 10 dp unit: the view measures 2 × barHeight (20 dp) tall, and onDraw centres
 * a 10 dp bar with 5 dp corner radius inside it. setProgress and setMax store the value and call
 * invalidate, so the next onDraw picks it up.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyralor.ppw.util.UiUtil;

/**
 * 自定义progressbar
 */
public class MyProgressBar extends View {

    private static final int BACKGROUND_COLOR = Color.parseColor("#EFEFEF");
    private static final int PROGRESS_COLOR = Color.parseColor("#EF534E");
    private float unitSize = UiUtil.dpToPx(10.0F);
    private float barHeight = unitSize;
    private float cornerRadius = unitSize / 2;

    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF backgroundRect;
    private RectF progressRect;

    private float max = 100;
    private float progress;

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(BACKGROUND_COLOR);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(PROGRESS_COLOR);

        backgroundRect = new RectF();
        progressRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so the view is always 2 × barHeight tall (20 dp with the 10
        // dp unit); only the width follows the parent's spec.
        int barHeightInt = (int) (2 * barHeight);

        int defaultWidth = getSuggestedMinimumWidth();
        int width = getDefaultSize(defaultWidth, widthMeasureSpec);

        setMeasuredDimension(width, barHeightInt);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = barHeight - cornerRadius;
        // With the 10 dp unit, top = 10 − 5 = 5 dp and bottom = 20 − 5 = 15 dp, so the bar fills
        // the middle half of the view height.
        float bottom = 2 * barHeight - (barHeight - cornerRadius);
        backgroundRect.set(0, top, getWidth(), bottom);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);

        // For example, progress 30, max 100 and width 300 give 90. With max 0 and positive
        // progress, float division gives infinity, and the clamp below then draws the full width.
        float progressWidth = progress * getWidth() / max;
        if (progressWidth > getWidth()) {
            progressWidth = getWidth();
        }
        // 进度过小时保证最小宽度，使圆角完整
        float cornerValue = bottom / 2;
        float realProgressWidth = progressWidth;
        // Any width above 0 but below bottom/2 (7.5 dp with the 10 dp unit) is widened so both
        // rounded ends still draw; a progress of exactly 0 draws no fill.
        if (progressWidth < cornerValue && progressWidth > 0) {
            realProgressWidth = cornerValue;
        }
        progressRect.set(0, top, realProgressWidth, bottom);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }
}
