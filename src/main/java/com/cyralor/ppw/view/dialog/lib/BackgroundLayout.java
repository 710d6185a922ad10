/*
 * A LinearLayout whose background is a rounded-rectangle GradientDrawable rebuilt from two stored
 * values, baseColor and cornerRadius. Every constructor applies the default color with a radius of
 * zero. Each setter replaces one value and rebuilds the drawable with both, so color and radius
 * can be set in either order.
 */
package com.cyralor.ppw.view.dialog.lib;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;

/**
 * Desc : dialog背景布局
 */
public class BackgroundLayout extends LinearLayout {
    /**
     * Held in pixels. setCornerRadius converts from dp before storing it.
     */
    private float cornerRadius;
    private int baseColor;

    public BackgroundLayout(Context context) {
        super(context);
        initBackground();
    }

    public BackgroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BackgroundLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBackground();
    }

    /**
     * 初始化背景色默认实现
     */
    private void initBackground() {
        // The color applied here is stored in baseColor.
        baseColor = getContext().getResources().getColor(R.color.cd_hud_default);
        applyBackground(baseColor, cornerRadius);
    }

    /**
     * 触发设置背景色
     */
    private void applyBackground(int baseColor, float cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(baseColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        // setBackground exists from API 16 onward. Older versions use setBackgroundDrawable
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(gradientDrawable);
        } else {
            setBackgroundDrawable(gradientDrawable);
        }
    }

    public void setCornerRadius(float dip) {
        cornerRadius = DensityUtil.dpToPx(dip, getContext());

        // Redraws with baseColor, which holds the default color until setBaseColor is called.
        applyBackground(baseColor, cornerRadius);
    }

    public void setBaseColor(int color) {
        // The stored radius is kept. For example, setCornerRadius(10) followed by setBaseColor(c)
        // gives color c with the 10dp radius in pixels.
        baseColor = color;

        applyBackground(baseColor, cornerRadius);
    }
}
