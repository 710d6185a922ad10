/*
 * Binds the three text fields of a MoreFundAdapter row (fund name, total profit, year profit) to
 * its ItemViewHolder and nulls them again on unbind.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class MoreFundAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MoreFundAdapter.ItemViewHolder target;

  @UiThread
  public MoreFundAdapter$ItemViewHolder_ViewBinding(final MoreFundAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The row layout must hold tv_manager_fund_name, tv_manager_total_profit and
    // tv_manager_year_profit as TextViews. Any missing or mistyped one throws
    // IllegalStateException while the holder is built.
    target.tvFundName = Utils.castView(Utils.findRequiredView(source, R.id.tv_manager_fund_name, "field 'tvFundName'"), R.id.tv_manager_fund_name, "field 'tvFundName'", TextView.class);
    target.tvTotalProfit = Utils.castView(Utils.findRequiredView(source, R.id.tv_manager_total_profit, "field 'tvTotalProfit'"), R.id.tv_manager_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvYearProfit = Utils.castView(Utils.findRequiredView(source, R.id.tv_manager_year_profit, "field 'tvYearProfit'"), R.id.tv_manager_year_profit, "field 'tvYearProfit'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreFundAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets the guard above reject a second unbind.
    this.target = null;

    target.tvFundName = null;
    target.tvTotalProfit = null;
    target.tvYearProfit = null;
  }
}
