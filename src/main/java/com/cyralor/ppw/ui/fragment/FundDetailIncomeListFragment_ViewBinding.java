/*
 * Binds FundDetailIncomeListFragment's title, data frame, no-data layout and income list by
 * resource id, then nulls them on unbind. No click listeners are attached. Construction throws if
 * an id is missing or its view has another class, and a second unbind throws.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.MeasuredListView;

public class FundDetailIncomeListFragment_ViewBinding implements Unbinder {
  private FundDetailIncomeListFragment target;

  @UiThread
  public FundDetailIncomeListFragment_ViewBinding(FundDetailIncomeListFragment target,
      View source) {
    this.target = target;

    target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_market_name, "field 'tvMarketName'", TextView.class);
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'layoutData'", FrameLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.lvFundIncome = Utils.findRequiredViewAsType(source, R.id.lv_fund_income, "field 'lvFundIncome'", MeasuredListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDetailIncomeListFragment target = this.target;
    // A second unbind is rejected, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view tree.
    target.tvMarketName = null;
    target.layoutData = null;
    target.layoutNoData = null;
    target.lvFundIncome = null;
  }
}
