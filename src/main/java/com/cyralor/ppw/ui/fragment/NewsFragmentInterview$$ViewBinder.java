package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

/**
 * Binds layout_refresh into mRefreshLayout. findRequiredView fails if the inflated layout lacks
 * that id.
 */
public class NewsFragmentInterview$$ViewBinder<T extends NewsFragmentInterview> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view reference so the fragment does not keep a destroyed view.
    target.mRefreshLayout = null;
  }
}
