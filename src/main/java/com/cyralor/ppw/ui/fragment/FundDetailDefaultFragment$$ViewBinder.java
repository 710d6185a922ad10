package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class FundDetailDefaultFragment$$ViewBinder<T extends FundDetailDefaultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is not in the layout, so
        // every bound id must exist in fragment_fund_detail_default.
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        // castView casts to the field's type; a layout view of another class fails here with the
        // same description.
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tv_total_profit, "field 'tvTotalProfit'");
        target.tvTotalProfit = finder.castView(view, R.id.tv_total_profit, "field 'tvTotalProfit'");
        view = finder.findRequiredView(source, R.id.tv_this_year_profit, "field 'tvThisYearProfit'");
        target.tvThisYearProfit = finder.castView(view, R.id.tv_this_year_profit, "field 'tvThisYearProfit'");
        view = finder.findRequiredView(source, R.id.tv_latest_net_worth, "field 'tvLatestNetWorth'");
        target.tvLatestNetWorth = finder.castView(view, R.id.tv_latest_net_worth, "field 'tvLatestNetWorth'");
        view = finder.findRequiredView(source, R.id.tv_new_worth_date, "field 'tvNewWorthDate'");
        target.tvNewWorthDate = finder.castView(view, R.id.tv_new_worth_date, "field 'tvNewWorthDate'");
        view = finder.findRequiredView(source, R.id.tv_this_year_order, "field 'tvThisYearOrder'");
        target.tvThisYearOrder = finder.castView(view, R.id.tv_this_year_order, "field 'tvThisYearOrder'");
        // The description names both the field and the method because this view is also a click
        // target.
        view = finder.findRequiredView(source, R.id.tv_all_nav, "field 'tvAllNav' and method 'onclick'");
        target.tvAllNav = finder.castView(view, R.id.tv_all_nav, "field 'tvAllNav'");
        // DebouncingOnClickListener drops a repeat click that comes before the previous one has
        // been released, so a fast double tap opens only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
        view = finder.findRequiredView(source, R.id.tv_beian, "field 'tvBeian'");
        target.tvBeian = finder.castView(view, R.id.tv_beian, "field 'tvBeian'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_investment_adviser, "field 'tvInvestmentAdviser'");
        target.tvInvestmentAdviser = finder.castView(view, R.id.tv_investment_adviser, "field 'tvInvestmentAdviser'");
        view = finder.findRequiredView(source, R.id.tv_all_elment, "field 'tvAllElment' and method 'onclick'");
        target.tvAllElment = finder.castView(view, R.id.tv_all_elment, "field 'tvAllElment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_closed_period, "field 'tvClosedPeriod'");
        target.tvClosedPeriod = finder.castView(view, R.id.tv_closed_period, "field 'tvClosedPeriod'");
        view = finder.findRequiredView(source, R.id.tv_open_house, "field 'tvOpenHouse'");
        target.tvOpenHouse = finder.castView(view, R.id.tv_open_house, "field 'tvOpenHouse'");
        view = finder.findRequiredView(source, R.id.tv_subscribe_point, "field 'tvSubscribePoint'");
        target.tvSubscribePoint = finder.castView(view, R.id.tv_subscribe_point, "field 'tvSubscribePoint'");
        view = finder.findRequiredView(source, R.id.tv_add_to_point, "field 'tvAddToPoint'");
        target.tvAddToPoint = finder.castView(view, R.id.tv_add_to_point, "field 'tvAddToPoint'");
        view = finder.findRequiredView(source, R.id.tv_all_notice, "field 'tvAllNotice' and method 'onclick'");
        target.tvAllNotice = finder.castView(view, R.id.tv_all_notice, "field 'tvAllNotice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_fund_name, "field 'tvTitleFundName'");
        target.tvTitleFundName = finder.castView(view, R.id.tv_title_fund_name, "field 'tvTitleFundName'");
        view = finder.findRequiredView(source, R.id.lv_fund_income, "field 'lvFundIncome'");
        target.lvFundIncome = finder.castView(view, R.id.lv_fund_income, "field 'lvFundIncome'");
        view = finder.findRequiredView(source, R.id.ll_local_income, "field 'llLocalIncome'");
        target.llLocalIncome = finder.castView(view, R.id.ll_local_income, "field 'llLocalIncome'");
        view = finder.findRequiredView(source, R.id.ll_interval_returns, "field 'llIntervalReturns'");
        target.llIntervalReturns = finder.castView(view, R.id.ll_interval_returns, "field 'llIntervalReturns'");
        view = finder.findRequiredView(source, R.id.lv_fund_nav, "field 'lvFundNav'");
        target.lvFundNav = finder.castView(view, R.id.lv_fund_nav, "field 'lvFundNav'");
        view = finder.findRequiredView(source, R.id.lineChart, "field 'mChart'");
        target.mChart = finder.castView(view, R.id.lineChart, "field 'mChart'");
        view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        // The field type is View, so no castView is needed.
        target.mLayoutData = view;
        view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mLayoutNoDataView = view;
        view = finder.findRequiredView(source, R.id.tv_market_name, "field 'tvMarketName'");
        target.tvMarketName = finder.castView(view, R.id.tv_market_name, "field 'tvMarketName'");
        view = finder.findRequiredView(source, R.id.ll_baby_fund, "field 'llBabyFund'");
        target.llBabyFund = finder.castView(view, R.id.ll_baby_fund, "field 'llBabyFund'");
        view = finder.findRequiredView(source, R.id.lv_baby_fund, "field 'mlBabyFund'");
        target.mlBabyFund = finder.castView(view, R.id.lv_baby_fund, "field 'mlBabyFund'");
        // Clickable because a listener is set here; showDetail may later turn clicking off with
        // setClickable(false).
        view = finder.findRequiredView(source, R.id.rl_mother_fund, "field 'rlMotherFund' and method 'onclick'");
        target.rlMotherFund = finder.castView(view, R.id.rl_mother_fund, "field 'rlMotherFund'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_all_baby_fund, "field 'tvAllBabyFund' and method 'onclick'");
        target.tvAllBabyFund = finder.castView(view, R.id.tv_all_baby_fund, "field 'tvAllBabyFund'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mother_fund, "field 'tvMotherFund'");
        target.tvMotherFund = finder.castView(view, R.id.tv_mother_fund, "field 'tvMotherFund'");
        view = finder.findRequiredView(source, R.id.tv_buy_fee_rate, "field 'tvBuyFeeRate'");
        target.tvBuyFeeRate = finder.castView(view, R.id.tv_buy_fee_rate, "field 'tvBuyFeeRate'");
        view = finder.findRequiredView(source, R.id.tv_ransom_fee_rate, "field 'tvRansomFeeRate'");
        target.tvRansomFeeRate = finder.castView(view, R.id.tv_ransom_fee_rate, "field 'tvRansomFeeRate'");
        view = finder.findRequiredView(source, R.id.tv_warn_point, "field 'tvWarnPoint'");
        target.tvWarnPoint = finder.castView(view, R.id.tv_warn_point, "field 'tvWarnPoint'");
        view = finder.findRequiredView(source, R.id.tv_cut_point, "field 'tvCutPoint'");
        target.tvCutPoint = finder.castView(view, R.id.tv_cut_point, "field 'tvCutPoint'");
        view = finder.findRequiredView(source, R.id.tv_administrant, "field 'tvAdministrant'");
        target.tvAdministrant = finder.castView(view, R.id.tv_administrant, "field 'tvAdministrant'");
        view = finder.findRequiredView(source, R.id.tv_performance_reward, "field 'tvPerformanceReward'");
        target.tvPerformanceReward = finder.castView(view, R.id.tv_performance_reward, "field 'tvPerformanceReward'");
        view = finder.findRequiredView(source, R.id.rl_performance_reward, "field 'rlPerformanceReward'");
        target.rlPerformanceReward = finder.castView(view, R.id.rl_performance_reward, "field 'rlPerformanceReward'");
        view = finder.findRequiredView(source, R.id.rl_administrant, "field 'rlAdministrant'");
        target.rlAdministrant = finder.castView(view, R.id.rl_administrant, "field 'rlAdministrant'");
        view = finder.findRequiredView(source, R.id.invertedChart, "field 'invertedChartLayoutView'");
        target.invertedChartLayoutView = finder.castView(view, R.id.invertedChart, "field 'invertedChartLayoutView'");
        view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
        target.tvEndDate = finder.castView(view, R.id.tv_end_date, "field 'tvEndDate'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'myScrollView'");
        target.myScrollView = finder.castView(view, R.id.scroll_view, "field 'myScrollView'");
    }

    @Override
    public void unbind(T target) {
        target.tvState = null;
        target.tvTotalProfit = null;
        target.tvThisYearProfit = null;
        target.tvLatestNetWorth = null;
        target.tvNewWorthDate = null;
        target.tvThisYearOrder = null;
        target.tvAllNav = null;
        target.tvProductName = null;
        target.tvBeian = null;
        target.tvCreateTime = null;
        target.tvInvestmentAdviser = null;
        target.tvAllElment = null;
        target.tvClosedPeriod = null;
        target.tvOpenHouse = null;
        target.tvSubscribePoint = null;
        target.tvAddToPoint = null;
        target.tvAllNotice = null;
        target.tvTitleFundName = null;
        target.lvFundIncome = null;
        target.llLocalIncome = null;
        target.llIntervalReturns = null;
        target.lvFundNav = null;
        target.mChart = null;
        target.mLayoutData = null;
        target.mLayoutNoDataView = null;
        target.tvMarketName = null;
        target.llBabyFund = null;
        target.mlBabyFund = null;
        target.rlMotherFund = null;
        target.tvAllBabyFund = null;
        target.tvMotherFund = null;
        target.tvBuyFeeRate = null;
        target.tvRansomFeeRate = null;
        target.tvWarnPoint = null;
        target.tvCutPoint = null;
        target.tvAdministrant = null;
        target.tvPerformanceReward = null;
        target.rlPerformanceReward = null;
        target.rlAdministrant = null;
        target.invertedChartLayoutView = null;
        target.tvEndDate = null;
        target.myScrollView = null;
    }
}
