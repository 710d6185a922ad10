/*
 * Ranking screen with three tabs in a ViewPager: funds, managers and companies. A MagicIndicator
 * in the title bar is bound to the pager, and a PageInOutSwitchTrackHelper listens to page
 * changes. PageGo holds a pending tab index, which is applied and then reset both in initData and
 * when a MainActivityGoWhereEvent targets "FRAGMENT_MAIN_RANK". The search button opens
 * SearchAllActivity and logs two analytics events.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.MainActivityGoWhereEvent;
import com.cyralor.ppw.manager.PageGo;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.SearchAllActivity;
import com.cyralor.ppw.ui.extra.PageInOutSwitchTrackHelper;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

/**
 * 排行界面
 */

public class RankFragment extends BaseFragment {
    /**
     * Tab titles are read once when the class loads and are shared by all instances; their count
     * sets the pager size, the indicator tabs and the offscreen limit.
     */
    private static final List<String> tabTitles = Arrays.asList(UiUtil.getStringArray(R.array.rank_tabs));

    @BindView(R.id.tabsContainer)
    ViewPager mTabsContainer;
    private PageInOutSwitchTrackHelper trackHelper;

    /**
     * 获取当前要显示的fragment的布局id
     *
     * @return 当前布局的ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initData() {
        findView(R.id.iv_title_left_1).setVisibility(View.GONE);
        ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.selector_btn_search);
        LinearLayout customTitleView = (LinearLayout) findView(R.id.layout_title_center_custom_view_container);
        MagicIndicator magicIndicator = new MagicIndicator(getActivity());
        customTitleView.removeAllViews();
        // -1 is MATCH_PARENT, so the indicator fills the title container, which is emptied first.
        customTitleView.addView(magicIndicator, new LinearLayout.LayoutParams(-1, -1));

        IndicatorUtil.bindIndicator(getActivity(), tabTitles, magicIndicator, mTabsContainer, UiUtil.dpToPx(15.0F));
        // The offscreen limit equals the tab count, so every ranking page stays alive and
        // switching tabs does not rebuild them.
        mTabsContainer.setOffscreenPageLimit(tabTitles.size());
        mTabsContainer.setAdapter(new RankFragmentPagerAdapter(getChildFragmentManager()));

        // Built with the pending start index, a null, and one track path per tab, then registered
        // as a page listener.
        trackHelper = new PageInOutSwitchTrackHelper(PageGo.getPageIndex()
                , null
                , Track.trackRankingFundPath
                , Track.trackRankingManagerPath
                , Track.trackRankingCompanyPath);

        mTabsContainer.addOnPageChangeListener(trackHelper);
        // Opens on the tab index left in PageGo, then resets it so a later visit does not reuse
        // it.
        mTabsContainer.setCurrentItem(PageGo.getPageIndex());
        PageGo.reset();
    }

    @Subscribe
    public void onEventWhenBackMain(MainActivityGoWhereEvent DoNotGoEvent) {
        if ("FRAGMENT_MAIN_RANK".equals(DoNotGoEvent.destination)) {
            int pagerIndex = PageGo.getPageIndex();
            // Only indexes 0 to count-1 are applied. With 3 tabs, index 2 selects the last tab and
            // resets PageGo, while 3 is ignored and stays pending.
            if (pagerIndex >= 0 && pagerIndex <= (mTabsContainer.getAdapter().getCount() - 1)) {
                mTabsContainer.setCurrentItem(pagerIndex);
                PageGo.reset();
            }
        }
    }

    @OnClick(R.id.iv_title_right_1)
    public void onClickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right_1:
                //搜索
                openActivity(SearchAllActivity.class);
                TrackManager.logEvent(Track.trackCode13412);
                StatisticsManager.onEvent("SearchEnterRank");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are cleared before the helper is destroyed, so the pager stops calling into
        // it.
        mTabsContainer.clearOnPageChangeListeners();
        if (trackHelper != null)
            trackHelper.destroy();
        super.onDestroy();
    }

    /**
     * Creates one ranking fragment per position. getCount comes from tabTitles, so a title array
     * longer than three makes getItem throw for position 3.
     */
    private class RankFragmentPagerAdapter extends FragmentPagerAdapter {

        RankFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = new RankFragmentFund();
                    break;
                case 1:
                    fragment = new RankFragmentManager();
                    break;
                case 2:
                    fragment = new RankFragmentCompany();
                    break;
                default:
                    throw new IllegalArgumentException("position must < TABS size");
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }
    }
}
