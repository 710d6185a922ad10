/*
 * Binds ManagerDetailFunderFragment. The constructor resolves fourteen required views from the
 * fragment root into its fields, from profit and net worth texts to two fund lists, a line chart
 * and data/no-data containers. It also attaches debouncing listeners on tv_other_fund_more and
 * tv_fund_detail, both of which call target.onclick, so onclick has to tell the two clicks apart
 * by the clicked view's id. unbind nulls the fourteen fields and throws if called again.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import com.cyralor.ppw.view.chart.LineChartLayoutView;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.cyralor.ppw.view.MyScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class ManagerDetailFunderFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind; that null is the guard against a second
   * unbind.
   */
  private com.cyralor.ppw.ui.fragment.ManagerDetailFunderFragment target;

  @UiThread
  public ManagerDetailFunderFragment_ViewBinding(final com.cyralor.ppw.ui.fragment.ManagerDetailFunderFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup below throws IllegalStateException with the quoted field name if its id is
    // missing. The layout must therefore provide all of these ids, including the one used only for
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_fund_name, "field 'tvFundName'");
    target.tvFundName = Utils.castView(view, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_total_profit, "field 'tvTotalProfit'");
    target.tvTotalProfit = Utils.castView(view, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_this_year_profit, "field 'tvThisYearProfit'");
    target.tvThisYearProfit = Utils.castView(view, R.id.tv_this_year_profit, "field 'tvThisYearProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_latest_net_worth, "field 'tvLatestNetWorth'");
    target.tvLatestNetWorth = Utils.castView(view, R.id.tv_latest_net_worth, "field 'tvLatestNetWorth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_this_year_order, "field 'tvThisYearOrder'");
    target.tvThisYearOrder = Utils.castView(view, R.id.tv_this_year_order, "field 'tvThisYearOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    // lvHotFund and lvOtherFund are plain ListViews, unlike the MeasuredListView the base info
    // screen uses for lv_news.
    view = Utils.findRequiredView(source, R.id.lv_hot_fund, "field 'lvHotFund'");
    target.lvHotFund = Utils.castView(view, R.id.lv_hot_fund, "field 'lvHotFund'", ListView.class);
    view = Utils.findRequiredView(source, R.id.lv_other_fund, "field 'lvOtherFund'");
    target.lvOtherFund = Utils.castView(view, R.id.lv_other_fund, "field 'lvOtherFund'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_hot_fund, "field 'llHotFund'");
    target.llHotFund = Utils.castView(view, R.id.ll_hot_fund, "field 'llHotFund'", LinearLayout.class);
    // The lineChart id binds to the field mChart, which must be a LineChartLayoutView.
    view = Utils.findRequiredView(source, R.id.lineChart, "field 'mChart'");
    target.mChart = Utils.castView(view, R.id.lineChart, "field 'mChart'", LineChartLayoutView.class);
    // layout_data and layout_no_data are kept as plain Views without a type check.
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = Utils.findRequiredView(source, R.id.ll_other_fund_more, "field 'llOtherFundMore'");
    target.llOtherFundMore = Utils.castView(view, R.id.ll_other_fund_more, "field 'llOtherFundMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_other_fund_more, "field 'tvOtherFundMore' and method 'onclick'");
    target.tvOtherFundMore = Utils.castView(view, R.id.tv_other_fund_more, "field 'tvOtherFundMore'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // tv_fund_detail is required only for its click listener. No field keeps it, so unbind has
    // nothing to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_fund_detail, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    com.cyralor.ppw.ui.fragment.ManagerDetailFunderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a later unbind fail at the guard above.
    this.target = null;

    // The listeners on tv_other_fund_more and tv_fund_detail remain attached; only the fragment's
    // view fields are released.
    target.tvFundName = null;
    target.tvTotalProfit = null;
    target.tvThisYearProfit = null;
    target.tvLatestNetWorth = null;
    target.tvThisYearOrder = null;
    target.scrollView = null;
    target.lvHotFund = null;
    target.lvOtherFund = null;
    target.llHotFund = null;
    target.mChart = null;
    target.mLayoutData = null;
    target.mLayoutNoDataView = null;
    target.llOtherFundMore = null;
    target.tvOtherFundMore = null;
  }
}
