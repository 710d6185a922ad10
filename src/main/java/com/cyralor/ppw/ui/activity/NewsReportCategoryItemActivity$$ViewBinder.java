package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

/**
 * Binds the three fields and sends both title buttons to onClickOfBtns, which tells them apart by
 * view id.
 */
public class NewsReportCategoryItemActivity$$ViewBinder<T extends NewsReportCategoryItemActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the layout has no view with this id, so every id bound here
        // must exist in the activity layout.
        target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
        target.mLayoutNoDataView = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'"), R.id.layout_refresh, "field 'mRefreshLayout'");

        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs onClickOfBtns once.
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
     * Only the fields are cleared. The click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mLayoutNoDataView = null;
        target.mRefreshLayout = null;
    }
}
