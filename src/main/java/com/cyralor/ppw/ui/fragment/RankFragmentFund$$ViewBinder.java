package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

/**
 * Binds this fragment's views by id. Every view is required, so a layout missing any of these ids
 * fails at bind time, with the field name in the message.
 */
public class RankFragmentFund$$ViewBinder<T extends RankFragmentFund> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mLayoutNoDataView = view;
        view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mLayoutData = view;
        view = finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.layout_mask, "field 'mLayoutMask'");
        target.mLayoutMask = view;
        view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
        target.mFilterView = (RankFilterLayoutView) finder.castView(view, R.id.filterView, "field 'mFilterView'");
        view = finder.findRequiredView(source, R.id.layoutContentTitle, "field 'mLayoutContentTitle'");
        target.mLayoutContentTitle = view;
        view = finder.findRequiredView(source, R.id.layout_location, "field 'mLayoutLocation' and method 'onClickForLocation'");
        target.mLayoutLocation = view;
        // The debouncing listener drops rapid repeat clicks, so one tap opens the search screen
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickForLocation(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rankMethod, "field 'mRankMethod'");
        target.mRankMethod = (TextView) finder.castView(view, R.id.rankMethod, "field 'mRankMethod'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every view field is null. Callbacks that can arrive later must check before
        // touching views.
        target.mLayoutNoDataView = null;
        target.mLayoutData = null;
        target.mRefreshLayout = null;
        target.mLayoutMask = null;
        target.mFilterView = null;
        target.mLayoutContentTitle = null;
        target.mLayoutLocation = null;
        target.mRankMethod = null;
    }
}
