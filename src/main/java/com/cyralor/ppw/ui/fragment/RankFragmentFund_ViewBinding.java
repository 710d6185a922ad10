/*
 * Binds RankFragmentFund's views from its inflated layout: the no-data and data layouts, mask,
 * content title, location area, refresh layout, rank filter and rank-method text. Each lookup
 * reuses one local view variable and casts it when the field has a narrower type. The location
 * view is both stored and wired to onClickForLocation, unlike in the company and manager bindings.
 * unbind nulls all eight fields after rejecting a repeated call.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class RankFragmentFund_ViewBinding implements Unbinder {
    private RankFragmentFund target;

    @UiThread
    public RankFragmentFund_ViewBinding(final RankFragmentFund target, View source) {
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
        // The description names both the field and the click method, so the error for a missing
        // layout_location points to both uses.
        view = Utils.findRequiredView(source, R.id.layout_location, "field 'mLayoutLocation' and method 'onClickForLocation'");
        target.mLayoutLocation = view;
        // Debounced, so a rapid second tap on the location area before the main thread's next pass
        // is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickForLocation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rankMethod, "field 'mRankMethod'");
        // castView throws IllegalStateException if the rankMethod view in this layout is not a
        // TextView.
        target.mRankMethod = Utils.castView(view, R.id.rankMethod, "field 'mRankMethod'", TextView.class);
    }

    @Override
    public void unbind() {
        RankFragmentFund target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
