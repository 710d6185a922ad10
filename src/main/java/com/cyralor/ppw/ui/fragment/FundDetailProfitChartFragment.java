/*
 * Draws one page of a fund's profit chart; the position argument chooses the page and also selects
 * the entry in the chart list. A FundDetailChartEvent delivered through Otto is checked, its fund
 * code, share class and time range are kept, and initPointcuts builds a FundDtailNavTrendModel
 * with buildTrendModel and feeds its titles, dates, two income series and y-axis limits to the
 * chart. Every rejection ends in ViewUtils.showState with code 1 (no data), a filled chart uses 3,
 * and presenter errors use 2 with a retry that reloads the trend. Tapping the chart first
 * dismisses the tip bubble, posting EmptyHolder so the nav-list fragment can show its own tip, and
 * afterwards opens FundProfitChartBigActivity with the kept fund id, name and time interval.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.FundDetailChartBean;
import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.EmptyHolder;
import com.cyralor.ppw.event.FundDetailChartEvent;
import com.cyralor.ppw.event.ViewIndexEvent;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.FundProfitChartBigActivity;
import com.cyralor.ppw.ui.helper.FundDetailChartView;
import com.cyralor.ppw.ui.helper.FundNavTrendPresenter;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.InnerBubbleLayout;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FundDetailProfitChartFragment extends BaseFragment implements FundDetailChartView {

    /**
     * Argument key under which newInstance stores the page index.
     */
    private static final String ARG_POSITION = "position";

    /**
     * Page index, handled as 0 to 3 in initPointcuts; it is read from the arguments in onCreate
     * and stays 0 when there are none.
     */
    private int position;
    private FundNavTrendPresenter chartPresenter;
    private String fundId;
    private FundDetailChartEvent navTrendData;
    /**
     * Code taken from AppConstants.DEFAULT_CODE_ARRAY[position] in initPointcuts; it is null until
     * a chart is built.
     */
    private String timeInterval;
    private String fundName;
    /**
     * Holds the event's time range, which becomes the second chart title.
     */
    private String indexName;
    private boolean showBigPictureTip;

    @BindView(R.id.chart_profit) LineChartLayoutView profitChart;
    @BindView(R.id.layout_no_data) LinearLayout layoutNoData;
    @BindView(R.id.layout_no_data_layout_hint_msg) TextView tvNodateDes;
    @BindView(R.id.layout_data) InnerBubbleLayout layoutData;

    /**
     * Putting the position in the arguments Bundle lets it be read again when the system recreates
     * the fragment.
     */
    public static FundDetailProfitChartFragment newInstance(int position) {
        FundDetailProfitChartFragment fragment = new FundDetailProfitChartFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected int getContentViewResId() {
        return R.layout.fragment_fund_detail_chart_profit;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override protected void setupViews() {
        // The presenter is bound to this view and is used by showError's retry.
        chartPresenter = new FundNavTrendPresenter(this);

        EventManager.post(new ViewIndexEvent(getContentView(), position, 3));

        // The tip key defaults to true, so the first page that runs this shows the bubble and
        // writes false. Setting the showing flag to true keeps the nav-list tip suppressed until
        // this bubble is closed.
        showBigPictureTip = SpUtil.getBoolean("key_big_picture_tip", true);
        if (showBigPictureTip) {
            layoutData.setPosition(InnerBubbleLayout.Position.TOP);
            layoutData.show();
            layoutData.setTipText("全屏查看可选择市场指数对比");
            SpUtil.setBoolean("key_big_picture_tip", false);
            SpUtil.setBoolean("key_big_picture_tip_showing", true);
        }
    }

    @Subscribe
    public void NavTrendDicBeanEvent(FundDetailChartEvent event) {

        // Detached fragments, null events and missing fund codes all show the no-data state.
        if (isDetached() || event == null || TextUtil.isEmptyOrNull(event.getFundCode())) {
            ViewUtils.showState(1, layoutNoData, layoutData);
            return;
        }

        List<FundDetailChartBean.DataBean.ListBeanX> list =event.getChartList();
        // The position must index a non-null entry; with a list of 3 entries, the page at position
        // 3 shows no data.
        if (list == null || list.size() == 0 || position >= list.size() || list.get(position)
                                                                               == null) {
            ViewUtils.showState(1, layoutNoData, layoutData);
            return;
        }

        this.fundId = event.getFundCode();
        // These are set before the trend check so buildTrendModel's titles use this event's
        // values.
        this.indexName =event.getTimeRange();
        this.fundName = event.getShareClass();

        FundDetailChartBean.DataBean.ListBeanX data = list.get(position);
        // A trend needs at least two points, so a list with one point shows no data.
        if (data == null || data.getTrend_dic() == null || data.getTrend_dic().getList()==null || data.getTrend_dic().getList().size()<=1) {
            ViewUtils.showState(1, layoutNoData, layoutData);
        } else {
            // The event is kept because initPointcuts reads the chart list from it.
            this.navTrendData = event;
            this.fundId = event.getFundCode();
            this.fundName = event.getShareClass();
            initPointcuts();
        }
    }

    @OnClick({R.id.layout_data}) public void onclick(View view) {
        switch (view.getId()) {
            case R.id.layout_data:
                AnalyticsManager.trackEvent("FundProfitChartEnlarge");
                TrackManager.addEvent(AppRoutes.code101003);
                // While the tip is visible, the tap only closes it, clears the showing flag and
                // posts EmptyHolder, which the nav-list fragment uses to re-check its own tip.
                if (layoutData.isShowing()) {
                    layoutData.hide();
                    SpUtil.setBoolean("key_big_picture_tip_showing", false);
                    EventManager.post(new EmptyHolder());
                } else {
                    // timeInterval is still null here if no chart was built.
                    Intent intent = new Intent(getActivity(), FundProfitChartBigActivity.class);
                    intent.putExtra("fundId", fundId);
                    intent.putExtra("fundName", fundName);
                    intent.putExtra("timeinterval", timeInterval);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override public void showError(String bean) {
        if (isDetached() || isRemoving() || layoutData == null) {
            return;
        }
        // The retry reloads the trend for the last fund id received.
        ViewUtils.showStateWithRetry(2, layoutNoData, layoutData, view -> {
            if (chartPresenter != null) {
                chartPresenter.loadTrend(fundId);
            }
        });
    }

    @Override public void showFundDetailChart(FundDetailChartBean bean) {
        if (!isDetached() && !isRemoving() && layoutData == null) {

        }
    }

    private void initPointcuts() {
        List<FundDetailChartBean.DataBean.ListBeanX> list = navTrendData.getChartList();

        FundDtailNavTrendModel mode = null;

        // Each of positions 0 to 3 uses the matching code-array entry and list index; any other
        // position leaves mode null and shows no data.
        switch (position) {
            case 0:
                mode = buildTrendModel(0,list);
                timeInterval = AppConstants.DEFAULT_CODE_ARRAY[0];
                break;
            case 1:
                timeInterval = AppConstants.DEFAULT_CODE_ARRAY[1];
                mode = buildTrendModel(1,list);
                break;
            case 2:
                timeInterval = AppConstants.DEFAULT_CODE_ARRAY[2];
                mode = buildTrendModel(2, list);
                break;
            case 3:
                timeInterval = AppConstants.DEFAULT_CODE_ARRAY[3];
                mode = buildTrendModel(3, list);
                break;
        }

        if (mode != null) {//初始化图表详情
            ViewUtils.showState(3, layoutNoData, layoutData);
            // The y-axis limits come from the model, where a missing max or min becomes 0.
            profitChart.setMaxAndMinOfYAxis(mode.getMaxValue(), mode.getMinValue());
            profitChart.setDatas(mode.getModelTitle(), mode.getxDates(),
                    mode.getyDates(),false);
        } else { //没有数据
            ViewUtils.showState(1, layoutNoData, layoutData);
        }
    }

    /**
     * Returns null for a missing list, an index past its end, a null entry or trend, or fewer than
     * two points, and the caller treats null as no data. Each point adds its date to xDates, its
     * fund income to the first y series and its index income to the second: points (d1, "1.2",
     * "0.8") and (d2, "1.5", "0.9") give xDates [d1, d2] and yDates [[1.2, 1.5], [0.8, 0.9]].
     */
    private FundDtailNavTrendModel buildTrendModel(int index,List<FundDetailChartBean.DataBean.ListBeanX> list) {
        FundDtailNavTrendModel fundDtailNavTrendModel = null;
        try {
            fundDtailNavTrendModel = new FundDtailNavTrendModel();
            List<String> modelTitle = new ArrayList<>();
            // The titles follow the order of yDates: fund first, then index.
            modelTitle.add(fundName);
            modelTitle.add(indexName);
            fundDtailNavTrendModel.setModelTitle(modelTitle);
            if (list == null || index > list.size() - 1) {
                fundDtailNavTrendModel = null;
                return fundDtailNavTrendModel;
            }
            FundDetailChartBean.DataBean.ListBeanX listBeanX = list.get(index);

            if (listBeanX == null) {
                fundDtailNavTrendModel = null;
                return fundDtailNavTrendModel;
            }
            fundDtailNavTrendModel.setTitle(listBeanX.getTitle());

            FundDetailChartBean.DataBean.ListBeanX.TrendDicBean trendDicBean = listBeanX.getTrend_dic();

            if (trendDicBean == null) {
                fundDtailNavTrendModel = null;
                return fundDtailNavTrendModel;
            }
            if (trendDicBean.getMax_income() != null) {
                // Float.parseFloat throws on text that is not a number, and the catch below turns
                // that into a null result.
                fundDtailNavTrendModel.setMaxValue(Float.parseFloat(trendDicBean.getMax_income()));
            } else {
                fundDtailNavTrendModel.setMaxValue(0);
            }
            if (trendDicBean.getMin_income() != null) {
                fundDtailNavTrendModel.setMinValue(Float.parseFloat(trendDicBean.getMin_income()));
            } else {
                fundDtailNavTrendModel.setMinValue(0);
            }

            List<FundDetailChartBean.DataBean.ListBeanX.TrendDicBean.ListBean> dataBeans =
                    trendDicBean.getList();
            if (dataBeans == null || dataBeans.size() <= 1) {
                fundDtailNavTrendModel = null;
                return fundDtailNavTrendModel;
            }
            List<String> xDates = new ArrayList<>();
            List<Float> incomeFund = new ArrayList<>();
            List<Float> incomeIndex = new ArrayList<>();
            List<List<Float>> yDates = new ArrayList<>();
            for (FundDetailChartBean.DataBean.ListBeanX.TrendDicBean.ListBean dataBean : dataBeans) {
                xDates.add(dataBean.getPrice_date());
                // A null or non-numeric income throws here and abandons the whole model.
                incomeFund.add(Float.parseFloat(dataBean.getFund_income()));
                incomeIndex.add(Float.parseFloat(dataBean.getIndex_income()));

            }
            yDates.add(incomeFund);
            yDates.add(incomeIndex);
            fundDtailNavTrendModel.setxDates(xDates);
            fundDtailNavTrendModel.setyDates(yDates);
        } catch (Exception e) {
            // The error text replaces the no-data message, so the no-data state that initPointcuts
            // shows explains a parse failure.
            tvNodateDes.setText(UiUtil.getString(R.string.chart_date_error));
            fundDtailNavTrendModel = null;
        }
        return fundDtailNavTrendModel;
    }

    @Override public void onDestroyView() {
        // Clearing the showing flag when the view goes away stops a bubble that was never closed
        // from blocking the nav-list tip.
        SpUtil.setBoolean("key_big_picture_tip_showing", false);
        super.onDestroyView();
    }
}
