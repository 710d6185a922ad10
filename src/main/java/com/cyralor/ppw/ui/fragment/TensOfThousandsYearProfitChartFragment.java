/*
 * Draws one period of the profit trend as a line chart. newInstance stores the period key in the
 * fragment arguments, and onCreate reads it back. The Otto handler then looks up that key in each
 * posted map and either shows a state view or draws the chart.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;
import com.cyralor.ppw.event.NavTrendMapUpdateEvent;
import com.cyralor.ppw.ui.helper.FundTrendMapper;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.chartwrap.CurrencyTensOfThousandProfitYAxisValueFormatter;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;
import com.squareup.otto.Subscribe;

/**
 * 单个时间段的万份收益折线图
 */
public class TensOfThousandsYearProfitChartFragment extends BaseFragment {

    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.chart_profit)
    LineChartLayoutView lineChartLayoutView;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    private FundTrendMapper mapper;
    /**
     * Stays null when no arguments were set; every map event then shows state 1.
     */
    private String dataKey;

    /**
     * 创建图表页，bundleData 为该页图表数据的 key
     */
    public static TensOfThousandsYearProfitChartFragment newInstance(String bundleData) {
        TensOfThousandsYearProfitChartFragment yearProfitChartFragment = new TensOfThousandsYearProfitChartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_intent_jump_data", bundleData);
        yearProfitChartFragment.setArguments(bundle);
        return yearProfitChartFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dataKey = getArguments().getString("key_intent_jump_data");
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_tens_of_thousands_year_profit_chart;
    }

    @Override
    protected void setupViews() {
        mapper = new FundTrendMapper();
        initPointcuts();
    }

    @Subscribe
    public void ontensOfThousandsProfitChartEvent(NavTrendMapUpdateEvent navTrendMapUpdateEvent) {
        // A missing key, a null event or an absent model all fall back to the same state as status
        // 1.
        if (TextUtil.isEmptyOrNull(dataKey) || navTrendMapUpdateEvent == null) {
            ViewUtils.showState(1, layoutNoData, llDate);
            return;
        }
        FundDtailNavTrendModel model = navTrendMapUpdateEvent.getNavTrendMap().get(dataKey);
        if (model == null) {
            ViewUtils.showState(1, layoutNoData, llDate);
            return;
        }
        // Only status 0 draws the chart; -1 and 1 each show a state view, and any other status
        // leaves the page as it was.
        switch (model.getDataStatus()) {
            case -1:
                ViewUtils.showState(2, layoutNoData, llDate);
                return;
            case 0:
                ViewUtils.showState(3, layoutNoData, llDate);
                lineChartLayoutView.setIAxisValueFormatter(new CurrencyTensOfThousandProfitYAxisValueFormatter());
                lineChartLayoutView.setDatas(model.getModelTitle(), model.getxDates(), model.getyDates(), false,false);
                // The axis floor sits 2.0 below the lowest value; for example, a minimum of 1.5
                // gives an axis starting at -0.5.
                lineChartLayoutView.setMaxAndMinOfYAxis(model.getMaxValue(), model.getMinValue() - 2.0F);
                return;
            case 1:
                ViewUtils.showState(1, layoutNoData, llDate);
                return;
        }
    }

    private void initPointcuts() {
        // The cast needs layoutNoData to sit inside a LinearLayout. The top margin shrinks by 25dp
        // converted to pixels, so a margin of 0 turns negative by that amount.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutNoData.getLayoutParams();
        params.topMargin -= UiUtil.dpToPx(25.0F);
        layoutNoData.setLayoutParams(params);
    }
}
