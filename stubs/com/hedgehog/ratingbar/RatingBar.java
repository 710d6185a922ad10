// Stand-in for the hedgehog RatingBar (com.hedgehog.ratingbar, not served): a LinearLayout of star
// ImageViews. Tapping the n-th star sets n stars; setStar sets them from code. Both report the new
// count to the OnRatingChangeListener. Five stars; the stars are small drawn shapes, filled or
// outlined.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int STAR_COLOR = Color.rgb(0xFF, 0xB4, 0x00);

    private OnRatingChangeListener onRatingChangeListener;
    private float starCount;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
        int gap = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = i < STAR_COUNT - 1 ? gap : 0;
            final int count = i + 1;
            star.setOnClickListener(v -> setStar(count));
            addView(star, params);
        }
        fill();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Shows starCount stars (kept within 0..5) and reports the count to the listener.
     */
    public void setStar(float starCount) {
        this.starCount = Math.max(0, Math.min(STAR_COUNT, starCount));
        fill();
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(this.starCount);
        }
    }

    private void fill() {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setStroke((int) (2 * getResources().getDisplayMetrics().density + 0.5f), STAR_COLOR);
            shape.setColor(i < starCount ? STAR_COLOR : Color.TRANSPARENT);
            ((ImageView) getChildAt(i)).setImageDrawable(shape);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
