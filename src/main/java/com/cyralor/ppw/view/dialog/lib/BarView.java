/*
 * Draws a horizontal progress bar: a white pill-shaped outline with a white filled pill inside it
 * that grows from the left as progress rises. It always measures to 100dp by 20dp and sets the
 * outline bounds in onSizeChanged. The fill bounds are recomputed only inside setProgress, from
 * the view's current width and height, before it redraws.
 */
package com.cyralor.ppw.view.dialog.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Desc : 进度条
 */
public class BarView extends View implements ProgressIndicator {
    private Paint borderPaint, fillPaint;
    private RectF borderRect, progressRect;
    private int max = 100;
    private int progress = 0;
    private float padding;

    public BarView(Context context) {
        super(context);
        initPaints();
    }

    public BarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtil.dpToPx(2, getContext()));
        borderPaint.setColor(Color.WHITE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        // Inset of the fill from the view edges, 5dp converted to pixels.
        padding = DensityUtil.dpToPx(5, getContext());

        // At this point progress is 0, so the right edge works out to 0, which is left of padding.
        // Nothing is filled until setProgress recomputes this rect.
        progressRect = new RectF(padding, padding, (getWidth() - padding) * progress / max,
                getHeight() - padding);
        borderRect = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float borderWidth = DensityUtil.dpToPx(2, getContext());
        borderRect.set(borderWidth, borderWidth, w - borderWidth, h - borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A corner radius of half the height rounds each end into a semicircle.
        canvas.drawRoundRect(borderRect, borderRect.height() / 2, borderRect.height() / 2,
                borderPaint);
        canvas.drawRoundRect(progressRect, progressRect.height() / 2, progressRect.height() / 2,
                fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(DensityUtil.dpToPx(100, getContext()), DensityUtil.dpToPx(20,
                getContext()));
    }

    @Override
    public void setMax(int max) {
        // Only stored. The fill keeps its old size until the next setProgress call.
        this.max = max;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        // The right edge is (width - padding) * progress / max in float math, and max must be
        // non-zero. Example: width 300px, padding 15px and progress 40 of 100 give 114px, so the
        // fill spans 15 to 114.
        progressRect.set(padding, padding, (getWidth() - padding) * this.progress / max,
                getHeight() - padding);
        invalidate();
    }
}
