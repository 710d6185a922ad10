/*
 * Hosts three OptionListFragment pages in a ViewPager, with a tab indicator, a search title and a
 * popup menu that needs a login. setupViews first builds the indicator. It then posts the page
 * setup to the UI thread, where the pages, the adapter and two page-change listeners are attached
 * and the tab stored in PageState is selected. Bus events reselect that tab on return to the main
 * screen, enable or disable the menu on login changes, and replace the search title text. The
 * popup menu reads the current page's state to hide its edit entry and to pass that page's collect
 * type to the editor.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.event.TitleEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.PageState;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.OptionAnalysisCreateActivity;
import com.cyralor.ppw.ui.activity.OptionAnalysisHistoryActivity;
import com.cyralor.ppw.ui.activity.OptionEditActivity;
import com.cyralor.ppw.ui.activity.SearchActivity;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.extra.PageInOutSwitchTrackHelper;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionFragment extends BaseFragment {

    @BindView(R.id.tabsContainer)
    ViewPager mTabsContainer;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.titleSearch)
    TextView titleSearch;
    @BindView(R.id.layoutTitleWrap)
    LinearLayout layoutTitleWrap;
    /**
     * Tab titles come from a string array resource and are loaded once per class. Their count also
     * sets the pager's offscreen limit.
     */
    private static final List<String> tabTitles = Arrays.asList(UiUtil.getStringArray(R.array.option_tabs));
    /**
     * Filled in tab order, so pager position n holds the list page created with type n. The menu
     * casts entries by the current item.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tracks page entry and exit. It is attached as a page-change listener and ended in
     * onDestroyView.
     */
    private PageInOutSwitchTrackHelper trackHelper;
    /**
     * Holds the most recently shown menu, so the menu click handler can check isShowing and
     * dismiss it.
     */
    private PopupWindow menuPopup;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_option;
    }

    @Override
    protected void setupViews() {
        // isLogin is true when no user info is stored. In that state the menu icon is dimmed to
        // half alpha and ignores clicks, until a BooleanFlagEvent changes it.
        boolean isLogin = UserUtils.getUserInfo() == null;
        ivMenu.setAlpha(isLogin ? 0.5f : 1.0f);
        ivMenu.setClickable(!isLogin);

        // Read before the posted setup runs. The same value selects the initial tab and is cleared
        // afterwards.
        int pageIndex = PageState.getPageIndex();

        trackHelper = new PageInOutSwitchTrackHelper(pageIndex, null, AppRoutes.optionalFundList, AppRoutes.optionalFundList, AppRoutes.optionalFundList);

        IndicatorUtil.setup(getActivity(), tabTitles, magicIndicator, mTabsContainer, UiUtil.dp2px(19.0f), true);

        // Page setup runs in a UI-thread callback after the indicator is configured. The fragment
        // list is cleared first, so a repeated setupViews does not append a second set of pages.
        UiUtil.runOnUiThread(() -> {
            //填充数据
            fragments.clear();
            fragments.add(OptionListFragment.newInstance(0));
            fragments.add(OptionListFragment.newInstance(1));
            fragments.add(OptionListFragment.newInstance(2));

            // With the limit equal to the tab count, every page is kept alive off screen instead
            // of being destroyed while swiping.
            mTabsContainer.setOffscreenPageLimit(tabTitles.size());
            mTabsContainer.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
            mTabsContainer.addOnPageChangeListener(trackHelper);
            mTabsContainer.addOnPageChangeListener(pageChangeListener);
            mTabsContainer.setCurrentItem(pageIndex);
            // Clearing the stored index after use keeps a later event from reselecting the same
            // tab.
            PageState.resetPageIndex();
        });
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (getActivity() != null) {
                // Positions 0, 1 and 2 each get their own title; any other position falls through
                // to the fourth string.
                getActivity().setTitle(position == 0 ? "主页-自选-自选基金" : (position == 1 ? "主页-自选-自选股权" : (position == 2 ? "主页-自选-自选货基" : "主页-直连私募")));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Subscribe
    public void onEventWhenBackMain(MessageEvent2 messageEvent) {
        if ("FRAGMENT_MAIN_OPTION".equals(messageEvent.message)) {
            int pageIndex = PageState.getPageIndex();
            // Rejects an index outside the adapter's range. With three pages, a stored index of 3
            // or -1 returns without selecting a tab or clearing the index.
            if (pageIndex < 0 || pageIndex > mTabsContainer.getAdapter().getCount() - 1) return;
            mTabsContainer.setCurrentItem(pageIndex);
            PageState.resetPageIndex();
        }
    }

    @OnClick({R.id.iv_menu, R.id.titleSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                // The menu opens only when the login check reports success; a failed login does
                // nothing.
                EasyActionManager.ensureLogin(isLoggedIn -> {
                    if (isLoggedIn) showMenuPopup();
                });
                break;
            case R.id.titleSearch:
                TrackManager.addEvent(AppRoutes.code116000);
                TrackManager.addEvent(AppRoutes.code107000);
                // Tab 1 searches with the "fund_pe" key, and tabs 0 and 2 use "fund". This matches
                // the choice OptionListFragment makes by fund type.
                if (mTabsContainer.getCurrentItem() == 1) {
                    openActivityWithData(SearchActivity.class, "fund_pe");
                } else {
                    openActivityWithData(SearchActivity.class, "fund");
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Both the tracking helper and the title listener are detached before tracking ends, so no
        // page event reaches them after the views are gone.
        mTabsContainer.clearOnPageChangeListeners();

        if (trackHelper != null) {
            trackHelper.endTrack();
        }

        super.onDestroyView();
    }

    private void showMenuPopup() {
        // The edit entry is hidden while the current page shows its recommend list instead of the
        // user's own list.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.menu_option, null);
        ((LinearLayout) view.findViewById(R.id.ll_menu_edit)).setVisibility(((OptionListFragment) fragments.get(mTabsContainer.getCurrentItem())).isRecommendShown() ? View.GONE : View.VISIBLE);
        // Measuring with zero (unspecified) specs gives the menu's natural size before it is
        // attached to a window. That size sets both the popup size and its x offset.
        view.measure(0, 0);
        final int measuredHeight = view.getMeasuredHeight();
        final int measuredWidth = view.getMeasuredWidth();

        // The popup is focusable, and touches outside it dismiss it together with the background
        // drawable set next.
        menuPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setBackgroundDrawable(new ColorDrawable());
        // Width adds 20dp to the measured content width. For example, content measured at 300px on
        // a 3x screen gives a popup 360px wide.
        menuPopup.setWidth(measuredWidth + UiUtil.dp2px(20.0f));
        menuPopup.setHeight(measuredHeight);

        view.findViewById(R.id.menu_edit_option).setOnClickListener(menuClickListener);
        view.findViewById(R.id.menu_create_group).setOnClickListener(menuClickListener);
        view.findViewById(R.id.menu_group_history).setOnClickListener(menuClickListener);
        // Anchored at the window top, shifted right by the content width and down by the title
        // bar's measured height, so it opens below the title.
        menuPopup.showAtLocation(view, Gravity.TOP, measuredWidth, layoutTitleWrap.getMeasuredHeight());
        // The activity window is dimmed while the popup is open. The dismiss listener restores
        // full alpha however the popup closes.
        setWindowAlpha(0.5f);

        menuPopup.setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each entry records its event, then acts only if the popup is still showing, so a
            // click after dismissal does nothing more. The popup is dismissed before the new
            // screen starts.
            switch (v.getId()) {
                case R.id.menu_edit_option:
                    TrackManager.addEvent(AppRoutes.code109002);
                    if (menuPopup.isShowing()) {
                        menuPopup.dismiss();
                        Intent intent = new Intent(getActivity(), OptionEditActivity.class);
                        // Passes the current page's collect type, which stays 0 until that page
                        // has received its first group data.
                        intent.putExtra("key_intent_jump_data", ((OptionListFragment) fragments.get(mTabsContainer.getCurrentItem())).getCollectType());
                        startActivity(intent);
                    }
                    break;
                case R.id.menu_create_group:
                    TrackManager.addEvent(AppRoutes.code109000);
                    if (menuPopup.isShowing()) {
                        menuPopup.dismiss();
                        openActivity(OptionAnalysisCreateActivity.class);
                    }
                    break;
                case R.id.menu_group_history:
                    TrackManager.addEvent(AppRoutes.code109001);
                    if (menuPopup.isShowing()) {
                        menuPopup.dismiss();
                        openActivity(OptionAnalysisHistoryActivity.class);
                    }
                    break;
            }
        }
    };

    private void setWindowAlpha(float alpha) {
        // Requires an attached activity. Setting alpha on the window attributes fades the whole
        // activity window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Subscribe
    public void onEventWhenLoginStateChange(BooleanFlagEvent event) {
        if (event != null) {
            // enabled true restores full alpha and clicks; false dims and disables the icon, the
            // same two states setupViews chooses between.
            ivMenu.setAlpha(event.enabled ? 1.0f : 0.5f);
            ivMenu.setClickable(event.enabled);
        }
    }

    @Subscribe
    public void onEventWhenSearchKeyChange(TitleEvent event) {
        if (event != null) {
            // The title comes from OptionListFragment.showGroups, which posts the search key
            // whenever a page loads a non-empty one.
            titleSearch.setText(event.getTitle());
        }
    }



}
