/*
 * A CoordinatorLayout that inflates an app bar holding a header container and a tab container.
 * Callers put one view into each container, and app bar offset changes are forwarded to a
 * listener.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.OnAppBarStateChangeListener;

/**
 * CoordinatorLayout封装
 */

public class HeaderTabLayout extends CoordinatorLayout {

    private AppBarLayout appBar;
    private LinearLayout headerContainer;
    private LinearLayout tabContainer;
    private OnAppBarStateChangeListener stateListener;

    public HeaderTabLayout(Context context) {
        this(context, null);
    }

    public HeaderTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the lookups below search this view's own children.
        LayoutInflater.from(context).inflate(R.layout.view_coordinatortablayout, this, true);
        appBar = findViewById(R.id.appBarLayout);
        headerContainer = findViewById(R.id.headerLayout);
        tabContainer = findViewById(R.id.tabLayout);
    }

    public void setOnAppBarStateChangeListener(OnAppBarStateChangeListener stateChangeListener) {
        this.stateListener = stateChangeListener;
        // Each call adds another listener, and earlier ones stay registered with the app bar.
        appBar.addOnOffsetChangedListener(stateListener);
    }

    /**
     * 设置头部布局
     */
    public void setHeaderLayout(View headerView) {
        if(headerView != null) {
            // A null view leaves the current header untouched; otherwise the new view replaces it
            // at full width and wrapped height.
            headerContainer.removeAllViews();
            headerContainer.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置Tab布局
     */
    public void setTabLayout(View tabView) {
        if(tabView != null) {
            tabContainer.removeAllViews();
            // Unlike the header, the tab view also fills the container's height.
            tabContainer.addView(tabView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

}
