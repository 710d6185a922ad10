/*
 * Hosts three product tabs in a ScrollParentViewPager with a title indicator and a search button.
 * setupViews creates the child fragments at once but attaches them to the pager only after a 30 ms
 * delay on the main thread, then jumps to the tab stored in PageState and resets it. PageState is
 * read again when a MessageEvent2 asks to return here, and that event picks the tab and the inner
 * page of the float or fixed fragment. The pager's collapse state follows VisibilityEvent and, on
 * the insurance tab, that fragment's app bar.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.event.EmptyEvent2;
import com.cyralor.ppw.event.VisibilityEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.PageState;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.SearchActivity;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.extra.StatusBarHelper;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.ScrollParentViewPager;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductNewFragment extends BaseFragment {
    @BindView(R.id.topIndicator)
    MagicIndicator topIndicator;
    @BindView(R.id.mTabContainer)
    ScrollParentViewPager mTabContainer;
    /**
     * Tab titles for the indicator, taken from a string-array resource.
     */
    private List<String> categories = Arrays.asList(UiUtil.getStringArray(R.array.product_big_categories));
    private List<Fragment> fragments = new ArrayList<>();
    private ProductFloatFragment floatFragment;
    private ProductFixedFragment fixedFragment;
    private ProductInsuranceFragment insuranceFragment;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_product_new;
    }

    @Override
    protected void setupViews() {
        LinearLayout layoutWrap = (LinearLayout) findView(R.id.layoutTitleWrap);
        StatusBarHelper.addStatusBarPlaceholder(layoutWrap);
        IndicatorUtil.bindSimpleTitles(getContext(), categories, topIndicator, mTabContainer);
        floatFragment = new ProductFloatFragment();
        fixedFragment = new ProductFixedFragment();
        insuranceFragment = new ProductInsuranceFragment();
        // Until this runs the pager has no adapter. Reading and resetting the PageState index here
        // means the stored index is used only once the tabs exist.
        UiUtil.postDelayedOnMain(() -> {
            fragments.add(floatFragment);
            fragments.add(fixedFragment);
            fragments.add(insuranceFragment);
            mTabContainer.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
            // A limit equal to the tab count keeps every tab's fragment alive while the user
            // switches tabs.
            mTabContainer.setOffscreenPageLimit(fragments.size());
            mTabContainer.addOnPageChangeListener(pageChangeListener);
            mTabContainer.setCurrentItem(PageState.getPageIndex());
            insuranceFragment.setParentViewPager(mTabContainer);
            PageState.resetPageIndex();
        }, 30);
    }

    @OnClick(R.id.iv_title_right_1)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right_1: // search
                // Search opens with "fund_pe" only on tab 0 when the float fragment is on page 1,
                // and with "fund" in every other case.
                if (mTabContainer != null && floatFragment != null &&
                        mTabContainer.getCurrentItem() == 0 && floatFragment.getCurrentPage() == 1) {
                    openActivityWithData(SearchActivity.class, "fund_pe");
                } else {
                    openActivityWithData(SearchActivity.class, "fund");
                }
                break;

        }
    }

    @Override
    public void onResume() {
        TrackManager.addPageIn(AppRoutes.featureFundList);
        super.onResume();
    }

    @Override
    public void onPause() {
        TrackManager.addPageOut(AppRoutes.featureFundList);
        // Lets each ProductListFragment close its long-press mask when this screen pauses.
        EventManager.post(new EmptyEvent2());
        super.onPause();
    }

    /**
     * 控制 ViewPager 是否折叠
     */
    @Subscribe
    public void OnEventProductScrollStateControl(VisibilityEvent event) {
        // The event's visible flag sets whether the pager collapses.
        mTabContainer.setCollapse(event.visible);
    }

    @Subscribe
    public void onEventWhenBackMain(MessageEvent2 event) {
        if ("FRAGMENT_MAIN_PRODUCT".equals(event.message)) {
            int pageIndex = PageState.getPageIndex();
            // Only indices 0 to 2 switch tabs. Index 2 only changes the tab, and the index is
            // reset afterwards even when it was out of range.
            if (pageIndex >= 0 && pageIndex < 3 && mTabContainer != null) {
                mTabContainer.setCurrentItem(pageIndex);
                switch (pageIndex) {
                    case 0:
                        floatFragment.selectPage(PageState.getPageCount());
                        break;
                    case 1:
                        fixedFragment.selectPage(PageState.getPageCount());
                        break;
                    case 2:
                        break;
                }
            }
            PageState.resetPageIndex();
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 2:
                    // On entering the insurance tab, the pager's collapse state is synced to that
                    // fragment's app bar.
                    mTabContainer.setCollapse(insuranceFragment.isAppBarCollapsed());
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
