/*
 * Hosts two child pages, an income list and a net-value list, in a pager driven by a tab
 * indicator, and relays paired data to the bus. setupViews reads tab titles from a string array,
 * binds them to the indicator and pager, installs the two pages, and adds a listener that records
 * a tracking event when page 0 or 1 is shown. onIncomeProfitHistoryNetWorth splits an
 * IncomeDetailPairEvent into its income and detail parts and posts each one on the bus separately.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.IncomeDetailPairEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.FundDetailAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.CustomViewPager;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 收益走势、历史净值整合
 */

public class IncomeProfitAndHistoryNetWorthFragment extends BaseFragment {

    @BindView(R.id.mag_income_netWorth)
    MagicIndicator magIncomeNetWorth;
    @BindView(R.id.vp_income_netWorth)
    CustomViewPager vpIncomeNetWorth;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_income_profit_and_history_net_worth;
    }

    @Override
    protected void setupViews() {
        List<String> tabList = Arrays.asList(UiUtil.getStringArray(R.array.fund_income_networth_tab));
        // Titles come from the array in resource order, so their order must match the page order
        // added below.
        IndicatorUtil.bindHighlightedTitles(getActivity(), tabList, magIncomeNetWorth, vpIncomeNetWorth, UiUtil.dpToPx(90.0F));

        List<Fragment> fragments = new ArrayList<>();
        // Index 0 here is the income page and index 1 the net-value page, the same indices the
        // tracking switch uses.
        fragments.add(new FundDetailIncomeListFragment());
        fragments.add(new FundDetailNavListFragment());

        vpIncomeNetWorth.setAdapter(new FundDetailAdapter(getChildFragmentManager(), fragments));
        vpIncomeNetWorth.setCurrentItem(0);
        vpIncomeNetWorth.updateHeightForPage(0);
        // With two tabs the limit is 2, which keeps both child pages alive instead of recreating
        // them on each switch.
        vpIncomeNetWorth.setOffscreenPageLimit(tabList.size());
        vpIncomeNetWorth.addOnPageChangeListener(new CustomViewPager.PageChangeListener(vpIncomeNetWorth, (pagePosition -> {
            // Only positions 0 and 1 are tracked; any other position records nothing.
            switch (pagePosition){
                //收益走势
                case 0: {
                    TrackManager.addEvent(AppRoutes.code101005);
                    break;
                }
                //历史净值
                case 1: {
                    TrackManager.addEvent(AppRoutes.code101006);
                    break;
                }
            }
        })));
    }

    @Subscribe
    public void onIncomeProfitHistoryNetWorth(IncomeDetailPairEvent event) {
        // The income part is posted before the detail part, each as its own event.
        EventManager.post(event.getIncome());
        EventManager.post(event.getDetail());
    }
}
