/*
 * Binds layout_refresh into NewsFragmentReport's mRefreshLayout and nulls it again in unbind,
 * which throws if it is called twice.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

public class NewsFragmentReport_ViewBinding implements Unbinder {
  private NewsFragmentReport target;

  @UiThread
  public NewsFragmentReport_ViewBinding(final NewsFragmentReport target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_refresh, "field 'mRefreshLayout'");
    // castView throws if layout_refresh is not a RefreshLayout.
    target.mRefreshLayout = Utils.castView(view, R.id.layout_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewsFragmentReport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the throw above.
    this.target = null;

    target.mRefreshLayout = null;
  }
}
