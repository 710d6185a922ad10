package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class AllCollectionAttentionFragment$$ViewBinder<T extends AllCollectionAttentionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout.
        target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'"), R.id.layout_refresh, "field 'mRefreshLayout'");
        target.mLayoutNoDataView = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding drops both view references, so the fragment holds no views afterwards.
        target.mRefreshLayout = null;
        target.mLayoutNoDataView = null;
    }
}
