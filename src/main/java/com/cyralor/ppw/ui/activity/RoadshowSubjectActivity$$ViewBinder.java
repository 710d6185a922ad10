package com.cyralor.ppw.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

/**
 * @描述 路演专题页
 */

public class RoadshowSubjectActivity$$ViewBinder<T extends RoadshowSubjectActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Binds the no-data view and the refresh layout, and sends both title buttons to
     * onClickOfBtns.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when this id is absent from the layout.
        target.mLayoutNoData = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoData'");
        target.mLayoutRefresh = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_refresh, "field 'mLayoutRefresh'"), R.id.layout_refresh, "field 'mLayoutRefresh'");

        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        // Debounced, so rapid repeated taps on one button call onClickOfBtns once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_title_right_1, "method 'onClickOfBtns'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });


    }

    /**
     * Clearing these fields is what makes the activity's callbacks return early after unbind.
     */
    @Override
    public void unbind(T target) {
        target.mLayoutNoData = null;
        target.mLayoutRefresh = null;
    }
}
