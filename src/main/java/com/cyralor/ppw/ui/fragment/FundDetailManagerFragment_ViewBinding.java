/*
 * Connects FundDetailManagerFragment to its containers: the constructor finds each id under source
 * and writes it into the fragment's fields, and unbind nulls them again, at most once per binding.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

/**
 * Binds the four container views by id. Each must exist in fragment_company_manager or binding
 * fails.
 */
public class FundDetailManagerFragment_ViewBinding implements Unbinder {
  private FundDetailManagerFragment target;

  @UiThread
  public FundDetailManagerFragment_ViewBinding(final FundDetailManagerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = Utils.findRequiredView(source, R.id.layout_data_list, "field 'mLayoutListRecyclerView'");
    // Only the list container is cast, to RecyclerView; the other three fields are plain Views, so
    // any view class under their ids is accepted.
    target.mLayoutListRecyclerView = Utils.castView(view, R.id.layout_data_list, "field 'mLayoutListRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_data_fragment, "field 'mLayoutSingleDetail'");
    target.mLayoutSingleDetail = view;
  }

  /**
   * Drops all four references once the fragment's views are released.
   */
  @Override
  public void unbind() {
    FundDetailManagerFragment target = this.target;
    // this.target is nulled on the first call, so a second unbind lands here and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.mLayoutListRecyclerView = null;
    target.mLayoutSingleDetail = null;
  }
}
