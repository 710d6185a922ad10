/*
 * Binds the activity's views found under a root view to its fields and routes the close button's
 * clicks to onclick; unbind undoes both. The one-argument constructor uses the window's decor view
 * as the root. Each lookup is required, so a missing id or wrong view type throws at bind time
 * with a message naming the field.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ProfitChartTitleLayout;
import com.cyralor.ppw.view.chartwrap.FundDetailDynamicBackChart;

public class FundDynamicBackChartBigActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so a second unbind can be detected.
   */
  private FundDynamicBackChartBigActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View ivCloseView;

  @UiThread
  public FundDynamicBackChartBigActivity_ViewBinding(FundDynamicBackChartBigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundDynamicBackChartBigActivity_ViewBinding(final FundDynamicBackChartBigActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onclick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive close together before forwarding
    // one to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // The remaining views are looked up and cast in one call, with a failure naming the field.
    target.tvBackValue = Utils.findRequiredViewAsType(source, R.id.tv_back_value, "field 'tvBackValue'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.fundDetailDynamicBackChart = Utils.findRequiredViewAsType(source, R.id.fundDetailDynamicBackChart, "field 'fundDetailDynamicBackChart'", FundDetailDynamicBackChart.class);
    target.flChart = Utils.findRequiredViewAsType(source, R.id.fl_chart, "field 'flChart'", FrameLayout.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvBackValueHistroy = Utils.findRequiredViewAsType(source, R.id.tv_back_value_histroy, "field 'tvBackValueHistroy'", ProfitChartTitleLayout.class);
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", ProfitChartTitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundDynamicBackChartBigActivity target = this.target;
    // A second unbind call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvBackValue = null;
    target.tvBack = null;
    target.fundDetailDynamicBackChart = null;
    target.flChart = null;
    target.tvEndDate = null;
    target.tvBackValueHistroy = null;
    target.tvFundName = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the close
    // view no longer keeps the activity in memory.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
