/*
 * Square progress ring drawn around a white inner disc and a centred label. onMeasure forces the
 * view square using the larger measured side and stores the radius for the disc. setProgress
 * clamps the value, then sets the label to either a percentage or the fixed text. It also computes
 * the arc's sweep angle and schedules a redraw; onDraw paints the disc, label and arc in that
 * order.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class CircleProgressView extends AppCompatTextView {

    private RectF arcRect;
    private Rect bounds;
    private Paint circlePaint;

    private int color;
    private int strokeWidth;
    private float radius;

    private long max;
    private long progress;
    private float sweepAngle;
    private String text;
    private String fixText;

    public CircleProgressView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.color = UiUtil.getColor(R.color.accent);
        this.strokeWidth = 17;

        this.text = " ";

        // -1 is outside the clamped range, so the first setProgress call, even setProgress(0),
        // always differs and computes the text and sweep. Until then the label is a single space
        // and the arc is empty.
        this.progress = -1;
        this.max = 100;
        this.fixText = null;

        initPaints();
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initPaints() {
        circlePaint = new Paint();
        bounds = new Rect();
        arcRect = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A 120 x 80 measurement becomes 120 x 120, with radius 60.
        int max = Math.max(getMeasuredWidth(), getMeasuredHeight());
        radius = max / 2F;
        setMeasuredDimension(max, max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDrawingRect(bounds);
        int cx = bounds.centerX();
        int cy = bounds.centerY();

        //绘制圆形
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE);
        // With radius 60 and stroke 17, the disc radius is 60 - 25.5 = 34.5, leaving a gap inside
        // the arc.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - strokeWidth * 1.5f, circlePaint);

        //绘制中间文字
        Paint textPaint = getPaint();
        textPaint.setColor(color);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline until the glyphs are vertically centred on cy.
        float baseLinePos = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, cx, baseLinePos, textPaint);

        //绘制圆弧进度
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(color);
        circlePaint.setStrokeCap(Paint.Cap.SQUARE);
        // Inset by strokeWidth on every side.
        arcRect.set(bounds.left + strokeWidth, bounds.top + strokeWidth, bounds.right - strokeWidth, bounds.bottom - strokeWidth);
        // -270 degrees is the same as 90, which on Android's clockwise angles is the bottom of the
        // circle. The arc grows clockwise from there.
        canvas.drawArc(arcRect, -270, sweepAngle, false, circlePaint);
    }

    /**
     * The text and sweep are not recomputed here; the new max takes effect at the next setProgress
     * that changes the value.
     */
    public void setMax(long max) {
        this.max = max;
    }

    public long getMax() {
        return max;
    }

    public void setProgress(long progress) {
        if (progress < 0) progress = 0;
        if (progress > max) progress = max;
        if (progress != this.progress) {
            this.progress = progress;
            if (TextUtils.isEmpty(fixText)) {
                // Integer percent, truncated. For example, progress 37 of max 200 gives 3700 / 200
                // = 18, so the label is "18%".
                int showNum = (int) (progress * 100 / max);
                this.text = String.valueOf(showNum) + "%";
            } else {
                this.text = fixText;
            }
            // Same example: 37 * 360 / 200 = 66.6 degrees.
            this.sweepAngle = progress * 360f / max;
            postInvalidate();
        }
    }

    public long getProgress() {
        return progress;
    }

    /**
     * The label is only rebuilt inside setProgress, so new fixed text shows after the next change
     * in progress; this redraw alone does not update it.
     */
    public void setFixText(String fixText) {
        this.fixText = fixText;
        postInvalidate();
    }
}
