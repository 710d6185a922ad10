/*
 * Lists news entries page by page with pull-to-refresh and load-more, keyed by the jump data
 * string from the intent. CompanyMoreNewsPresenter does the loading. It calls back onNewsRefreshed
 * for page 1, onNewsAppended for later pages and onLoadFailed on errors. Each callback first stops
 * the matching spinner and then either updates the adapter or switches the empty-state view. Every
 * callback returns early once mRefreshLayout has been cleared.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.CompanyDetailMoreNewsBean;
import com.cyralor.ppw.ui.adapter.CompanyDetailMoreNewsListAdapter;
import com.cyralor.ppw.ui.helper.CompanyMoreNewsPresenter;
import com.cyralor.ppw.ui.helper.CompanyNewsView;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.util.List;

/**
 * 机构详情=》机构新闻=》加载更多 界面
 */

public class CompanyDetailMoreNewsActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener,CompanyNewsView {
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.listUI)
    RecyclerView mListUI;

    private CompanyDetailMoreNewsListAdapter mAdapter;

    private String mJumpData;
    private CompanyMoreNewsPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_detail_morenews;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_title_left_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取intent传过来的jumpdata
        mJumpData = getIntent().getStringExtra("key_intent_jump_data");
        // Missing or empty jump data ends the screen. No presenter is created, so no load
        // callbacks arrive.
        if (TextUtils.isEmpty(mJumpData)){
            finish();
        }else {

            mTitle.setText(getString(R.string.company_more_title_news));

            // State 0 is set before the first request and is replaced by state 1, 2 or 3 once a
            // result arrives.
            ViewUtils.showState(0, mLayoutNoDataView, mRefreshLayout);

            //下拉刷新
            mRefreshLayout.setRefreshHeader(new RefreshHeaderView(this));
            mRefreshLayout.setOnRefreshListener(this);
            // The activity listens for both refresh and load-more, and each gesture goes straight
            // to the presenter.
            mRefreshLayout.setOnLoadMoreListener(this);

            //初始化RecyclerView
            mListUI.setLayoutManager(new LinearLayoutManager(this));
            mListUI.setAdapter(mAdapter = new CompanyDetailMoreNewsListAdapter(this));

            mPresenter = new CompanyMoreNewsPresenter(this);
            mPresenter.loadFirstPage(mJumpData);

        }
    }


    // 下拉刷新：重新加载第一页
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the no-more-data flag set by an empty append; otherwise load-more would stay
        // disabled after a refresh.
        refreshLayout.setNoMoreData(false);
        mPresenter.loadFirstPage(mJumpData);
    }


    // 上拉加载下一页
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadNextPage();
    }

    @Override
    public void onLoadFailed() {
        if (mRefreshLayout != null) {
            // On page 1 the failure came from a first-page load, so the full-screen retry view
            // (state 2) replaces the list. For later pages only the load-more footer stops, and
            // the items already loaded stay visible.
            if (mPresenter.getPage() == 1) {
                mRefreshLayout.finishRefresh();
                // 第一页
                ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mRefreshLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.loadFirstPage(mJumpData);
                    }
                });
            } else {
                mRefreshLayout.finishLoadMore();

            }
        }
    }

    @Override
    public void onNewsRefreshed(List<CompanyDetailMoreNewsBean.DataBean.ListBean> items) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            // With nothing to show, state 1 appears with a retry that reloads the first page.
            // Items already in the adapter are not cleared.
            if (items == null || items.size() == 0) {
                ViewUtils.showStateWithRetry(1, mLayoutNoDataView,
                        mRefreshLayout, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.loadFirstPage(mJumpData);
                            }
                        });
            } else {
                // setItems replaces the list, unlike addItems in onNewsAppended.
                mAdapter.setItems(items);
                ViewUtils.showState(3, mLayoutNoDataView, mRefreshLayout);

            }
        }
    }

    @Override
    public void onNewsAppended(List<CompanyDetailMoreNewsBean.DataBean.ListBean> items) {
        if(mRefreshLayout == null) return;

        mRefreshLayout.finishLoadMore();
        // A non-empty page is appended. A null or empty one marks the end, so further pull-ups
        // request nothing more until a refresh.
        if(items != null && items.size() != 0){
            mAdapter.addItems(items);
        }else {
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    protected void onDestroy() {
        // mPresenter is null if initViews finished before creating it.
        if(mPresenter != null){
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
