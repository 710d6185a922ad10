/*
 * Hosts the profit-chart pages: one FundDetailProfitChartFragment per entry of the
 * fund_profit_chart_tab array, in a pager tied to a tab indicator and a split-button row.
 * initPointcuts builds the indicator, the pages and the page-change tracking, while
 * initSplitButton fills the buttons from the same array so that button i and page i match.
 * Choosing a button moves the pager to that page.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.FundDetailAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.CustomViewPager;
import com.cyralor.ppw.view.SplitButtonLayout;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FundDetailProfitLineChartFragment extends BaseFragment {

    @BindView(R.id.magic_profit_chart) MagicIndicator magicProfitChart;
    @BindView(R.id.vp_profit_chart) CustomViewPager vpProfitChart;
    @BindView(R.id.split_button_layout) SplitButtonLayout splitButtonLayout;

    @Override protected int getContentViewResId() {
        return R.layout.fragment_fund_detail_profit_line_chart;
    }

    @Override protected void setupViews() {
        initPointcuts();
        initSplitButton();
    }

    private void initPointcuts() {

        // The tab titles set the page count; the chart fragment draws only positions 0 to 3, so
        // any further titles get pages that show no data.
        List<String> titleList = Arrays.asList(UiUtil.getStringArray(R.array.fund_profit_chart_tab));

        IndicatorUtil.bindHighlightedTitles(getActivity(), titleList, magicProfitChart, vpProfitChart,
                                            UiUtil.dpToPx(60.0F));

        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < titleList.size(); i++) {
            // Index i becomes the page's position and therefore the chart-list entry it shows.
            fragmentList.add(FundDetailProfitChartFragment.newInstance(i));
        }

        vpProfitChart.setAdapter(new FundDetailAdapter(getChildFragmentManager(), fragmentList));
        vpProfitChart.setCurrentItem(0);
        vpProfitChart.updateHeightForPage(0);
        // A limit equal to the page count keeps every page's fragment created instead of
        // destroying pages that scroll out of range.
        vpProfitChart.setOffscreenPageLimit(titleList.size());
        // Every page change records the same two tracking events, whatever the index.
        vpProfitChart.addOnPageChangeListener(new CustomViewPager.PageChangeListener(vpProfitChart,
                                                                                     splitButtonLayout,
                                                                                     new CustomViewPager.PageSelectListener() {
                                                                                         @Override
                                                                                         public void onPageIndexChanged(
                                                                                                 int pageIndex) {
                                                                                             TrackManager.addEvent(
                                                                                                     AppRoutes
                                                                                                             .code101001);
                                                                                             TrackManager.addEvent(
                                                                                                     AppRoutes
                                                                                                             .code101002);
                                                                                         }
                                                                                     }));
    }


    private void initSplitButton() {
        // This is the same array as the tab titles, so button and page indexes line up.
        splitButtonLayout.setItems(UiUtil.getStringArray(R.array.fund_profit_chart_tab));
        splitButtonLayout.setSelection(0);
        splitButtonLayout.setOnCheckedChangeListener(new SplitButtonLayout.OnItemSelectedListener() {
            @Override public void onItemSelected(int index) {
                // Marks the chosen button and shows the page with the same index.
                splitButtonLayout.setSelection(index);
                vpProfitChart.setCurrentItem(index);
            }
        });
    }
}
