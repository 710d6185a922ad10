/*
 * Binds the chart activity's layout views and close button to its fields and click handler, in
 * ButterKnife's binder form. The one-argument constructor searches the window's decor view, so the
 * layout must already be inflated; each lookup uses findRequiredView or findRequiredViewAsType,
 * which throw if a view is missing or has the wrong type. unbind reverses the work and may run
 * only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ProfitChartTitleLayout;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;

public class FundProfitChartBigActivity_ViewBinding implements Unbinder {
  private FundProfitChartBigActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View closeView;

  @UiThread
  public FundProfitChartBigActivity_ViewBinding(FundProfitChartBigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundProfitChartBigActivity_ViewBinding(final FundProfitChartBigActivity target,
      View source) {
    this.target = target;

    View view;
    target.rgParams = Utils.findRequiredViewAsType(source, R.id.rg_params, "field 'rgParams'", RadioGroup.class);
    target.rgTimes = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTimes'", RadioGroup.class);
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fundName, "field 'tvFundName'", ProfitChartTitleLayout.class);
    target.tvFundValue = Utils.findRequiredViewAsType(source, R.id.tv_fundValue, "field 'tvFundValue'", TextView.class);
    target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.tv_indexName, "field 'tvIndexName'", ProfitChartTitleLayout.class);
    target.tvIndexValue = Utils.findRequiredViewAsType(source, R.id.tv_indexValue, "field 'tvIndexValue'", TextView.class);
    target.lineChartLayoutView = Utils.findRequiredViewAsType(source, R.id.fundDetailProfitChart, "field 'lineChartLayoutView'", LineChartLayoutView.class);
    target.llLengent = Utils.findRequiredViewAsType(source, R.id.ll_lengent, "field 'llLengent'", LinearLayout.class);
    target.flChart = Utils.findRequiredViewAsType(source, R.id.fl_chart, "field 'flChart'", FrameLayout.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onclick'");
    closeView = view;
    // Routes close-button clicks through ButterKnife's debouncing listener to the activity's
    // onclick, so rapid repeated taps are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FundProfitChartBigActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgParams = null;
    target.rgTimes = null;
    target.tvFundName = null;
    target.tvFundValue = null;
    target.tvIndexName = null;
    target.tvIndexValue = null;
    target.lineChartLayoutView = null;
    target.llLengent = null;
    target.flChart = null;
    target.layoutNoData = null;
    target.content = null;

    // Removing the listener releases the view's reference to this binder and, through it, to the
    // activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
