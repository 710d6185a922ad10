/*
 * Draws one dot per banner page and marks the dot for the page the pager reports as selected.
 * setupWithViewPager rebuilds the dot row and registers this view as the pager's page-change
 * listener, and onPageSelected then moves the selection. The dot list and the two shared
 * layout-parameter objects are the state that ties these calls together. The constructor must
 * finish first, because it sizes those parameters before any dots are built.
 */
package com.cyralor.ppw.view.banner.indicator;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of dots that follows the selected page of a {@link ViewPager}.
 */
public class BannerIndicator extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Dot width and height in pixels, converted from 5dp once in the constructor.
     */
    private int dotSize;

    /**
     * Left and right gap in pixels, converted from 3dp, so neighbouring dots sit 6dp apart.
     */
    private int dotMargin;

    /**
     * One instance is shared by every unselected dot instead of each dot getting its own copy.
     */
    private LinearLayout.LayoutParams normalParams;

    /**
     * Holds the same size and margins as normalParams, so swapping between the two changes no
     * dimensions. The dot's selected flag is set alongside for its background.
     */
    private LinearLayout.LayoutParams selectedParams;

    /**
     * Dots in display order, so index i belongs to page i. It is cleared and refilled on each
     * setup.
     */
    private List<View> dots;

    public BannerIndicator(@NonNull Context context) {
        this(context, null);
    }

    public BannerIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotSize = UiUtil.dpToPx(5.0F);
        dotMargin = UiUtil.dpToPx(3.0F);
        dots = new ArrayList<>();
        // Must run after dotSize and dotMargin are assigned, since the parameters read them.
        initLayoutParams();
    }

    private void initLayoutParams() {
        setBackgroundColor(Color.TRANSPARENT);
        normalParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        normalParams.setMargins(dotMargin, 0, dotMargin, 0);
        selectedParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        selectedParams.setMargins(dotMargin, 0, dotMargin, 0);
    }

    /**
     * Each call discards the previous row and rebuilds it. If count is 0 or less, or the pager is
     * null, the indicator stays empty and no listener is added.
     */
    public void setupWithViewPager(int count, ViewPager viewPager) {
        removeAllViews();
        dots.clear();
        if (count > 0 && viewPager != null) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            for (int i = 0; i < count; i++) {
                View view = new View(getContext());
                view.setBackgroundResource(R.drawable.banner_pointer_indicator);
                // The first dot starts selected whatever page the pager is currently on.
                view.setSelected(i == 0);
                if (i == 0) {
                    view.setLayoutParams(selectedParams);
                } else {
                    view.setLayoutParams(normalParams);
                }
                linearLayout.addView(view);
                dots.add(view);
            }
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(params);
            addView(linearLayout);
            // This indicator is registered at most once as a page-change listener on the pager.
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The modulo folds larger positions back onto the dots, for example position 7 with 3 dots
        // selects dot 1. With no dots the loop never runs, so there is no division by zero.
        int size = dots.size();
        for (int i = 0; i < size; i++) {
            boolean selected = false;
            if (i == position % size) {
                selected = true;
            }
            View view = dots.get(i);
            view.setSelected(selected);
            if (selected) {
                view.setLayoutParams(selectedParams);
            } else {
                view.setLayoutParams(normalParams);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
