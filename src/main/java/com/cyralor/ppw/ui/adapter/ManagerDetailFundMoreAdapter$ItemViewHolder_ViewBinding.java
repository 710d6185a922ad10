/*
 * Binds the fund title view and the two profit TextViews of a ManagerDetailFundMoreAdapter item
 * holder by resource id under a source view, and nulls them on unbind.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.FundTitleWithSettledView;

public class ManagerDetailFundMoreAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ManagerDetailFundMoreAdapter.ItemViewHolder target;

  @UiThread
  public ManagerDetailFundMoreAdapter$ItemViewHolder_ViewBinding(
      ManagerDetailFundMoreAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // fund_title must be a FundTitleWithSettledView, otherwise the lookup throws an error naming
    // the quoted field.
    target.fundName = Utils.findRequiredViewAsType(source, R.id.fund_title, "field 'fundName'", FundTitleWithSettledView.class);
    target.cumulativeProfit = Utils.findRequiredViewAsType(source, R.id.fund_profit_total, "field 'cumulativeProfit'", TextView.class);
    target.yearProfit = Utils.findRequiredViewAsType(source, R.id.fund_profit_year, "field 'yearProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDetailFundMoreAdapter.ItemViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fundName = null;
    target.cumulativeProfit = null;
    target.yearProfit = null;
  }
}
