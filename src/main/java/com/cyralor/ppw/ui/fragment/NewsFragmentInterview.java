/*
 * Shows a paged, pull-to-refresh list of interview news. initViews wires the RefreshLayout to this
 * fragment, builds a NewsAdapter of type 2 and asks NewsListHelper for the "interviewList" list.
 * The helper reports back through showNewsList, appendNewsList or showError, and each of these
 * stops the matching refresh or load-more spinner. Refresh and load-more reuse the same list key.
 * The adapter's banner auto-switch runs between onResume and onPause and also follows bus events,
 * and a login event reloads the list.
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
import com.cyralor.ppw.event.BannerNewsInterViewAutoSwitchEvent;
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

public class NewsFragmentInterview extends BaseFragment implements NewsListView, OnRefreshCallback {

    /**
     * Mode value handed to the NewsAdapter constructor in initViews.
     */
    public static final int adapterType = 2;
    private RefreshableRecyclerView recyclerView;
    private NewsAdapter adapter;
    private NewsListHelper listHelper;
    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_interview;
    }

    @Override
    protected void initViews() {
        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The RefreshLayout's child must be a RefreshableRecyclerView, or this cast throws
        // ClassCastException.
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(manager);

        adapter = new NewsAdapter(adapterType);
        recyclerView.setAdapter(adapter);
        // The helper is created after the adapter exists because its callbacks write into the
        // adapter.
        listHelper = new NewsListHelper(this);
        // 加载新闻
        listHelper.loadList(true, "interviewList");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh passes false as the first argument, unlike the true used at first load
        // and after login.
        listHelper.loadList(false, "interviewList");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listHelper.loadNextPage("interviewList");
    }

    @Override
    public void showError(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // An empty or null message only ends the spinners, with no toast.
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToastWithDuration(msg, Gravity.CENTER);
        }
    }

    @Override
    public void showNewsList(NewsListBean bean) {
        mRefreshLayout.finishRefresh();

        adapter.setNews(bean);
    }

    @Override
    public void appendNewsList(NewsListBean bean) {
        mRefreshLayout.finishLoadMore();
        List<NewsListBean.ListBean> list = bean.getList();
        // An empty or missing page shows the no-more-data toast and leaves the adapter unchanged.
        if (list == null || list.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            adapter.appendNews(bean);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int index = layoutManager.findLastVisibleItemPosition();
                View itemView = layoutManager.findViewByPosition(index);
                int itemHeight = itemView != null ? itemView.getHeight() : 0;
                int recyclerHeight = recyclerView.getHeight();
                // Example: a list 1000 px tall whose last visible item, index 9, is 300 px tall
                // gives scrollPx 700, so item 10's top lands 700 px down and item 9 sits fully
                // visible above it. If the item view is not found, the height counts as 0, so the
                // first new row starts at the bottom edge.
                int scrollPx = recyclerHeight - itemHeight;
                // The pre-increment targets the first row after the old last visible one.
                layoutManager.scrollToPositionWithOffset(++index, scrollPx);
            }
        }
    }

    @Subscribe
    public void onEventWhenNeedAutoSwitchBanner(BannerNewsInterViewAutoSwitchEvent event) {
        // The flag from the event decides whether the banner rotation starts or stops.
        if (event.autoSwitch) {
            adapter.startBannerAutoSwitch();
        } else {
            adapter.stopBannerAutoSwitch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume restarts the banner rotation and logs the page with trackPage, while onPause
        // stops it and calls track.
        adapter.startBannerAutoSwitch();
        TrackManager.trackPage(Track.trackInterviewListPath);
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.stopBannerAutoSwitch();
        TrackManager.track(Track.trackInterviewListPath);
    }

    @Override
    public void onDestroy() {
        // The adapter and helper are released before super.onDestroy.
        adapter.release();
        listHelper.destroy();
        super.onDestroy();
    }

    @Subscribe
    public void loginStatusChangeEvent(LoginStateChangeEvent event) {
        if (event.loggedIn) {
            // The guard covers a login event that arrives before initViews has created the helper.
            if (listHelper != null) {
                listHelper.loadList(true, "interviewList");
            }
        }
    }

}
