/*
 * Shows a paged, pull-to-refresh list of news and research items for the jumpData string taken
 * from the launching Intent, acting as the ManagerNewsView for ManagerNewsPresenter. initView
 * wires up the refresh layout, the list and the presenter, then starts the first request. Refresh
 * and load-more gestures forward the same jumpData to the presenter. Replies come back through
 * onNewsLoaded, onMoreNewsLoaded or onError, and each must close the refresh or load-more
 * indicator it belongs to. ViewUtils.showState swaps the no-data layout and the refresh layout by
 * a numeric state.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.ManagerDetailMoreNewsBean;
import com.cyralor.ppw.ui.adapter.ManagerDetailNewsMoreAdapter;
import com.cyralor.ppw.ui.helper.ManagerNewsPresenter;
import com.cyralor.ppw.ui.helper.ManagerNewsView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.util.List;

public class ManagerDetailMoreNewsActivity extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener, ManagerNewsView {

    /**
     * These three views are assigned by ManagerDetailMoreNewsActivity_ViewBinding and must be set
     * before initView runs, because initView uses them at once.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data)
    View mLayoutNoData;

    private ManagerDetailNewsMoreAdapter mAdapter;
    /**
     * Read once from the "key_intent_jump_data" extra and passed unchanged to every presenter
     * request; it is null when the extra is absent.
     */
    private String jumpData;

    /**
     * Built in initView with this activity as its ManagerNewsView, and released in onDestroy.
     */
    private ManagerNewsPresenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_detail_more_news;
    }

    @Override
    protected void initView() {
        TextView titleText = (TextView) findView(R.id.tv_title);
        titleText.setText("相关资讯、研报");
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        mRefreshLayout.setRefreshHeader(new RefreshHeaderView(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ManagerDetailNewsMoreAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new ManagerNewsPresenter(this);
        // State 0 is set before the first request goes out, so the screen has a defined state
        // until a reply switches it to 1, 2 or 3.
        ViewUtils.showState(0, mLayoutNoData, mRefreshLayout);
        mPresenter.refresh(jumpData);

    }

    /**
     * Both gestures pass only jumpData; this class keeps no page counter and reads the page only
     * through getPageNo in onError.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadMore(jumpData);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refresh(jumpData);
    }

    @Override
    public void onError(String error) {
        // A null or empty message skips the toast, but the indicators below are still closed.
        if (!TextUtils.isEmpty(error)) {
            UiUtil.showToast(error);
        }
        // When getPageNo is 1 the failure is handled as a first-page failure: the refresh header
        // closes and state 2 with a retry listener is shown. Any other page only closes the
        // load-more footer, so rows already shown stay.
        if (this.mPresenter.getPageNo() == 1) {
            // 结束刷新状态
            mRefreshLayout.finishRefresh();
            ViewUtils.showStateWithRetry(2, mLayoutNoData,
                    mRefreshLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry calls refresh, not loadMore, with the same jumpData.
                            mPresenter.refresh(jumpData);
                        }
                    });
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNewsLoaded(ManagerDetailMoreNewsBean detailNewsBean) {
        // 结束刷新状态
        mRefreshLayout.finishRefresh();
        // Both indicators are closed whichever gesture led here, so no spinner is left running
        // after a first-page reply.
        mRefreshLayout.finishLoadMore();
        // Emptiness is judged by getTotal(), not by the list size; when it is 0 the adapter is
        // left untouched and state 1 with a retry listener is shown.
        if (detailNewsBean.getData().getTotal() == 0) {
            ViewUtils.showStateWithRetry(1, mLayoutNoData, mRefreshLayout,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.refresh(jumpData);
                        }
                    });
        } else {
            // setItems is used here and addItems for later pages, keeping first-page and next-page
            // replies apart.
            mAdapter.setItems(detailNewsBean.getData().getList());
            ViewUtils.showState(3, mLayoutNoData, mRefreshLayout);
        }
    }

    @Override
    public void onMoreNewsLoaded(ManagerDetailMoreNewsBean detailNewsBean) {
        // 结束加载状态
        mRefreshLayout.finishLoadMore();
        // Unlike onNewsLoaded, this reply never checks getTotal(); only the returned list decides
        // the outcome.
        List<ManagerDetailMoreNewsBean.DataBean.ListBean> newsBean = detailNewsBean.getData().getList();
        // A null or empty page adds nothing and calls setNoMoreData(true) instead of addData.
        if (newsBean == null || newsBean.size() == 0) {
            mRefreshLayout.setNoMoreData(true);
        } else {
            mAdapter.addItems(newsBean);
        }
    }

    /**
     * Only the back icon is bound, so any other id falls to default and is ignored.
     */
    @OnClick({R.id.iv_title_left_1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initView created the presenter.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
