/*
 * A linear ValueAnimator moves progress from 0 to 1 over the duration, and each update redraws the
 * shrinking arc and the rounded-up seconds. start() first cancels any running countdown, and each
 * animator's own flag keeps a cancelled run from reaching the finish listener. Detaching from the
 * window cancels too.
 */
package com.cyralor.ppw.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A round countdown: a ring that empties over the duration and the seconds left in the middle.
 * When the time is up the finish listener runs, unless cancel() came first.
 */
public class CountDownCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    /**
     * Milliseconds, read by start() for the animator and by onDraw for the seconds shown.
     */
    private int duration = 5000;
    /**
     * Share of the duration elapsed, 0 to 1; it stays 0 before start(), so a full ring is drawn.
     */
    private float progress;
    private ValueAnimator animator;
    private OnFinishListener onFinishListener;

    public CountDownCircleView(Context context) {
        this(context, null);
    }

    public CountDownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownCircleView setDuration(int durationMillis) {
        this.duration = durationMillis;
        return this;
    }

    public CountDownCircleView setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
        return this;
    }

    public void start() {
        // Cancelling first leaves one animator at a time, and the old run's end is marked
        // cancelled so it does not call the listener.
        cancel();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Android's animator calls onAnimationEnd after onAnimationCancel, so this flag, set
            // only by cancel, is what stops the finish callback.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
        animator.start();
    }

    /**
     * Stops the countdown; the finish listener is not called.
     */
    public void cancel() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field makes further cancel() calls do nothing.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a fifteenth of the shorter side, at least 2 px: 150 px gives 10.
        float stroke = Math.max(2f, size / 15);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle is inset by a full stroke width from half the shorter side.
        float radius = size / 2 - stroke;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#66000000"));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.WHITE);
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at the top and its sweep shrinks with progress: at 0.25 it covers 270
        // degrees.
        canvas.drawArc(ringBounds, -90, 360 * (1 - progress), false, paint);
        // Rounding up keeps a second on screen until it has fully passed: duration 5000 at
        // progress 0.3 leaves 3500 ms, shown as 4.
        int secondsLeft = (int) Math.ceil(duration * (1 - progress) / 1000f);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 3);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so shifting the baseline by half of ascent plus descent centres the
        // digits vertically on cy.
        canvas.drawText(String.valueOf(secondsLeft), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
