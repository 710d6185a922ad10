/*
 * Connects RoadshowPlayQAFragment to its layout by storing the no-data container, the data
 * container and the refresh layout on the fragment, with no click handlers; unbind nulls them
 * again.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.view.View;


import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class RoadshowPlayQAFragment_ViewBinding implements Unbinder {
  private RoadshowPlayQAFragment target;

  @UiThread
  public RoadshowPlayQAFragment_ViewBinding(final RoadshowPlayQAFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    // Only the refresh layout goes through castView, so R.id.layout_refresh must be a
    // RefreshLayout or binding throws, while the two containers may be any View.
    target.mRefreshLayout = Utils.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    RoadshowPlayQAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.mRefreshLayout = null;
  }
}
