/*
 * Shows the roadshow list in a pull-to-refresh recycler view and reacts to roadshow events. The
 * fragment passes itself to RoadshowHelper as the RoadshowView and renders what arrives through
 * showRoadshows, appendRoadshows and showError. A pull reloads the list and load-more asks for the
 * next page. Subscribed events handle item clicks, outside data changes, banner auto-switching and
 * a double tap on the tab. The banner runs between onResume and onPause and is released in
 * onDestroy, where the helper is also detached.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.event.BannerRoadshowAutoSwitchEvent;
import com.cyralor.ppw.event.MainTabDoubleClickEvent;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.event.RoadshowListDataChangedEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.ClassifiedSearchActivity;
import com.cyralor.ppw.ui.activity.CommonWebByTypeActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.ui.adapter.RoadshowAdapter;
import com.cyralor.ppw.ui.helper.RoadshowHelper;
import com.cyralor.ppw.ui.helper.RoadshowView;
import com.cyralor.ppw.util.IntentLauncher;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UrlDealForLoginAndSubriceUtils;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.List;

public class RoadshowFragment extends BaseFragment implements RoadshowView, OnRefreshCallback {

    /**
     * Bound from the layout; its child view is the recycler that holds the list.
     */
    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;

    private RefreshableRecyclerView recyclerView;
    private RoadshowAdapter adapter;
    private RoadshowHelper helper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roadshow;
    }

    @Override
    protected void initViews() {
        ImageView ivTitleRight = (ImageView) findView(R.id.iv_title_right_1);
        ivTitleRight.setImageResource(R.drawable.selector_btn_about);

        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The recycler is taken from the refresh layout's child, not looked up by id, so the cast
        // needs that child to be a RefreshableRecyclerView.
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RoadshowAdapter();
        recyclerView.setAdapter(adapter);

        // The helper keeps this view until detachView in onDestroy. The first load passes true,
        // while pull-to-refresh and data-change reloads pass false.
        helper = new RoadshowHelper(this);
        helper.loadRoadshows(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        helper.loadRoadshows(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        helper.loadNextPage();
    }

    @Override
    public void showError(String error) {
        // View callbacks can arrive while the fragment is being removed or is detached. In that
        // case nothing is touched.
        if (isRemoving() || isDetached()) return;

        // Both spinners are stopped because an error may answer either a refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // An empty message stops the spinners without showing a toast.
        if (!TextUtils.isEmpty(error)) {
            UiUtil.showToastWithDuration(error, Gravity.CENTER);
        }
    }

    @Override
    public void showRoadshows(RoadshowBean body) {
        if (isRemoving() || isDetached()) return;

        mRefreshLayout.finishRefresh();
        adapter.setData(body);
    }

    @Override
    public void appendRoadshows(RoadshowBean body) {
        if (isRemoving() || isDetached()) return;

        mRefreshLayout.finishLoadMore();

        List<RoadshowBean.ListBean> roadshows = body.getList();
        // A null or empty page counts as the end of the data: a hint is shown and nothing is
        // appended.
        if (roadshows == null || roadshows.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            return;
        }

        adapter.appendData(body);

        // After appending, the list scrolls so the first new item sits just below the old last
        // visible item. For example, with a recycler 1000 px tall and a last item 200 px tall,
        // item position+1 is placed 800 px from the top. The old last item then fills 600–800 px
        // and the new item starts at 800. If that view is null, the offset is the full height and
        // the new item lands at the bottom edge.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int position = layoutManager.findLastVisibleItemPosition();
            View lastView = layoutManager.findViewByPosition(position);
            int lastViewHeight = (lastView != null) ? lastView.getHeight() : 0;
            int recyclerHeight = recyclerView.getHeight();
            layoutManager.scrollToPositionWithOffset(position + 1, recyclerHeight - lastViewHeight);
        }
    }

    @OnClick({R.id.iv_title_right_1, R.id.titleSearch})
    public void onClickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right_1://关于路演
                // Opens the about page by its type key, then records a statistics event and a
                // track event.
                openActivityWithType(CommonWebByTypeActivity.class, "about_roadshow");
                StatisticsManager.onEvent("RoadshowOpenAboutInfo");
                TrackManager.track(Track.ROADSHOW_ABOUT);
                break;
            case R.id.titleSearch:
                // Search opens the classified search screen with the KEY_TYPE extra, then records
                // track and statistics events.
                IntentLauncher.with(getActivity()).putString("KEY_TYPE", "luyan")
                        .launch(ClassifiedSearchActivity.class);
                TrackManager.track(Track.ROADSHOW_SEARCH);
                StatisticsManager.onEvent("SearchEnterRoadshow");
                break;
        }
    }

    @Subscribe
    public void onEventWhenClick(final RoadshowClickEvent event) {
        // Clicks with state -1 or without a roadshow id are ignored.
        if (isRemoving() || isDetached() || event.currentState == -1 || TextUtils.isEmpty(event.roadshowId)) {
            return;
        }

        // Any open RoadshowDetailActivity is finished before login, before the click is handled.
        MyApp.getInstance().finishActivity(RoadshowDetailActivity.class);

        String url = UrlDealForLoginAndSubriceUtils.buildUrl(URLConstant.LOGIN, "homeList");
        // The block runs only after login succeeds. A failed or declined login ends the click with
        // no feedback.
        EasyActionManager2.loginIfNeeded(url, new IActionCallback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    return;
                }

                // State 2 without seeDetail subscribes to the roadshow and shows a toast only on
                // success. Every other case opens the detail screen and passes the whole event as
                // intent data.
                if (event.currentState == 2 && !event.seeDetail) {//预约
                    EasyActionManager2.subscribeRoadshow(event.roadshowId, new IActionCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                UiUtil.showToast("预约成功");
                            }
                        }
                    });
                } else {
                    IntentLauncher.with(getActivity()).putData("key_intent_jump_data", event).launch(RoadshowDetailActivity.class);
                }
            }
        });
    }

    @Subscribe
    public void onEventWhenListDataChanged(RoadshowListDataChangedEvent event) {
        // A change made elsewhere triggers the same non-initial reload as a pull.
        onRefresh(mRefreshLayout);
    }

    @Subscribe
    public void onEventWhenNeedAutoSwitchBanner(BannerRoadshowAutoSwitchEvent event) {
        if (event.autoSwitch) {
            adapter.startBanner();
        } else {
            adapter.stopBanner();
        }
    }

    @Subscribe
    public void onEventWhenDoubleClickTab(MainTabDoubleClickEvent event) {
        // Only the tab key for this fragment starts the refresh layout's automatic refresh.
        if ("FRAGMENT_MAIN_ROADSHOW".equals(event.tab)) {
            mRefreshLayout.autoRefresh(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner auto-switches only while the fragment is resumed.
        adapter.startBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.stopBanner();
    }

    @Override
    public void onDestroy() {
        // The banner is released and the helper drops its reference to this view before the
        // fragment itself is destroyed.
        adapter.releaseBanner();
        helper.detachView();
        super.onDestroy();
    }

}
