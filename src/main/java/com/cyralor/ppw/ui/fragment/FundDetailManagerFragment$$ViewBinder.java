package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

/**
 * Binds the four container views by id. Each must exist in fragment_company_manager or binding
 * fails.
 */
public class FundDetailManagerFragment$$ViewBinder<T extends FundDetailManagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = (View) finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = (View) finder.findRequiredView(source, R.id.layout_data_list, "field 'mLayoutListRecyclerView'");
    target.mLayoutListRecyclerView = (RecyclerView) finder.castView(view, R.id.layout_data_list, "field 'mLayoutListRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.layout_data_fragment, "field 'mLayoutSingleDetail'");
    target.mLayoutSingleDetail = view;
  }

  /**
   * Drops all four references once the fragment's views are released.
   */
  @Override public void unbind(T target) {
    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.mLayoutListRecyclerView = null;
    target.mLayoutSingleDetail = null;
  }
}
