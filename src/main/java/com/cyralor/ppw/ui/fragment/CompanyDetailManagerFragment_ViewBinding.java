/*
 * Binds four views of CompanyDetailManagerFragment: the no-data view, the data container, a
 * RecyclerView list and a single-detail container. Only the list is cast; the other three are
 * stored as plain Views, so their layout elements can be of any type.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

/**
 * Binds the four layout fields by id; findRequiredView fails when an id is missing from the
 * layout.
 */
public class CompanyDetailManagerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it, so a repeated unbind throws.
   */
  private com.cyralor.ppw.ui.fragment.CompanyDetailManagerFragment target;

  @UiThread
  public CompanyDetailManagerFragment_ViewBinding(final com.cyralor.ppw.ui.fragment.CompanyDetailManagerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    // castView fails here unless layout_data_list is a RecyclerView of the support library
    // imported above.
    view = Utils.findRequiredView(source, R.id.layout_data_list, "field 'mLayoutListRecyclerView'");
    target.mLayoutListRecyclerView = Utils.castView(view, R.id.layout_data_list, "field 'mLayoutListRecyclerView'", RecyclerView.class);
    // layout_data_fragment is stored under the name mLayoutSingleDetail.
    view = Utils.findRequiredView(source, R.id.layout_data_fragment, "field 'mLayoutSingleDetail'");
    target.mLayoutSingleDetail = view;
  }

  @Override
  public void unbind() {
    com.cyralor.ppw.ui.fragment.CompanyDetailManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the fragment keeps no views after unbinding.
    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.mLayoutListRecyclerView = null;
    target.mLayoutSingleDetail = null;
  }
}
