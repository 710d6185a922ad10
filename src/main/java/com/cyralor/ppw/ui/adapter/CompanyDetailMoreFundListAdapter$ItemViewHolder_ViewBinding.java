/*
 * Binds the title and the two income texts of a fund row to ItemViewHolder fields by resource id,
 * and nulls them on unbind. The row's divider is not looked up here, so this holder never holds or
 * changes it.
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

public class CompanyDetailMoreFundListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CompanyDetailMoreFundListAdapter.ItemViewHolder target;

  @UiThread
  public CompanyDetailMoreFundListAdapter$ItemViewHolder_ViewBinding(CompanyDetailMoreFundListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType requires each id to be present in the source row; otherwise
    // construction stops at that lookup.
    target.name = Utils.findRequiredViewAsType(source, R.id.fund_name, "field 'name'", FundTitleWithSettledView.class);
    target.profitTotal = Utils.findRequiredViewAsType(source, R.id.fund_profit_total, "field 'profitTotal'", TextView.class);
    target.profitYear = Utils.findRequiredViewAsType(source, R.id.fund_profit_year, "field 'profitYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailMoreFundListAdapter.ItemViewHolder target = this.target;
    // A null target means this binding was already cleared, so a repeated unbind throws here
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.profitTotal = null;
    target.profitYear = null;
  }
}
