/*
 * Binds RulesOfTransactionsFragment's two views by id into its fields and clears them again on
 * unbind; there are no click bindings.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.MeasuredListView;

public class RulesOfTransactionsFragment_ViewBinding implements Unbinder {
  private RulesOfTransactionsFragment target;

  @UiThread
  public RulesOfTransactionsFragment_ViewBinding(RulesOfTransactionsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class.
    target.measureListTrade = Utils.findRequiredViewAsType(source, R.id.measure_list_trade, "field 'measureListTrade'", MeasuredListView.class);
    target.tradeItemLayout = Utils.findRequiredViewAsType(source, R.id.trade_item_layout, "field 'tradeItemLayout'", ItemTitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesOfTransactionsFragment target = this.target;
    // Unbinding twice throws; after the first call both of the fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.measureListTrade = null;
    target.tradeItemLayout = null;
  }
}
