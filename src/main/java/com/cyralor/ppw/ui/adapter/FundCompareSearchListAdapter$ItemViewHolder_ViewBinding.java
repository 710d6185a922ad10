/*
 * Connects a search result row to its holder by looking up the name text, the add-compare text and
 * the divider line in the row view, and clears all three in unbind.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class FundCompareSearchListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FundCompareSearchListAdapter.ItemViewHolder target;

  @UiThread
  public FundCompareSearchListAdapter$ItemViewHolder_ViewBinding(FundCompareSearchListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvAddCompare = Utils.findRequiredViewAsType(source, R.id.tv_add_compare, "field 'tvAddCompare'", TextView.class);
    // Looked up without a type check, so any kind of view with the line id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FundCompareSearchListAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes any further unbind call fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tvAddCompare = null;
    target.line = null;
  }
}
