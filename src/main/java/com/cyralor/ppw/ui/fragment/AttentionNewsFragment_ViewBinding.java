/*
 * Looks up AttentionNewsFragment's refresh layout, RecyclerView and no-data LinearLayout in the
 * inflated layout and writes them into its fields. unbind nulls them, which makes the fragment's
 * callbacks return early.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class AttentionNewsFragment_ViewBinding implements Unbinder {
  private AttentionNewsFragment target;

  @UiThread
  public AttentionNewsFragment_ViewBinding(AttentionNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the requested class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mNODateView = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mNODateView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionNewsFragment target = this.target;
    // unbind clears target before the fields, so calling it twice throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNODateView = null;
  }
}
