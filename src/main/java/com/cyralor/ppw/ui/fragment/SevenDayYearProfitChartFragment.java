/*
 * Displays one line chart, chosen by the key given to newInstance. The parent fragment posts a
 * NavTrendMapEvent with a map of models keyed by tab title. Each page looks up its own key and,
 * depending on the model's status, draws the chart or shows a ViewUtils state over the date row.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;
import com.cyralor.ppw.event.NavTrendMapEvent;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;
import com.squareup.otto.Subscribe;

public class SevenDayYearProfitChartFragment extends BaseFragment {
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.chart_profit)
    LineChartLayoutView lineChartLayoutView;
    @BindView(R.id.ll_date)
    LinearLayout llDate;

    /**
     * Tab title this page shows. It is used as the key into the event's model map and stays null
     * if no arguments were set.
     */
    private String chartKey;

    public static SevenDayYearProfitChartFragment newInstance(String data) {
        SevenDayYearProfitChartFragment fragment = new SevenDayYearProfitChartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_intent_jump_data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chartKey = getArguments().getString("key_intent_jump_data");
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_seven_day_year_profit_chart;
    }

    @Override
    protected void setupViews() {
        initPointcuts();
    }

    @Subscribe
    public void onSevenDayYearProfitChartData(NavTrendMapEvent event) {
        if (TextUtil.isEmptyOrNull(chartKey) || event == null){
            ViewUtils.showState(1, layoutNoData,llDate);
            return;
        }

        FundDtailNavTrendModel fundDtailNavTrendModel = event.getNavTrendMap().get(chartKey);
        if (fundDtailNavTrendModel == null){
            ViewUtils.showState(1, layoutNoData,llDate);
            return;
        }

        switch (fundDtailNavTrendModel.getDataStatus()) {
            case 0:
                ViewUtils.showState(3, layoutNoData,llDate);
                lineChartLayoutView.setDatas(fundDtailNavTrendModel.getModelTitle(), fundDtailNavTrendModel.getxDates(), fundDtailNavTrendModel.getyDates(), false, false);
                lineChartLayoutView.setMaxAndMinOfYAxis(fundDtailNavTrendModel.getMaxValue(), fundDtailNavTrendModel.getMinValue());
                break;
            case -1:
                ViewUtils.showState(2, layoutNoData,llDate);
                break;
            case 1:
                ViewUtils.showState(1, layoutNoData,llDate);
                break;
            default:
                break;

        }
    }

    /**
     * Moves the no-data layout up by 25 dp by reducing its top margin. It subtracts from the
     * current margin, so each call shifts the layout further; setupViews calls it once.
     */
    private void initPointcuts() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutNoData.getLayoutParams();
        params.topMargin -= UiUtil.dpToPx(25.0F);
        layoutNoData.setLayoutParams(params);
    }
}
