/*
 * Connects FundDetailDefaultFragment's fields to the views under source through ButterKnife's
 * Utils helpers. Each id is looked up, cast to the field's declared type and written straight into
 * the fragment. Five of the views also get a debounced click listener that forwards to the
 * fragment's single onclick method. The constructor needs the layout already inflated under
 * source, since every lookup is required. unbind is the counterpart: it detaches the binding from
 * the fragment and nulls each field the constructor set, and it may run only once per binding.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import com.cyralor.ppw.view.chart.InvertedChartLayoutView;
import com.cyralor.ppw.view.chart.LineChartLayoutView;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.MyScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class FundDetailDefaultFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills; unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private FundDetailDefaultFragment target;

    @UiThread
    public FundDetailDefaultFragment_ViewBinding(final FundDetailDefaultFragment target, View source) {
        this.target = target;

        // One local is reused for every lookup; each setOnClickListener call below relies on it
        // still holding the view found just before, so a listener has to be attached before the
        // next findRequiredView overwrites it.
        View view;
        // findRequiredView fails with the given description if the id is not in the layout, so
        // every bound id must exist in fragment_fund_detail_default.
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        // castView casts to the field's type; a layout view of another class fails here with the
        // same description.
        target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_total_profit, "field 'tvTotalProfit'");
        target.tvTotalProfit = Utils.castView(view, R.id.tv_total_profit, "field 'tvTotalProfit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_this_year_profit, "field 'tvThisYearProfit'");
        target.tvThisYearProfit = Utils.castView(view, R.id.tv_this_year_profit, "field 'tvThisYearProfit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_latest_net_worth, "field 'tvLatestNetWorth'");
        target.tvLatestNetWorth = Utils.castView(view, R.id.tv_latest_net_worth, "field 'tvLatestNetWorth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_new_worth_date, "field 'tvNewWorthDate'");
        target.tvNewWorthDate = Utils.castView(view, R.id.tv_new_worth_date, "field 'tvNewWorthDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_this_year_order, "field 'tvThisYearOrder'");
        target.tvThisYearOrder = Utils.castView(view, R.id.tv_this_year_order, "field 'tvThisYearOrder'", TextView.class);
        // The description names both the field and the method because this view is also a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_all_nav, "field 'tvAllNav' and method 'onclick'");
        // castView hands back the same object typed as TextView, so the listener set on view just
        // below lands on tvAllNav itself.
        target.tvAllNav = Utils.castView(view, R.id.tv_all_nav, "field 'tvAllNav'", TextView.class);
        // DebouncingOnClickListener drops a repeat click that comes before the previous one has
        // been released, so a fast double tap opens only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five click targets in this constructor call this same onclick, so the passed
                // view is the only thing that tells them apart; here v is the tv_all_nav view.
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
        target.tvProductName = Utils.castView(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_beian, "field 'tvBeian'");
        target.tvBeian = Utils.castView(view, R.id.tv_beian, "field 'tvBeian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = Utils.castView(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_investment_adviser, "field 'tvInvestmentAdviser'");
        target.tvInvestmentAdviser = Utils.castView(view, R.id.tv_investment_adviser, "field 'tvInvestmentAdviser'", TextView.class);
        // ButterKnife keeps the debounce flag static, shared by every DebouncingOnClickListener
        // rather than per view, so a tap here in the same frame as a tap on tv_all_nav is dropped
        // as well.
        view = Utils.findRequiredView(source, R.id.tv_all_elment, "field 'tvAllElment' and method 'onclick'");
        target.tvAllElment = Utils.castView(view, R.id.tv_all_elment, "field 'tvAllElment'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_closed_period, "field 'tvClosedPeriod'");
        target.tvClosedPeriod = Utils.castView(view, R.id.tv_closed_period, "field 'tvClosedPeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_house, "field 'tvOpenHouse'");
        target.tvOpenHouse = Utils.castView(view, R.id.tv_open_house, "field 'tvOpenHouse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_subscribe_point, "field 'tvSubscribePoint'");
        target.tvSubscribePoint = Utils.castView(view, R.id.tv_subscribe_point, "field 'tvSubscribePoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_to_point, "field 'tvAddToPoint'");
        target.tvAddToPoint = Utils.castView(view, R.id.tv_add_to_point, "field 'tvAddToPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_notice, "field 'tvAllNotice' and method 'onclick'");
        target.tvAllNotice = Utils.castView(view, R.id.tv_all_notice, "field 'tvAllNotice'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_fund_name, "field 'tvTitleFundName'");
        target.tvTitleFundName = Utils.castView(view, R.id.tv_title_fund_name, "field 'tvTitleFundName'", TextView.class);
        // lvFundIncome and lvFundNav are bound as plain ListViews, while lv_baby_fund further down
        // is cast to MeasuredListView; a plain ListView under that id would fail the cast.
        view = Utils.findRequiredView(source, R.id.lv_fund_income, "field 'lvFundIncome'");
        target.lvFundIncome = Utils.castView(view, R.id.lv_fund_income, "field 'lvFundIncome'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_local_income, "field 'llLocalIncome'");
        target.llLocalIncome = Utils.castView(view, R.id.ll_local_income, "field 'llLocalIncome'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_interval_returns, "field 'llIntervalReturns'");
        target.llIntervalReturns = Utils.castView(view, R.id.ll_interval_returns, "field 'llIntervalReturns'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lv_fund_nav, "field 'lvFundNav'");
        target.lvFundNav = Utils.castView(view, R.id.lv_fund_nav, "field 'lvFundNav'", ListView.class);
        // The id is lineChart but the field is mChart; the view there must be a
        // LineChartLayoutView or a subclass of it for castView to accept it.
        view = Utils.findRequiredView(source, R.id.lineChart, "field 'mChart'");
        target.mChart = Utils.castView(view, R.id.lineChart, "field 'mChart'", LineChartLayoutView.class);
        view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        // The field type is View, so no castView is needed.
        target.mLayoutData = view;
        // Like layout_data, layout_no_data is kept as a plain View, so any view class under this
        // id satisfies the binding.
        view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mLayoutNoDataView = view;
        view = Utils.findRequiredView(source, R.id.tv_market_name, "field 'tvMarketName'");
        target.tvMarketName = Utils.castView(view, R.id.tv_market_name, "field 'tvMarketName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_baby_fund, "field 'llBabyFund'");
        target.llBabyFund = Utils.castView(view, R.id.ll_baby_fund, "field 'llBabyFund'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lv_baby_fund, "field 'mlBabyFund'");
        target.mlBabyFund = Utils.castView(view, R.id.lv_baby_fund, "field 'mlBabyFund'", MeasuredListView.class);
        // Clickable because a listener is set here; showDetail may later turn clicking off with
        // setClickable(false).
        view = Utils.findRequiredView(source, R.id.rl_mother_fund, "field 'rlMotherFund' and method 'onclick'");
        // This click target is a RelativeLayout container rather than a TextView, so a tap
        // anywhere in it reaches onclick with the RelativeLayout as v.
        target.rlMotherFund = Utils.castView(view, R.id.rl_mother_fund, "field 'rlMotherFund'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // tv_all_baby_fund is the last of the five views wired to onclick; every binding after it
        // sets a field only.
        view = Utils.findRequiredView(source, R.id.tv_all_baby_fund, "field 'tvAllBabyFund' and method 'onclick'");
        target.tvAllBabyFund = Utils.castView(view, R.id.tv_all_baby_fund, "field 'tvAllBabyFund'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mother_fund, "field 'tvMotherFund'");
        target.tvMotherFund = Utils.castView(view, R.id.tv_mother_fund, "field 'tvMotherFund'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_fee_rate, "field 'tvBuyFeeRate'");
        target.tvBuyFeeRate = Utils.castView(view, R.id.tv_buy_fee_rate, "field 'tvBuyFeeRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ransom_fee_rate, "field 'tvRansomFeeRate'");
        target.tvRansomFeeRate = Utils.castView(view, R.id.tv_ransom_fee_rate, "field 'tvRansomFeeRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_warn_point, "field 'tvWarnPoint'");
        target.tvWarnPoint = Utils.castView(view, R.id.tv_warn_point, "field 'tvWarnPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cut_point, "field 'tvCutPoint'");
        target.tvCutPoint = Utils.castView(view, R.id.tv_cut_point, "field 'tvCutPoint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_administrant, "field 'tvAdministrant'");
        target.tvAdministrant = Utils.castView(view, R.id.tv_administrant, "field 'tvAdministrant'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_performance_reward, "field 'tvPerformanceReward'");
        target.tvPerformanceReward = Utils.castView(view, R.id.tv_performance_reward, "field 'tvPerformanceReward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_performance_reward, "field 'rlPerformanceReward'");
        target.rlPerformanceReward = Utils.castView(view, R.id.rl_performance_reward, "field 'rlPerformanceReward'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_administrant, "field 'rlAdministrant'");
        target.rlAdministrant = Utils.castView(view, R.id.rl_administrant, "field 'rlAdministrant'", RelativeLayout.class);
        // The second chart has its own id, invertedChart, and is cast to InvertedChartLayoutView,
        // separate from the line chart in mChart.
        view = Utils.findRequiredView(source, R.id.invertedChart, "field 'invertedChartLayoutView'");
        target.invertedChartLayoutView = Utils.castView(view, R.id.invertedChart, "field 'invertedChartLayoutView'", InvertedChartLayoutView.class);
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        // Each lookup only reads source, so their order does not matter, but any failing one
        // throws out of the constructor partway, leaving fields bound earlier set and those after
        // it still unset.
        view = Utils.findRequiredView(source, R.id.scroll_view, "field 'myScrollView'");
        target.myScrollView = Utils.castView(view, R.id.scroll_view, "field 'myScrollView'", MyScrollView.class);
    }

    /**
     * Clears this binding's hold on the fragment and every field the constructor set. The click
     * listeners are not removed from the views, and each still holds the target passed to the
     * constructor.
     */
    @Override
    public void unbind() {
        FundDetailDefaultFragment target = this.target;
        // target is copied to a local and the field cleared before the fields are nulled, so a
        // repeated call finds null here; calling unbind twice fails on the second call with
        // IllegalStateException "Bindings already cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on every bound field of the fragment is null, so fragment code that runs after
        // unbind has to check before using any of them.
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
