/*
 * Binds the indicator and pager fields of the income and net-value fragment to their views inside
 * the given root view, and nulls them on unbind. Each lookup converts to the declared class and
 * fails at bind time if the id is missing. After the first unbind the target is null, so a second
 * call throws.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CustomViewPager;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class IncomeProfitAndHistoryNetWorthFragment_ViewBinding implements Unbinder {
  private IncomeProfitAndHistoryNetWorthFragment target;

  @UiThread
  public IncomeProfitAndHistoryNetWorthFragment_ViewBinding(
      IncomeProfitAndHistoryNetWorthFragment target, View source) {
    this.target = target;

    target.magIncomeNetWorth = Utils.findRequiredViewAsType(source, R.id.mag_income_netWorth, "field 'magIncomeNetWorth'", MagicIndicator.class);
    target.vpIncomeNetWorth = Utils.findRequiredViewAsType(source, R.id.vp_income_netWorth, "field 'vpIncomeNetWorth'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeProfitAndHistoryNetWorthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated call stops at the check above.
    this.target = null;

    target.magIncomeNetWorth = null;
    target.vpIncomeNetWorth = null;
  }
}
