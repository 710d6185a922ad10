package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

/**
 * Binds only mRefreshLayout; findRequiredView throws if layout_refresh is missing.
 */
public class NewsFragmentHot$$ViewBinder<T extends NewsFragmentHot> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRefreshLayout = (RefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'"), R.id.layout_refresh, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Cleared on unbind, so the view must not be used after unbinding.
        target.mRefreshLayout = null;
    }
}
