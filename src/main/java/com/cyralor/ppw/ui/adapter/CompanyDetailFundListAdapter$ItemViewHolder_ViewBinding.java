/*
 * Looks up each view of a fund row by resource id and stores it in the matching ItemViewHolder
 * field, then sets those fields back to null on unbind. The constructor must run before the
 * holder's fields are read, and unbind may run only once per binding.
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

public class CompanyDetailFundListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CompanyDetailFundListAdapter.ItemViewHolder target;

  @UiThread
  public CompanyDetailFundListAdapter$ItemViewHolder_ViewBinding(CompanyDetailFundListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in the row passed as source; a missing view stops
    // binding here.
    target.name = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'name'", FundTitleWithSettledView.class);
    target.profitTotal = Utils.findRequiredViewAsType(source, R.id.fund_profit_total, "field 'profitTotal'", TextView.class);
    target.profitYear = Utils.findRequiredViewAsType(source, R.id.fund_profit_year, "field 'profitYear'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailFundListAdapter.ItemViewHolder target = this.target;
    // The target reference doubles as the bound flag: it is nulled before the fields, so a second
    // unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.profitTotal = null;
    target.profitYear = null;
    target.line = null;
  }
}
