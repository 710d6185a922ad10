/*
 * Connects the controller's indicator and pager fields to views found by id in an inflated layout,
 * and clears them again on unbind. Utils.findRequiredViewAsType fails when a view is missing or of
 * the wrong type, naming the field in its message.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CustomViewPager;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class FundDetailIncomeProfitAndHistoryNetWorthViewController_ViewBinding implements Unbinder {
  private FundDetailIncomeProfitAndHistoryNetWorthViewController target;

  @UiThread
  public FundDetailIncomeProfitAndHistoryNetWorthViewController_ViewBinding(FundDetailIncomeProfitAndHistoryNetWorthViewController target,
      View source) {
    this.target = target;

    target.magIncomeNetWorth = Utils.findRequiredViewAsType(source, R.id.mag_income_netWorth, "field 'magIncomeNetWorth'", MagicIndicator.class);
    target.vpIncomeNetWorth = Utils.findRequiredViewAsType(source, R.id.vp_income_netWorth, "field 'vpIncomeNetWorth'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailIncomeProfitAndHistoryNetWorthViewController target = this.target;
    // Unbinding twice throws, because the first call nulls the target reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the controller with no references to the views.
    target.magIncomeNetWorth = null;
    target.vpIncomeNetWorth = null;
  }
}
