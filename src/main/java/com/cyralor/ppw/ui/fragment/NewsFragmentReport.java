/*
 * Shows a paged, pull-to-refresh list of research reports. initViews wires the RefreshLayout to
 * this fragment, sets up a NewsReportAdapter and creates a NewsReportHelper, which loads with
 * loadReports(0). The same call runs on pull-to-refresh and after login, and loadNextPage runs on
 * load more. Results return through showReports, appendReports or showError, which stop the
 * matching spinner before touching the adapter. Page tracking runs in onResume and onPause, and
 * the helper is detached in onDestroy.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.NewsReportBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.LoginStateChangeEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.NewsReportAdapter;
import com.cyralor.ppw.ui.helper.NewsReportHelper;
import com.cyralor.ppw.ui.helper.NewsReportView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.List;

public class NewsFragmentReport extends BaseFragment implements NewsReportView, OnRefreshCallback {

    private RefreshableRecyclerView recyclerView;
    private NewsReportAdapter adapter;
    private NewsReportHelper helper;
    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_report;
    }

    @Override
    protected void initViews() {
        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The cast requires the RefreshLayout child to be a RefreshableRecyclerView.
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(manager);

        adapter = new NewsReportAdapter();
        recyclerView.setAdapter(adapter);

        helper = new NewsReportHelper(this);
        // The first load starts immediately once the adapter is attached, so its results have
        // somewhere to go.
        helper.loadReports(0);
    }

    @Subscribe
    public void loginStatusChangeEvent(LoginStateChangeEvent event) {
        if (event.loggedIn) {
            // The guard skips a login event that arrives before initViews has built the helper.
            if (helper != null) {
                helper.loadReports(0);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        helper.loadReports(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        helper.loadNextPage();
    }

    @Override
    public void showError(String msg) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // The toast uses the default position here, not the centred one the interview list uses.
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
    }

    @Override
    public void showReports(NewsReportBean bean) {
        mRefreshLayout.finishRefresh();

        adapter.setData(bean);
    }

    @Override
    public void appendReports(NewsReportBean bean) {
        mRefreshLayout.finishLoadMore();

        List<NewsReportBean.ListEntity> list = bean.getList();
        // An empty or null page only shows the no-more-data toast, and existing rows stay as they
        // are.
        if (list == null || list.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            adapter.appendData(bean);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int index = layoutManager.findLastVisibleItemPosition();
                View itemView = layoutManager.findViewByPosition(index);
                int itemHeight = itemView != null ? itemView.getHeight() : 0;
                int recyclerHeight = recyclerView.getHeight();
                // Example: a 1200 px list whose last visible row is 400 px tall gives an offset of
                // 800, so the first appended row starts just below that row. A row that is not
                // found counts as 0 px tall.
                int scrollPx = recyclerHeight - itemHeight;
                layoutManager.scrollToPositionWithOffset(++index, scrollPx);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume calls track and onPause calls trackPage, the reverse of the interview
        // fragment's order.
        TrackManager.track(Track.trackResearchListPath);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackManager.trackPage(Track.trackResearchListPath);
    }

    @Override
    public void onDestroy() {
        // Only the helper is detached here; the adapter is not released.
        helper.detach();
        super.onDestroy();
    }
}
