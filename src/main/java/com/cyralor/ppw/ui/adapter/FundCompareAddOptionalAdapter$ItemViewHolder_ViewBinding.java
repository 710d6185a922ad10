/*
 * Wires an item row of the add-optional fund list to its holder. The constructor looks up both
 * required text views in the row view and stores them on the holder, and unbind clears them again.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class FundCompareAddOptionalAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FundCompareAddOptionalAdapter.ItemViewHolder target;

  @UiThread
  public FundCompareAddOptionalAdapter$ItemViewHolder_ViewBinding(FundCompareAddOptionalAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The holder's income field is bound to the tv_add_optional view, not to a view named income.
    target.income = Utils.findRequiredViewAsType(source, R.id.tv_add_optional, "field 'income'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundCompareAddOptionalAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.income = null;
  }
}
