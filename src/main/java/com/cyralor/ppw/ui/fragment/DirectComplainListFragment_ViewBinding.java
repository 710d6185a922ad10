/*
 * Fills DirectComplainListFragment's RecyclerView field from an inflated view tree in the
 * constructor, and clears it again in unbind.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DirectComplainListFragment_ViewBinding implements Unbinder {
  private DirectComplainListFragment target;

  @UiThread
  public DirectComplainListFragment_ViewBinding(DirectComplainListFragment target, View source) {
    this.target = target;

    // Throws, naming the field in the message, when the tree has no recycler_view or that view is
    // not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectComplainListFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
