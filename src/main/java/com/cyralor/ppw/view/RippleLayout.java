package com.cyralor.ppw.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout whose background is a translucent dark circle growing from its centre; the radius
 * animator grows it from nothing until it covers the whole layout.
 */
public class RippleLayout extends FrameLayout {

    private static final long DURATION = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radiusFraction = 1f;

    public RippleLayout(Context context) {
        this(context, null);
    }

    public RippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#99000000"));
    }

    /**
     * Share of the full radius drawn, 0 to 1 (the animated property).
     */
    public void setRadiusFraction(float fraction) {
        this.radiusFraction = fraction;
        invalidate();
    }

    public float getRadiusFraction() {
        return radiusFraction;
    }

    public ObjectAnimator getRadiusAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "radiusFraction", 0f, 1f);
        animator.setDuration(DURATION);
        return animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float full = (float) Math.hypot(cx, cy);
        canvas.drawCircle(cx, cy, full * radiusFraction, paint);
        super.onDraw(canvas);
    }
}
