/*
 * Binds NewsFragmentInterview's refresh layout from the inflated view when constructed and clears
 * the reference in unbind; each binding serves one view, and unbind may run only once.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class NewsFragmentInterview_ViewBinding implements Unbinder {
  private NewsFragmentInterview target;

  @UiThread
  public NewsFragmentInterview_ViewBinding(final NewsFragmentInterview target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = Utils.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragmentInterview target = this.target;
    // A second unbind finds target already null and fails here, since the first call clears target
    // before nulling the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
