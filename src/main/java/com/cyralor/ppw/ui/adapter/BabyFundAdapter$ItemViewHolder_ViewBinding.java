/*
 * Connects a BabyFundAdapter item holder to its row through ButterKnife. The constructor looks up
 * the fund name, total profit and year profit TextViews by id and stores them in the holder.
 * unbind clears the target and those three fields.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class BabyFundAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BabyFundAdapter.ItemViewHolder target;

  @UiThread
  public BabyFundAdapter$ItemViewHolder_ViewBinding(BabyFundAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    target.tvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    target.tvYearProfit = Utils.findRequiredViewAsType(source, R.id.tv_year_profit, "field 'tvYearProfit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyFundAdapter.ItemViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundName = null;
    target.tvTotalProfit = null;
    target.tvYearProfit = null;
  }
}
