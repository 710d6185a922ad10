package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

/**
 * Wires the annotated fields and the location click to the fragment's views.
 */
public class RankFragmentCompany$$ViewBinder<T extends RankFragmentCompany> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the layout. castView also checks the
        // view type.
        target.mLayoutNoDataView = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mLayoutData = (View) finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'"), R.id.layout_refresh, "field 'mRefreshLayout'");
        target.mLayoutMask = (View) finder.findRequiredView(source, R.id.layout_mask, "field 'mLayoutMask'");
        target.mFilterView = (RankFilterLayoutView) finder.castView((View) finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'"), R.id.filterView, "field 'mFilterView'");
        target.mLayoutContentTitle = (View) finder.findRequiredView(source, R.id.layoutContentTitle, "field 'mLayoutContentTitle'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.layout_location, "method 'onClickForLocation'");
        // The debouncing listener drops rapid repeat clicks, so one tap opens one search screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickForLocation(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared. The click listener stays on its view.
     */
    @Override public void unbind(T target) {
        target.mLayoutNoDataView = null;
        target.mLayoutData = null;
        target.mRefreshLayout = null;
        target.mLayoutMask = null;
        target.mFilterView = null;
        target.mLayoutContentTitle = null;
    }
}
