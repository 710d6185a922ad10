package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class ManagerDetailFunderFragment$$ViewBinder<T extends com.cyralor.ppw.ui.fragment.ManagerDetailFunderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so each of these ids
    // must stay in the layout.
    view = finder.findRequiredView(source, R.id.tv_fund_name, "field 'tvFundName'");
    target.tvFundName = finder.castView(view, R.id.tv_fund_name, "field 'tvFundName'");
    view = finder.findRequiredView(source, R.id.tv_total_profit, "field 'tvTotalProfit'");
    target.tvTotalProfit = finder.castView(view, R.id.tv_total_profit, "field 'tvTotalProfit'");
    view = finder.findRequiredView(source, R.id.tv_this_year_profit, "field 'tvThisYearProfit'");
    target.tvThisYearProfit = finder.castView(view, R.id.tv_this_year_profit, "field 'tvThisYearProfit'");
    view = finder.findRequiredView(source, R.id.tv_latest_net_worth, "field 'tvLatestNetWorth'");
    target.tvLatestNetWorth = finder.castView(view, R.id.tv_latest_net_worth, "field 'tvLatestNetWorth'");
    view = finder.findRequiredView(source, R.id.tv_this_year_order, "field 'tvThisYearOrder'");
    target.tvThisYearOrder = finder.castView(view, R.id.tv_this_year_order, "field 'tvThisYearOrder'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.lv_hot_fund, "field 'lvHotFund'");
    target.lvHotFund = finder.castView(view, R.id.lv_hot_fund, "field 'lvHotFund'");
    view = finder.findRequiredView(source, R.id.lv_other_fund, "field 'lvOtherFund'");
    target.lvOtherFund = finder.castView(view, R.id.lv_other_fund, "field 'lvOtherFund'");
    view = finder.findRequiredView(source, R.id.ll_hot_fund, "field 'llHotFund'");
    target.llHotFund = finder.castView(view, R.id.ll_hot_fund, "field 'llHotFund'");
    view = finder.findRequiredView(source, R.id.lineChart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.lineChart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    // The field type is View, so the found view is stored without a cast.
    target.mLayoutData = view;
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = finder.findRequiredView(source, R.id.ll_other_fund_more, "field 'llOtherFundMore'");
    target.llOtherFundMore = finder.castView(view, R.id.ll_other_fund_more, "field 'llOtherFundMore'");
    // This view is both a field and a click target, so the description names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.tv_other_fund_more, "field 'tvOtherFundMore' and method 'onclick'");
    target.tvOtherFundMore = finder.castView(view, R.id.tv_other_fund_more, "field 'tvOtherFundMore'");
    // ButterKnife's debouncing listener swallows a rapid repeat click, so a double tap opens one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // tv_fund_detail has no field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.tv_fund_detail, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  /**
   * Nulls every bound field so the fragment holds no views after unbinding. tv_fund_detail has no
   * field, so there is nothing to clear for it.
   */
  @Override public void unbind(T target) {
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
