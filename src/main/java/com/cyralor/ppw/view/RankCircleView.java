/*
 * Draws a circular progress ring and writes the percentage along the inside of the ring, centred
 * where the progress ends. onMeasure derives the outer ring bounds and an inner text circle from
 * the measured size and the bold text height. onDraw draws the full track, then the progress arc
 * clockwise from the top, then the label bent onto the inner circle. setProgress stores the value
 * and requests a redraw. Stroke width and text size are fixed in dp and converted to pixels once
 * in init.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

/**
 * 自定义控件
 */
public class RankCircleView extends View {
    /**
     * 线条的粗细信息dp，px
     */
    private int strokeDp = 10, strokeWidthPx;

    /**
     * 文字大小
     */
    private int textSizeDp = 22, textSizePx;
    /**
     * 整个圆环的颜色
     */
    private int trackColor = UiUtil.getColor(R.color.e7);

    /**
     * 当前进度圆环颜色
     */
    private int progressColor = UiUtil.getColor(R.color.accent);

    /**
     * 文字的颜色
     */
    private int textColor = UiUtil.getColor(R.color.accent);

    /**
     * 画轨迹的Paint
     */
    private Paint trackPaint = new Paint();
    /**
     * 画进度的Paint
     */
    private Paint progressPaint = new Paint();
    /**
     * 画文字的Paint
     */
    private Paint textPaint = new Paint();

    /**
     * 轨迹圆环的位置
     */
    private RectF outerRect = new RectF();
    /**
     * 内圆的位置
     */
    private RectF innerRect = new RectF();
    /**
     * 内圆的半径
     */
    private int innerRadius;

    /**
     * 路径
     */
    private Path arcPath = new Path();

    /**
     * 当前进度
     */
    private int progress;

    /**
     * view的大小是否被测量了
     */
    private boolean sizeMeasured = false;

    public RankCircleView(Context context) {
        super(context);

        init();
    }

    public RankCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public RankCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        //初始化控件的大小
        strokeWidthPx = UiUtil.dpToPx((float) strokeDp);

        // Sizes are converted once here, so the paints and all geometry work in pixels.
        textSizePx = UiUtil.dpToPx((float) textSizeDp);

        //初始化轨迹圆环paint
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(strokeWidthPx);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);

        //初始化进度圆环paint
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidthPx);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        //初始化文字paint
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSizePx);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 获取控件的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure must run first so getMeasuredWidth and getMeasuredHeight hold this
        // pass's values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Geometry is recomputed on every measure, so later size changes update the rings.
        getWidthAndHeight();

        if (!sizeMeasured) {
            sizeMeasured = true;
        }
    }

    /**
     * 获取控件的宽高
     */
    private void getWidthAndHeight() {
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        int centerX = width / 2;
        int centerY = height / 2;

        //取小的边的一半作为半径
        int outerRadius = width > height ? height / 2 : width / 2;

        //外部圆环的位置
        Rect textBounds = new Rect();
        // Measured on the fixed string "100%", so the inset does not change with the current
        // progress.
        textPaint.getTextBounds("100%", 0, "100%".length(), textBounds);
        int textHeight = textBounds.height();
        // Inset by half of the larger of stroke width and text height, so neither the ring nor the
        // label passes the view edge. Example: a 200x300px view with a 30px stroke and 40px text
        // gives 100 - 20 = 80.
        int offsetRadius = strokeWidthPx > textHeight ? strokeWidthPx / 2 : textHeight / 2;
        outerRadius = outerRadius - offsetRadius;

        outerRect.left = centerX - outerRadius;
        outerRect.top = centerY - outerRadius;
        outerRect.right = centerX + outerRadius;
        outerRect.bottom = centerY + outerRadius;

        //设置内圆的位置
        innerRadius = outerRadius - textHeight / 2;
        // Continuing the example, innerRadius is 80 - 20 = 60, so the text circle sits half a text
        // height inside the ring's centre line.
        innerRect.left = centerX - innerRadius;
        innerRect.top = centerY - innerRadius;
        innerRect.right = centerX + innerRadius;
        innerRect.bottom = centerY + innerRadius;
    }

    /**
     * 画控件
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画不动的圆环
        canvas.drawArc(outerRect, 0, 360, false, trackPaint);

        // Percent to degrees: progress 25 sweeps 90°. The arc starts at -90, which is 12 o'clock
        // because canvas angles run clockwise from 3 o'clock.
        float sweepAngle = (float) progress / 100 * 360;
        //画进度
        canvas.drawArc(outerRect, -90, sweepAngle, false, progressPaint);

        //计算文字宽度
        String progressStr = progress + "%";
        // The glyph widths are summed to give the label's length in pixels along the path.
        float[] widths = new float[progressStr.length()];
        textPaint.getTextWidths(progressStr, 0, progressStr.length(), widths);
        float sum = 0;
        for (float width : widths) {
            sum += width;
        }

        //文字在内圆上所占的角度
        float textLength = (float) (sum * 360 / 2 / Math.PI / innerRadius);

        //文字在圆环上的弧度范围
        float textSweepAngle = textLength;
        // Length becomes degrees as sum*360/(2π·innerRadius), so 60px on radius 60 is about 57.3°.
        // Subtracting half of that centres the label on the progress end: progress 25 starts the
        // text at 0 - 28.6 = -28.6°.
        float textStartAngle = progress * 3.6f - 90 - textSweepAngle / 2;

        arcPath.addArc(innerRect, textStartAngle, textSweepAngle);
        canvas.drawTextOnPath(progressStr, arcPath, 0, 0, textPaint);

        // addArc appends to the path, so the path is cleared after each draw to keep arcs from
        // earlier frames out of the next one.
        arcPath.reset();
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // Taken as a percentage; invalidate only schedules onDraw, which reads this field.
        this.progress = progress;

        invalidate();
    }
}
