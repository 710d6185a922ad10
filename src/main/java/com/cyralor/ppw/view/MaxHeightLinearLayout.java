/*
 * A LinearLayout whose measured height cannot exceed maxHeight, taken from the mh_maxHeight
 * attribute or 400 dp by default. onMeasure clamps only the size in the incoming height spec and
 * keeps its mode before normal measuring.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

/**
 * @intro: 可设置最大高度的LinearLayout
 */

public class MaxHeightLinearLayout extends LinearLayout {

    /**
     * Starting value, used as-is by the one-argument constructor, which reads no attributes.
     */
    private int maxHeight = UiUtil.dpToPx(400);

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyle) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MAX_HEIGHT,
                defStyle, 0);
        // A missing attribute gives 400 dp.
        maxHeight = ta.getDimensionPixelSize(R.styleable.MAX_HEIGHT_mh_maxHeight,
                UiUtil.dpToPx(400));
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is clamped and the mode is kept. Example: EXACTLY 600 dp with the 400 dp
        // default becomes EXACTLY 400 dp; UNSPECIFIED usually arrives with size 0 and so is not
        // capped.
        int heightSpec = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightSize > maxHeight) {
            heightSize = maxHeight;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getMaxHeight() {
        return maxHeight;
    }
}
