/*
 * Draws a circular progress ring: a white arc for the finished part, starting at the top, and a
 * gray arc for the rest, both with 3dp strokes. It always measures to a 40dp square and computes
 * its arc bounds in onSizeChanged. It redraws when setProgress is called, but setMax does not
 * redraw on its own, so max is set before progress.
 */
package com.cyralor.ppw.view.dialog.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyralor.ppw.R;

/**
 * Desc : 圆环型进度条控件
 */
public class AnnularView extends View implements ProgressIndicator {
    private Paint progressPaint, backgroundPaint;
    private RectF arcRect;
    /**
     * max must be non-zero. progress is used as given, with no clamp to the range 0 to max.
     */
    private int max = 100;
    private int progress = 0;

    public AnnularView(Context context) {
        super(context);
        initPaints(context);
    }

    public AnnularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public AnnularView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    private void initPaints(Context ctx) {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(DensityUtil.dpToPx(3, ctx));
        progressPaint.setColor(Color.WHITE);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(DensityUtil.dpToPx(3, ctx));
        backgroundPaint.setColor(ctx.getResources().getColor(R.color.cd_hud_default_gray));

        arcRect = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insets the arc by 4dp on each side so the stroke, which is centered on the path, is not
        // clipped at the view edges.
        final float strokeWidth = DensityUtil.dpToPx(4, getContext());
        arcRect.set(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Canvas angles run clockwise from 3 o'clock, so 270 is the top. Example: progress 25 of
        // 100 gives 90 degrees, so the white arc sweeps from 270 to 360 and the gray arc covers
        // the remaining 270 degrees.
        final float progressAngle = 360f * progress / max;
        canvas.drawArc(arcRect, 270, progressAngle, false, progressPaint);
        canvas.drawArc(arcRect, 270 + progressAngle, 360 - progressAngle, false, backgroundPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The incoming measure spec is overridden after super, so the layout's size requests have
        // no effect on this view.
        final int width = DensityUtil.dpToPx(40, getContext());
        setMeasuredDimension(width, width);
    }

    @Override
    public void setMax(int max) {
        this.max = max;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
