/*
 * Binds RankFragmentManager's no-data, data, mask and content-title views, its refresh layout and
 * rank filter, and routes taps on the location area to onClickForLocation. All lookups happen in
 * the constructor against the fragment's inflated view and fail fast with IllegalStateException if
 * an id is missing or the view type does not match. unbind nulls the six fields so the fragment no
 * longer holds the views, and throws if called a second time.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class RankFragmentManager_ViewBinding implements Unbinder {
    private RankFragmentManager target;

    @UiThread
    public RankFragmentManager_ViewBinding(final RankFragmentManager target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mLayoutNoDataView = view;
        view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mLayoutData = view;
        view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = Utils.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_mask, "field 'mLayoutMask'");
        target.mLayoutMask = view;
        view = Utils.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
        target.mFilterView = Utils.castView(view, R.id.filterView, "field 'mFilterView'", RankFilterLayoutView.class);
        view = Utils.findRequiredView(source, R.id.layoutContentTitle, "field 'mLayoutContentTitle'");
        target.mLayoutContentTitle = view;
        // The location view is only given a listener and not stored, so unbind has nothing of it
        // to clear.
        view = Utils.findRequiredView(source, R.id.layout_location, "method 'onClickForLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickForLocation(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RankFragmentManager target = this.target;
        // target is cleared before the fields, so a repeated unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutNoDataView = null;
        target.mLayoutData = null;
        target.mRefreshLayout = null;
        target.mLayoutMask = null;
        target.mFilterView = null;
        target.mLayoutContentTitle = null;
    }
}
