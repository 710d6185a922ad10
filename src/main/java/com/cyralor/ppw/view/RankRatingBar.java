/*
 * Draws a row of starCount stars: the first rating stars use the fill drawable and the rest use
 * the empty drawable, separated by starSpacing. All five settings come from XML attributes. The
 * star size is read once from the empty drawable, and the view's measured size is fixed by it. The
 * drawables in use can be swapped for white ones and back, and each change triggers a redraw.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

/**
 * Description: 排名评分控件
 */
public class RankRatingBar extends View {
    /**
     * The drawables from XML are kept apart from the current pair so restoreDefaultDrawables can
     * switch back after applyWhiteDrawables.
     */
    private Drawable originalFill;
    private Drawable originalEmpty;
    private Drawable currentFill;
    private Drawable currentEmpty;
    private int starSpacing = 0;
    private int starCount = 5;
    private int rating = 0;
    /**
     * Taken once from the empty drawable, so the white drawables are drawn in these same bounds.
     */
    private int starWidth, starHeight;

    public RankRatingBar(Context context) {
        this(context, null);
    }

    public RankRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RankRatingBar);
        starSpacing = (int) ta.getDimension(R.styleable.RankRatingBar_rrb_starSpacing, 0);
        starCount = ta.getInteger(R.styleable.RankRatingBar_rrb_starCount, 5);
        rating = ta.getInteger(R.styleable.RankRatingBar_rrb_rating, 0);

        originalEmpty = ta.getDrawable(R.styleable.RankRatingBar_rrb_starEmpty);
        currentEmpty = originalEmpty;

        originalFill = ta.getDrawable(R.styleable.RankRatingBar_rrb_starFill);
        currentFill = originalFill;

        // The empty-star attribute has to be set, since its intrinsic size is read here without a
        // null check.
        starWidth = currentEmpty.getIntrinsicWidth();
        starHeight = currentEmpty.getIntrinsicHeight();

        ta.recycle();
    }

    /**
     * 设置评分
     *
     * @param rating 评分星的个数
     */
    public RankRatingBar setRating(int rating) {
        // An unchanged value, or one above starCount, is ignored without a redraw; returns this so
        // calls can be chained.
        if (this.rating == rating || rating > starCount) {
            return this;
        }
        this.rating = rating;
        invalidate();
        return this;
    }

    /**
     * 恢复原来的drawable
     */
    public void restoreDefaultDrawables() {
        this.currentFill = originalFill;
        this.currentEmpty = originalEmpty;
        invalidate();
    }


    /**
     * 应用白色的评分条
     */
    public void applyWhiteDrawables() {
        this.currentFill = UiUtil.getDrawable(R.drawable.rating_fill_white);
        this.currentEmpty = UiUtil.getDrawable(R.drawable.rating_empty_white);
        invalidate();
    }

    public int getStarRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The passed specs are ignored. For example, 5 stars of width 20 with spacing 4 give 5·20
        // + 4·4 = 116 pixels wide and one star high.
        setMeasuredDimension(starWidth * starCount + starSpacing * (starCount - 1), starHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (currentFill == null || currentEmpty == null) {
            return;
        }

        // 填充加满的星星
        for (int i = 0; i < rating; i++) {
            // Star i starts at i·(spacing + width); with rating 3 and 5 stars, stars 0–2 are
            // filled and 3–4 are empty.
            currentFill.setBounds((starSpacing + starWidth) * i, 0,
                    (starSpacing + starWidth) * i + starWidth, starHeight);
            currentFill.draw(canvas);
        }

        // 填充未满的星星
        for (int i = rating; i < starCount; i++) {
            currentEmpty.setBounds((starSpacing + starWidth) * i, 0,
                    (starSpacing + starWidth) * i + starWidth, starHeight);
            currentEmpty.draw(canvas);
        }
    }
}
