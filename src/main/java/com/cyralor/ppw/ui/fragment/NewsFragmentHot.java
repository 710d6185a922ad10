/*
 * Shows the hot news list inside a RefreshLayout whose child RecyclerView is fed by a NewsAdapter.
 * NewsListHelper loads the "hotList" feed and answers through showNewsList for a first page or
 * refresh, appendNewsList for a next page, and showError. The adapter's banner auto-switch runs
 * between onResume and onPause and is also toggled by BannerNewsHotAutoSwitchEvent. A login change
 * reloads the list.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.NewsListBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.BannerNewsHotAutoSwitchEvent;
import com.cyralor.ppw.event.LoginStateChangeEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.NewsAdapter;
import com.cyralor.ppw.ui.helper.NewsListHelper;
import com.cyralor.ppw.ui.helper.NewsListView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.List;

public class NewsFragmentHot extends BaseFragment implements NewsListView, OnRefreshCallback {

    /**
     * Passed to NewsAdapter to select the hot-list presentation.
     */
    public static final int TYPE_HOT = 0;

    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;

    private RefreshableRecyclerView recyclerView;

    private NewsAdapter adapter;
    private NewsListHelper listHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_hot;
    }

    @Override
    protected void initViews() {
        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The recycler is not bound directly; it is the refresh layout's child view, cast to
        // RefreshableRecyclerView.
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NewsAdapter(TYPE_HOT);
        recyclerView.setAdapter(adapter);

        listHelper = new NewsListHelper(this);
        // Called with true here and on login change, but with false on pull-to-refresh.
        listHelper.loadList(true, "hotList");
    }

    @Override
    public void onRefresh(RefreshLayout view) {
        listHelper.loadList(false, "hotList");
    }

    @Override
    public void onLoadMore(RefreshLayout view) {
        listHelper.loadNextPage("hotList");
    }

    @Override
    public void showError(String msg) {
        // Both finish calls run because the failed request may have come from either a refresh or
        // a load-more.
        mRefreshLayout.refreshFinish();
        mRefreshLayout.loadMoreFinish();
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToastWithDuration(msg, Gravity.CENTER);
        }
    }

    @Override
    public void showNewsList(NewsListBean rst) {
        mRefreshLayout.refreshFinish();
        adapter.setData(rst);
    }

    @Override
    public void appendNewsList(NewsListBean rst) {
        mRefreshLayout.loadMoreFinish();
        List<NewsListBean.ListBean> beans = rst.getList();
        // An empty or null page only shows the no-more-data toast and leaves the adapter
        // unchanged.
        if (beans == null || beans.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            adapter.appendData(rst);

            LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (llManager != null) {
                // 追加后滚动到下一项
                int indexOfLast = llManager.findLastVisibleItemPosition();
                View v = llManager.findViewByPosition(indexOfLast);
                int lastItemHeight = v != null ? v.getHeight() : 0;
                int listHeight = recyclerView.getHeight();
                llManager.scrollToPositionWithOffset(indexOfLast + 1, listHeight - lastItemHeight);
            }
        }
    }

    @Subscribe
    public void onEventWhenNeedAutoSwitchBanner(BannerNewsHotAutoSwitchEvent event) {
        if (event.autoSwitch) {
            adapter.startAutoSwitch();
        } else {
            adapter.stopAutoSwitch();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.startAutoSwitch();
        // Tracking for the hot list path is paired: logClose on resume and logEvent on pause.
        TrackManager.logClose(Track.trackHotNewsListPath);
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.stopAutoSwitch();
        TrackManager.logEvent(Track.trackHotNewsListPath);
    }

    @Override
    public void onDestroy() {
        // The adapter and helper are released before super.onDestroy.
        adapter.release();
        listHelper.detachView();
        super.onDestroy();
    }

    @Subscribe
    public void loginStatusChangeEvent(LoginStateChangeEvent event) {
        if (event.loggedIn && listHelper != null) {
            listHelper.loadList(true, "hotList");
        }
    }
}
