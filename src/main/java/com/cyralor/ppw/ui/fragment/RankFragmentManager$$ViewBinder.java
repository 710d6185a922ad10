package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class RankFragmentManager$$ViewBinder<T extends RankFragmentManager> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every view is required, so a layout missing one of these ids fails here. The quoted
        // string names the field in that failure.
        view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mLayoutNoDataView = view;
        view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mLayoutData = view;
        view = finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.<RefreshLayout>castView(view, R.id.layout_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.layout_mask, "field 'mLayoutMask'");
        target.mLayoutMask = view;
        view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
        target.mFilterView = finder.<RankFilterLayoutView>castView(view, R.id.filterView, "field 'mFilterView'");
        view = finder.findRequiredView(source, R.id.layoutContentTitle, "field 'mLayoutContentTitle'");
        target.mLayoutContentTitle = view;
        view = finder.findRequiredView(source, R.id.layout_location, "method 'onClickForLocation'");
        // The debouncing listener drops rapid repeat taps, so one quick double tap cannot open the
        // location search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickForLocation(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared. The click listener stays attached to its view.
        target.mLayoutNoDataView = null;
        target.mLayoutData = null;
        target.mRefreshLayout = null;
        target.mLayoutMask = null;
        target.mFilterView = null;
        target.mLayoutContentTitle = null;
    }
}
