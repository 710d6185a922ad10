/*
 * Portrait-only screen with three ranking lists (fund, manager, company) in a ViewPager under a
 * TabTitleRank tab strip. initViews reads the starting tab from PageState, then wires the page
 * listener, the adapter and the tab strip in that order. PageTitleListener reports page switches
 * to PageInOutSwitchTrackHelper and renames the activity for each page. When the activity is in
 * landscape, a back press returns it to portrait instead of closing it. onDestroy stops the
 * listener's tracking.
 */
package com.cyralor.ppw.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.manager.PageState;
import com.cyralor.ppw.ui.extra.PageInOutSwitchTrackHelper;
import com.cyralor.ppw.ui.fragment.RankCompanyFragment;
import com.cyralor.ppw.ui.fragment.RankFundFragment;
import com.cyralor.ppw.ui.fragment.RankManagerFragment;
import com.cyralor.ppw.view.TabTitleRank;

public class RankActivity extends BaseActivity {

    @BindView(R.id.rank_title_wrap)
    View mTitleWrapLayout;
    @BindView(R.id.tabTitleRank)
    TabTitleRank mTabTitleRank;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Kept as a field so onDestroy can call endTrack on the same instance that received page
     * events.
     */
    private PageTitleListener pageListener;
    private RankPagerAdapter pagerAdapter;
    private int initialTab = 0;


    @Override
    protected int getLayoutResId() {
        // Requested here because this runs before the layout is inflated, so the first layout is
        // already portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_rank;
    }

    @Override
    protected void initViews() {
        // Read once and then reset at the end of initViews, so a stored index affects only this
        // opening.
        initialTab = PageState.getPageIndex();
        // The route names are given in the adapter's order (0 fund, 1 manager, 2 company), so the
        // tracked page matches the shown list.
        pageListener = new PageTitleListener(initialTab, null,
                                             AppRoutes.rakingFund, AppRoutes.rakingManager, AppRoutes.rakingCompany);
        // Removes any earlier listeners so that pageListener is the only page-change listener
        // left.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(pageListener);
        // A limit of 3 covers all three pages, so none of the fragments is torn down while the
        // user swipes between tabs.
        mViewPager.setOffscreenPageLimit(3);
        pagerAdapter = new RankPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Bound after setAdapter so the tab strip sees a populated pager when it selects
        // initialTab.
        mTabTitleRank.bindViewPager(mViewPager, initialTab);
        PageState.resetPageIndex();
    }

    @OnClick({R.id.iv_title_left_1, R.id.iv_title_right_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.iv_title_right_1:
                // The "all" argument is passed through to SearchActivity.
                openActivity(SearchActivity.class, "all");
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Undefined orientation values match neither branch and leave the title bar as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mTitleWrapLayout.setVisibility(View.VISIBLE);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTitleWrapLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        int orientation = this.getResources().getConfiguration().orientation;
        // Back from landscape only forces portrait, so the user needs a second back press to
        // leave.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Serves the three fragments for the fixed page positions. Each field caches its fragment, so
     * repeated getItem calls for a position return the same instance.
     */
    private class RankPagerAdapter extends FragmentPagerAdapter {
        private Fragment fundFragment;
        private Fragment managerFragment;
        private Fragment companyFragment;

        RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Fixed at three, so getItem's null branch cannot be reached through the pager.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (fundFragment == null) {
                        fundFragment = new RankFundFragment();
                    }
                    return fundFragment;
                case 1:
                    if (managerFragment == null) {
                        managerFragment = new RankManagerFragment();
                    }
                    return managerFragment;
                case 2:
                    if (companyFragment == null) {
                        companyFragment = new RankCompanyFragment();
                    }
                    return companyFragment;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // rank_tabs must hold at least three entries, or this index throws.
            return getResources().getStringArray(R.array.rank_tabs)[position];
        }
    }

    private class PageTitleListener extends PageInOutSwitchTrackHelper {

        PageTitleListener(int initIndex, String refer, @NonNull String... pages) {
            super(initIndex, refer, pages);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Positions 0 to 2 get their page title; any other position falls back to the general
            // ranking title.
            String title = position == 0 ? "排名-产品排行" :
                    position == 1 ? "排名-经理排行" : position == 2 ? "排名-公司排行" : "排名";
            RankActivity.this.setTitle(title);
        }
    }

    @Override
    protected void onDestroy() {
        // Null checks let destruction finish even if initViews did not assign the pager or the
        // listener.
        if (mViewPager != null) {
            mViewPager.clearOnPageChangeListeners();
        }
        if (pageListener != null) {
            pageListener.endTrack();
        }
        super.onDestroy();
    }

}
