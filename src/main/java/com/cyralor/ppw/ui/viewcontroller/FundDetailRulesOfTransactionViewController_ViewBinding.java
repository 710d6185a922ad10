/*
 * Looks up the rules list and the title row by id and assigns them to the controller's fields,
 * failing with the field name if either is absent or of another type. unbind clears both fields
 * and refuses a second call.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.MeasuredListView;

public class FundDetailRulesOfTransactionViewController_ViewBinding implements Unbinder {
  private FundDetailRulesOfTransactionViewController target;

  @UiThread
  public FundDetailRulesOfTransactionViewController_ViewBinding(FundDetailRulesOfTransactionViewController target,
      View source) {
    this.target = target;

    target.measureListTrade = Utils.findRequiredViewAsType(source, R.id.measure_list_trade, "field 'measureListTrade'", MeasuredListView.class);
    target.tradeItemLayout = Utils.findRequiredViewAsType(source, R.id.trade_item_layout, "field 'tradeItemLayout'", ItemTitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailRulesOfTransactionViewController target = this.target;
    // After the first unbind the target is null, so repeated calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.measureListTrade = null;
    target.tradeItemLayout = null;
  }
}
