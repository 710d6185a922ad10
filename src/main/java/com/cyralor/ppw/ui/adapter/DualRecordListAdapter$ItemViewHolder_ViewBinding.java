/*
 * Binds the title, date and status TextViews of a record row to their ids, and nulls them on
 * unbind. Each lookup throws if the view is missing or of another class. The holder reference is
 * cleared before the fields, so unbind works once and then throws.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DualRecordListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DualRecordListAdapter.ItemViewHolder holder;

  @UiThread
  public DualRecordListAdapter$ItemViewHolder_ViewBinding(DualRecordListAdapter.ItemViewHolder holder, View source) {
    this.holder = holder;

    holder.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    holder.tvDealDate = Utils.findRequiredViewAsType(source, R.id.tv_deal_date, "field 'tvDealDate'", TextView.class);
    holder.tvStates = Utils.findRequiredViewAsType(source, R.id.tv_states, "field 'tvStates'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DualRecordListAdapter.ItemViewHolder holder = this.holder;
    // Guards against a double unbind.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvProductTitle = null;
    holder.tvDealDate = null;
    holder.tvStates = null;
  }
}
