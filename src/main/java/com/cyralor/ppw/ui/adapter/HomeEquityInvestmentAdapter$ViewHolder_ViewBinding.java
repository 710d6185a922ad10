/*
 * Wires the equity-investment row's views into its holder: the constructor looks up seven child
 * views of the inflated row by id and stores them in the holder's fields, and unbind releases them
 * again. The binding keeps its holder in one field, so it is constructed once per holder and may
 * be unbound at most once.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class HomeEquityInvestmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeEquityInvestmentAdapter.ViewHolder target;

  @UiThread
  public HomeEquityInvestmentAdapter$ViewHolder_ViewBinding(
      HomeEquityInvestmentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout or the view is not of the
    // named type, so a layout change shows up here rather than as a null field later.
    target.tvEquityInvestmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_title, "field 'tvEquityInvestmentTitle'", TextView.class);
    target.tvEquityInvestmentDesc = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_desc, "field 'tvEquityInvestmentDesc'", TextView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tvLeftValue = Utils.findRequiredViewAsType(source, R.id.tv_left_value, "field 'tvLeftValue'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvRightValue = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'tvRightValue'", TextView.class);
    target.llDriverLine = Utils.findRequiredViewAsType(source, R.id.ll_driver_line, "field 'llDriverLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEquityInvestmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes a second unbind call hit the check
    // above and throw.
    this.target = null;

    target.tvEquityInvestmentTitle = null;
    target.tvEquityInvestmentDesc = null;
    target.tvLeftTitle = null;
    target.tvLeftValue = null;
    target.tvRightTitle = null;
    target.tvRightValue = null;
    target.llDriverLine = null;
  }
}
