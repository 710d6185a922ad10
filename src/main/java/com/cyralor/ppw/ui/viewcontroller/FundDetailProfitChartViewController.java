/*
 * Drives the fund yield-trend chart section: a tab indicator, a matching split-button row, a pager
 * of chart fragments and a no-data panel swapped with the content. bindData stores the fund code
 * and share class, creates a FundNavTrendPresenter and asks it to load the trend for that code.
 * The presenter answers through the FundDetailChartView callbacks showError or
 * showFundDetailChart. A non-empty result is not drawn here; it is posted again on the event bus
 * as a FundDetailChartEvent. The split buttons move the pager, and the pager's change listener is
 * handed the split buttons as well.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FundDetailChartBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.FundDetailChartEvent;
import com.cyralor.ppw.event.ViewIndexEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.adapter.FundDetailAdapter;
import com.cyralor.ppw.ui.fragment.FundDetailProfitChartFragment;
import com.cyralor.ppw.ui.helper.FundDetailChartView;
import com.cyralor.ppw.ui.helper.FundNavTrendPresenter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.CustomViewPager;
import com.cyralor.ppw.view.SplitButtonLayout;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 基金详情：
 * 收益走势图
 */

public class FundDetailProfitChartViewController extends ViewController<FundDetailChartEvent> implements FundDetailChartView {

    /**
     * Cast to FundDetailActivity for the destroyed checks in the callbacks and to BaseActivity for
     * the fragment manager, so it must be both.
     */
    private Context context;
    @BindView(R.id.magic_profit_chart)
    MagicIndicator magicProfitChart;
    @BindView(R.id.vp_profit_chart)
    CustomViewPager vpProfitChart;
    @BindView(R.id.split_button_layout)
    SplitButtonLayout splitButtonLayout;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private FundNavTrendPresenter presenter;
    private String fundCode;
    /**
     * Set from the event's share class and carried into the chart event posted on success.
     */
    private String fundName;


    public FundDetailProfitChartViewController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fund_detail_profit_chart;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);

        initViewPager();
        initSplitButton();

    }

    @Override
    public void bindData(FundDetailChartEvent fundDetailChartEvent) {
        fundCode = fundDetailChartEvent.getFundCode();
        fundName = fundDetailChartEvent.getShareClass();
        // A new presenter is made on every bindData, and the retry handler always uses the current
        // one.
        presenter = new FundNavTrendPresenter(this);
        presenter.loadTrend(fundCode);
    }

    @Override
    public void showError(String message) {
        // Callbacks can arrive after the activity is destroyed or while llContent is null; in
        // either case they return without touching views.
        if (((FundDetailActivity) context).isDestroyed() || llContent == null)
            return;

        // Retry reloads with the stored fundCode, and does nothing if no presenter has been
        // created.
        ViewUtils.showStateLocalizedWithRetry(2, layoutNoData, llContent, view -> {
            if (presenter != null)
                presenter.loadTrend(fundCode);
        });
    }

    @Override
    public void showFundDetailChart(FundDetailChartBean bean) {
        if (((FundDetailActivity) context).isDestroyed() || llContent == null)
            return;

        // A missing data object and an empty or null list are handled alike, both showing state 1,
        // while a non-empty list shows state 3.
        List<FundDetailChartBean.DataBean.ListBeanX> list = null;
        if (bean.getData() != null)
            list = bean.getData().getList();
        if (list == null || list.size() == 0) {
            ViewUtils.showState(1, layoutNoData, llContent);
        } else {
            ViewUtils.showState(3, layoutNoData, llContent);
            // The event carries 0 first, then the fund code, the share class, the index title and
            // the full list, for subscribers on the bus.
            EventManager.post(new FundDetailChartEvent(0, fundCode, fundName, bean.getData().getIndex_title(),
                    bean.getData().getList()));
        }
    }

    private void initViewPager() {
        List<String> tabTitles = Arrays.asList(UiUtil.getStringArray(R.array.fund_profit_chart_tab));
        IndicatorUtil.bindHighlightedTitles(context, tabTitles, magicProfitChart,
                vpProfitChart, UiUtil.dpToPx(60.0F));
        List<Fragment> mFragments = new ArrayList<>();
        // One fragment per title, each created with its tab index; three titles give fragments 0,
        // 1 and 2.
        for (int i = 0; i < tabTitles.size(); i++) {
            mFragments.add(FundDetailProfitChartFragment.newInstance(i));
        }
        vpProfitChart.setAdapter(new FundDetailAdapter(((BaseActivity) context).getSupportFragmentManager(), mFragments));
        vpProfitChart.setCurrentItem(0);
        vpProfitChart.updateHeightForPage(0);//根据首页高度，调整viewpager的高度
        // Keeps every chart page alive, so none is torn down on swipe.
        vpProfitChart.setOffscreenPageLimit(tabTitles.size());
        // Any page change logs both tracking codes, whatever the position.
        vpProfitChart.addOnPageChangeListener(new CustomViewPager.PageChangeListener(vpProfitChart, splitButtonLayout, position -> {
            TrackManager.addEvent(AppRoutes.code101001);
            TrackManager.addEvent(AppRoutes.code101002);
        }));

    }

    private void initSplitButton() {
        splitButtonLayout.setItems(UiUtil.getStringArray(R.array.fund_profit_chart_tab));
        splitButtonLayout.setSelection(0);
        // A tap selects that button and moves the pager to the same index.
        splitButtonLayout.setOnCheckedChangeListener(position -> {
            splitButtonLayout.setSelection(position);
            vpProfitChart.setCurrentItem(position);
        });
    }

    public void scrollToPage(ViewIndexEvent event) {
        vpProfitChart.addPageView(event.getAnchor(), event.getIndex());
    }

}
