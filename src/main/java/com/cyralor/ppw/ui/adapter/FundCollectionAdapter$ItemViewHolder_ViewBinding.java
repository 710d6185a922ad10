/*
 * Wires a fund collection list row: the constructor looks up four required TextViews under the
 * row's root view and stores them in the ItemViewHolder, and unbind later drops those references.
 * Each binding object serves one holder and can be unbound once.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class FundCollectionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FundCollectionAdapter.ItemViewHolder target;

  @UiThread
  public FundCollectionAdapter$ItemViewHolder_ViewBinding(final FundCollectionAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // from the row layout. A layout missing any of these ids therefore fails at bind time rather
    // than on first use.
    view = Utils.findRequiredView(source, R.id.tv_collection_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_collection_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_income, "field 'tvNewIncome'");
    target.tvNewIncome = Utils.castView(view, R.id.tv_new_income, "field 'tvNewIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_income_change, "field 'tvIncomeChange'");
    target.tvIncomeChange = Utils.castView(view, R.id.tv_income_change, "field 'tvIncomeChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_new_income_date, "field 'tvNewIncomeDate'");
    target.tvNewIncomeDate = Utils.castView(view, R.id.tv_new_income_date, "field 'tvNewIncomeDate'", TextView.class);
  }

  @Override
  public void unbind() {
    FundCollectionAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNewIncome = null;
    target.tvIncomeChange = null;
    target.tvNewIncomeDate = null;
  }
}
