/*
 * Binds the views RankFragmentCompany switches between (no-data placeholder, data layout, mask,
 * content title), its refresh layout and rank filter, and routes clicks on the location area to
 * onClickForLocation. The constructor resolves every field from the fragment's inflated view,
 * throwing IllegalStateException if one is missing or of the wrong type; unbind clears the six
 * fields and may run only once. The location view gets a listener but is not stored in a field.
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

public class RankFragmentCompany_ViewBinding implements Unbinder {
    private RankFragmentCompany target;

    @UiThread
    public RankFragmentCompany_ViewBinding(final RankFragmentCompany target, View source) {
        this.target = target;

        target.mLayoutNoDataView = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mLayoutData = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        // The refresh layout and filter view are typed fields and need a checked cast; the other
        // four fields are plain View, so the found view is stored directly.
        target.mRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'"), R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mLayoutMask = Utils.findRequiredView(source, R.id.layout_mask, "field 'mLayoutMask'");
        target.mFilterView = Utils.castView(Utils.findRequiredView(source, R.id.filterView, "field 'mFilterView'"), R.id.filterView, "field 'mFilterView'", RankFilterLayoutView.class);
        target.mLayoutContentTitle = Utils.findRequiredView(source, R.id.layoutContentTitle, "field 'mLayoutContentTitle'");
        View view;
        view = Utils.findRequiredView(source, R.id.layout_location, "method 'onClickForLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickForLocation(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RankFragmentCompany target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of nulling the fields
        // again.
        this.target = null;

        target.mLayoutNoDataView = null;
        target.mLayoutData = null;
        target.mRefreshLayout = null;
        target.mLayoutMask = null;
        target.mFilterView = null;
        target.mLayoutContentTitle = null;
    }
}
