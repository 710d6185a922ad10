/*
 * Draws a centered row of outlined dots for a ViewPager and a filled rounded bar that slides from
 * dot to dot as pages scroll. setupPager builds the dot row and, once layout has run, records each
 * dot's bounds in itemRects along with the row's offset. onPageScrolled maps the pager position
 * onto a dot with modulo pageCount and moves the bar's left and right edges with different
 * interpolators, so it stretches toward the next dot and then catches up. onDraw paints only that
 * bar. The setters affect only the dots built by a later setupPager.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ViewPager的指示器
 */

public class BannerIndicatorView extends FrameLayout implements ViewPager.OnPageChangeListener {
    //dp
    private int indicatorSize = dpToPx(5);  //普通指示器尺寸
    private int strokeWidth = dpToPx(1);  //指示器外圈描边宽度
    private int spacing = dpToPx(10);   //指示器间距

    private int selectedColor = Color.parseColor("#ffffff");  //选中颜色

    private int pageCount = 0;  //指示器个数

    /**
     * Empty until the runnable posted by setupPager has run; onPageScrolled draws nothing before
     * then. Each rect is relative to the dot container, and indicatorLeft and indicatorTop shift
     * it into this view.
     */
    private volatile List<RectF> itemRects = new ArrayList<>(); //各指示器的位置范围

    private Paint paint;
    /**
     * Stays empty until the first onPageScrolled call, so onDraw paints nothing before the pager
     * first scrolls.
     */
    private RectF indicatorRect = new RectF();  //滑块矩形

    /**
     * Example at positionOffset 0.5: AccelerateInterpolator(4) returns 0.5^8 ≈ 0.004 for the left
     * edge and DecelerateInterpolator(4) returns 1 − 0.5^8 ≈ 0.996 for the right, so mid-swipe the
     * bar spans both dots.
     */
    private Interpolator leftInterpolator = new AccelerateInterpolator(4);   //控制矩形左边变化插值器
    private Interpolator rightInterpolator = new DecelerateInterpolator(4);  //控制矩形右边变化插值器

    //存储indicator容器的x，y坐标
    private int indicatorLeft, indicatorTop;

    public BannerIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public BannerIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        // Giving the ViewGroup a background, even a transparent one, lets its onDraw run so the
        // bar is painted.
        setBackgroundColor(Color.TRANSPARENT);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 配置指示器
     */
    public void setupPager(int pageCount, ViewPager pager) {
        // A zero or negative count, or a null pager, leaves the current dots and listeners as they
        // were.
        if (pageCount <= 0 || pager == null)
            return;

        // Clears the previous row so the posted runnable's getChildAt(0) finds the new container
        // as the only child.
        removeAllViews();
        this.pageCount = pageCount;

        //重置指示器
        final LinearLayout indicatorContainer = new LinearLayout(getContext());

        // All dots share one params object, and each dot, the last included, carries a right
        // margin of spacing. Example: 3 dots of 15 px with 30 px spacing make a row 135 px wide.
        LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        childParams.setMargins(0, 0, spacing, 0);

        for (int i = 0; i < pageCount; i++) {
            View view = new View(getContext());
            view.setLayoutParams(childParams);
            // setBackground exists only from API 16; older devices fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(createIndicatorDrawable());
            } else {
                view.setBackgroundDrawable(createIndicatorDrawable());
            }
            indicatorContainer.addView(view);
        }

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        indicatorContainer.setLayoutParams(params);
        addView(indicatorContainer);

        // Posted so it runs after the next layout pass, when the container and dots have real left
        // and top values.
        post(new Runnable() {
            @Override
            public void run() {
                indicatorLeft = indicatorContainer.getLeft();
                indicatorTop = indicatorContainer.getTop();

                itemRects.clear();
                LinearLayout container = (LinearLayout) getChildAt(0);
                for (int i = 0; i < BannerIndicatorView.this.pageCount; i++) {
                    View child = container.getChildAt(i);
                    itemRects.add(new RectF(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
                }
            }
        });

        // The bar's color is fixed here, so a later setSelectedColor changes it only when
        // setupPager runs again.
        paint.setColor(selectedColor);

        pager.addOnPageChangeListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner radius is half the dot size in integer division, giving the bar rounded ends as
        // tall as a dot.
        canvas.drawRoundRect(indicatorRect, indicatorSize / 2, indicatorSize / 2, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (itemRects.size() == 0) return;
        // Example with 3 dots: position 7 maps to dot 1 and the next is dot 2; position 5 maps to
        // dot 2 and the next wraps to dot 0.
        int thisPosition = position % pageCount;

        int nextPosition;
        if (thisPosition >= pageCount - 1) {
            nextPosition = 0;
        } else {
            nextPosition = thisPosition + 1;
        }

        if (thisPosition - 1 < 0 && position > 0 && thisPosition != 0) {
            nextPosition = pageCount - 1;
        }

        RectF thisRect = itemRects.get(position % pageCount);
        RectF nextRect = itemRects.get(nextPosition);
        float thisLeft = thisRect.left;
        float nextLeft = nextRect.left;
        float thisRight = thisRect.right;
        float nextRight = nextRect.right;
        // Example: this dot at 0–15 px, next at 45–60 px, offset 0.5: left ≈ 0 + 45 × 0.004 ≈ 0.2
        // and right ≈ 15 + 45 × 0.996 ≈ 59.8, each plus indicatorLeft.
        indicatorRect.left = indicatorLeft + thisLeft + (nextLeft - thisLeft) * leftInterpolator.getInterpolation(positionOffset);
        indicatorRect.right = indicatorLeft + thisRight + (nextRight - thisRight) * rightInterpolator.getInterpolation(positionOffset);

        // The bar takes its height from the current dot, so it is exactly as tall as a dot.
        indicatorRect.top = indicatorTop + thisRect.top;
        indicatorRect.bottom = indicatorTop + thisRect.bottom;

        invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //设置属性方法
    public BannerIndicatorView setIndicatorSize(int indicatorSize) {
        // Dots already built keep their size, but the corner radius in onDraw uses the new value
        // at the next draw.
        this.indicatorSize = indicatorSize;
        return this;
    }

    public BannerIndicatorView setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public BannerIndicatorView setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public BannerIndicatorView setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    //以下是一些辅助方法
    private int dpToPx(float value) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Field initializers call this after super has stored the context. The + 0.5 rounds to the
        // nearest pixel: 5dp at density 1.5 gives 7.5 + 0.5 = 8 px.
        return (int) (density * value + 0.5f);
    }

    /**
     * A transparent fill with a stroke in selectedColor makes each dot an outlined circle of
     * indicatorSize; the fill comes only from the bar drawn in onDraw.
     */
    private GradientDrawable createIndicatorDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setUseLevel(false);

        gradientDrawable.setColor(Color.TRANSPARENT);
        gradientDrawable.setStroke(strokeWidth, selectedColor);
        gradientDrawable.setSize(indicatorSize, indicatorSize);

        return gradientDrawable;
    }
}
