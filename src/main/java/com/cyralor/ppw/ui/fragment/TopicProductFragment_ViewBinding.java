/*
 * Binds TopicProductFragment's web view, loading progress bar, data layout and no-data placeholder
 * from its inflated view, with no click handlers. unbind nulls all four so the fragment stops
 * referring to the views, and a second call throws IllegalStateException.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;


import com.cyralor.ppw.R;
import com.cyralor.ppw.view.MyWebView;

public class TopicProductFragment_ViewBinding implements Unbinder {
  private TopicProductFragment target;

  @UiThread
  public TopicProductFragment_ViewBinding(final TopicProductFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wv, "field 'mWebView'");
    // The wv view must be a MyWebView or a subclass of it; anything else makes castView throw.
    target.mWebView = Utils.castView(view, R.id.wv, "field 'mWebView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.pb_loading, "field 'mLoadingProgressBar'");
    target.mLoadingProgressBar = Utils.castView(view, R.id.pb_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    // The data and no-data layouts are kept as plain View, so they are stored without a cast.
    target.mLayoutData = view;
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
  }

  @Override
  public void unbind() {
    TopicProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mLoadingProgressBar = null;
    target.mLayoutData = null;
    target.mLayoutNoDataView = null;
  }
}
