/*
 * Attaches the four views of a HomeProductEquityInvestmentController to its fields and clears them
 * again. The constructor finds each view under source by id and expected type. unbind() nulls the
 * same fields after dropping its own target reference. A binder unbinds only once: a second
 * unbind() throws IllegalStateException.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class HomeProductEquityInvestmentController_ViewBinding implements Unbinder {
  private HomeProductEquityInvestmentController target;

  /**
   * Must be called on the UI thread. Any id missing from source, or a view of another type, throws
   * an exception naming the field, so the layout must define all four ids.
   */
  @UiThread
  public HomeProductEquityInvestmentController_ViewBinding(HomeProductEquityInvestmentController target, View source) {
    this.target = target;

    target.tvEquityInvestmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_title, "field 'tvEquityInvestmentTitle'", TextView.class);
    target.tvEquityInvestmentDesc = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_desc, "field 'tvEquityInvestmentDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlEquityInvestMent = Utils.findRequiredViewAsType(source, R.id.rl_equity_invest_ment, "field 'rlEquityInvestMent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProductEquityInvestmentController target = this.target;
    // The reference is cleared before the fields, so a repeated call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEquityInvestmentTitle = null;
    target.tvEquityInvestmentDesc = null;
    target.recyclerView = null;
    target.rlEquityInvestMent = null;
  }
}
