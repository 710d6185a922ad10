/*
 * Builds the two-tab fund detail section that pairs an income list page with a net-value list page
 * inside a pager whose height follows its pages. initViews binds the indicator and pager, then
 * wires the tab titles, the two fragments and a page listener. bindData never touches views
 * itself: it posts both halves of the incoming pair on the EventManager bus, so the data reaches
 * only whoever subscribes there. Switching pages logs a tracking event and posts the new index as
 * an IntHolder.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.IncomeDetailPairEvent;
import com.cyralor.ppw.event.IntHolder;
import com.cyralor.ppw.event.ViewIndexEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.FundDetailAdapter;
import com.cyralor.ppw.ui.fragment.FundDetailIncomeListFragment;
import com.cyralor.ppw.ui.fragment.FundDetailNavListFragment;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.CustomViewPager;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 基金详情：
 * 历史净值/历史收益率
 */

public class FundDetailIncomeProfitAndHistoryNetWorthViewController extends ViewController<IncomeDetailPairEvent> {

    @BindView(R.id.mag_income_netWorth)
    MagicIndicator magIncomeNetWorth;
    @BindView(R.id.vp_income_netWorth)
    CustomViewPager vpIncomeNetWorth;

    /**
     * Used for the indicator setup and also cast to BaseActivity to reach its support fragment
     * manager, so it must be a BaseActivity.
     */
    private Context context;

    public FundDetailIncomeProfitAndHistoryNetWorthViewController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fund_detail_income_profit_and_history_net_worth;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        initViewPager();
    }

    private void initViewPager() {
        // Titles come from this array in order and must line up with the fragment order added
        // below: income list first, net-value list second.
        List<String> tabTitles = Arrays.asList(UiUtil.getStringArray(R.array.fund_income_networth_tab));
        IndicatorUtil.bindHighlightedTitles(context, tabTitles, magIncomeNetWorth,
                vpIncomeNetWorth, UiUtil.dpToPx(90.0F));
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new FundDetailIncomeListFragment());
        mFragments.add(new FundDetailNavListFragment());

        // Fragments are attached through the activity's fragment manager, not a child manager of
        // any fragment.
        vpIncomeNetWorth.setAdapter(new FundDetailAdapter(((BaseActivity) context).getSupportFragmentManager(), mFragments));
        vpIncomeNetWorth.setCurrentItem(0);
        vpIncomeNetWorth.updateHeightForPage(0);//根据首页高度，调整viewpager的高度
        // With the limit equal to the tab count, e.g. 2, the pager keeps every page alive, so
        // neither fragment is torn down when the user swipes.
        vpIncomeNetWorth.setOffscreenPageLimit(tabTitles.size());
        // Positions 0 and 1 each log their own tracking code and post their index; any other
        // position falls through the switch and does nothing.
        vpIncomeNetWorth.addOnPageChangeListener(new CustomViewPager.PageChangeListener(vpIncomeNetWorth, position -> {
            switch (position) {
                case 0:
                    TrackManager.addEvent(AppRoutes.code101005);
                    EventManager.post(new IntHolder(0));
                    break;
                case 1:
                    TrackManager.addEvent(AppRoutes.code101006);
                    EventManager.post(new IntHolder(1));
                    break;
            }
        }));
    }

    /**
     * Forwards instead of binding because the data is shown by the pager's pages; income is posted
     * before detail, each as its own event.
     */
    @Override
    public void bindData(IncomeDetailPairEvent event) {
        EventManager.post(event.getIncome());
        EventManager.post(event.getDetail());
    }

    /**
     * The anchor and index from the event are handed unchanged to the pager's addPageView.
     */
    public void scrollToPage(ViewIndexEvent event) {
        vpIncomeNetWorth.addPageView(event.getAnchor(), event.getIndex());
    }
}
