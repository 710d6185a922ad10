/*
 * Builds the roadshow home tab pager from a server response. A fixed first tab holds the
 * choiceness fragment, followed by one RoadShowColumnCommonFragment per returned column, created
 * with that column's id. setupViews creates the state view and starts the request, and the
 * presenter answers through showRoadshowHome or showError. A CloseEvent or BooleanFlagEvent from
 * the event bus repeats the request and rebuilds the tabs, and each successful build posts the
 * response bean to the bus.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowHomeBean;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.CloseEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.helper.RoadshowHomePresenter;
import com.cyralor.ppw.ui.helper.RoadshowHomeView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 路演首页
 *
 */
public class RoadShowHomeFragment extends BaseFragment implements RoadshowHomeView {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.fr_content)
    FrameLayout mFrameLayout;
    /**
     * Kept across reloads, so the first tab reuses the same fragment while column fragments are
     * created anew each time.
     */
    private RoadshowChoicenessFragment choicenessFragment;
    private RoadshowHomePresenter homePresenter;
    private List<Fragment> tabFragments;
    private List<String> tabTitles;
    /**
     * Only requests made before any response reaches showRoadshowHome switch the state view to
     * loading.
     */
    private boolean firstLoad = true;
    private FragmentListAdapter pagerAdapter;
    private StateViewHelper stateViewHelper;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_home;
    }

    @Override
    protected void setupViews() {
        // The state view must exist before loadHomeData calls stateLoading on it.
        initPointcuts();
        loadHomeData();
    }

    private void initPointcuts() {
        stateViewHelper = new StateViewHelper(mFrameLayout);
    }

    private void loadHomeData() {

        // The presenter is created once and reused for every reload.
        if (homePresenter == null) {
            homePresenter = new RoadshowHomePresenter(this);
        }
        if (firstLoad) {
            stateViewHelper.stateLoading();
        }
        homePresenter.loadRoadshowHome();
    }

    @Override
    public void showRoadshowHome(RoadshowHomeBean bean) {
        // Cleared before the detach check, so a response arriving after the view is gone still
        // ends first-load mode.
        firstLoad = false;
        if (isDetached() || isRemoving() || mFrameLayout == null) {
            return;
        }
        if (bean == null || bean.getData() == null) {
            stateViewHelper.stateEmpty();
            return;
        }
        stateViewHelper.stateNormal();
        RoadshowHomeBean.DataBean.ColumnDicBean column_dic = bean.getData().getColumn_dic();


        tabTitles = new ArrayList<>();
        tabFragments = new ArrayList<>();
        //默认精选
        tabTitles.add("精选");
        if (choicenessFragment == null) {
            choicenessFragment = new RoadshowChoicenessFragment();
        }
        tabFragments.add(choicenessFragment);
        // With no column data, or a column count or total of 0, the pager holds only the fixed
        // first tab.
        if (column_dic == null || column_dic.getCount() == 0 || column_dic.getTotal() == 0) {

        } else {
            for (RoadshowHomeBean.DataBean.ColumnDicBean.ListBeanX listBeanX : column_dic.getList()) {
                tabFragments.add(RoadShowColumnCommonFragment.newInstance(String.valueOf(listBeanX.getColumn_id())));
                tabTitles.add(listBeanX.getColumn_title());
            }
        }

        IndicatorUtil.bindLineWidthTitles(getContext(),tabTitles, magicIndicator, vp, UiUtil.dpToPx(30.0F));
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), tabFragments);
        vp.setAdapter(pagerAdapter);
        // Matches the limit to the page count, so 4 columns plus the fixed tab give a limit of 5.
        vp.setOffscreenPageLimit(tabFragments.size());
        // Posts the bean only after the pager and indicator are set up.
        EventManager.post(bean);

    }

    @Override
    public void showError(String errorMsg) {
        if (isDetached() || isRemoving() || mFrameLayout == null) {
            return;
        }
        if (!TextUtil.isEmptyOrNull(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }
        stateViewHelper.stateError();
        // Retry reruns loadHomeData, which shows the loading state again only if no response has
        // yet reached showRoadshowHome.
        stateViewHelper.onReloadClickListener((View v) -> loadHomeData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homePresenter != null) {
            // The presenter is shut down with the fragment, not with its view.
            homePresenter.onDestroy();
        }
    }

    @Subscribe
    public void onHomeDataRefreshEvent(CloseEvent e) {
        if (isDetached() || isRemoving() || mFrameLayout == null) {
            return;
        }
        // Empties the old tab lists before reloading; showRoadshowHome then builds new ones.
        if (tabFragments != null) {
            tabFragments.clear();
        }
        if (tabTitles != null) {
            tabTitles.clear();
        }
        loadHomeData();
    }

    @Subscribe
    public void onLoginStateChangeEvent(BooleanFlagEvent e) {
        // Reloads only while the views are bound.
        if (mFrameLayout != null) {
            loadHomeData();
        }
    }
}
