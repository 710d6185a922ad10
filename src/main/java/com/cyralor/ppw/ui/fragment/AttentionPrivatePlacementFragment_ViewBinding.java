/*
 * Fills AttentionPrivatePlacementFragment's RecyclerView, refresh layout and content frame from
 * the inflated layout, and unbind nulls them. The fragment depends on that order: mFrameLayout
 * must be bound before setupViews builds its StateViewHelper, and a null mSmartRefreshLayout makes
 * its callbacks return early.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class AttentionPrivatePlacementFragment_ViewBinding implements Unbinder {
  private AttentionPrivatePlacementFragment target;

  @UiThread
  public AttentionPrivatePlacementFragment_ViewBinding(AttentionPrivatePlacementFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws, with the field name in its message, when the id is missing or
    // the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fr_content, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionPrivatePlacementFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mFrameLayout = null;
  }
}
