package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

/**
 * Binds the four layout fields by id; findRequiredView fails when an id is missing from the
 * layout.
 */
public class CompanyDetailManagerFragment$$ViewBinder<T extends com.cyralor.ppw.ui.fragment.CompanyDetailManagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = finder.findRequiredView(source, R.id.layout_data_list, "field 'mLayoutListRecyclerView'");
    target.mLayoutListRecyclerView = finder.castView(view, R.id.layout_data_list, "field 'mLayoutListRecyclerView'");
    view = finder.findRequiredView(source, R.id.layout_data_fragment, "field 'mLayoutSingleDetail'");
    target.mLayoutSingleDetail = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so the fragment keeps no views after unbinding.
    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.mLayoutListRecyclerView = null;
    target.mLayoutSingleDetail = null;
  }
}
