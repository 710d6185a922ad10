/*
 * Shows a paged list of CompanyDetailMoreManagerBean entries with pull-to-refresh and load-more,
 * keyed by the jump data string passed in the intent. CompanyMoreManagerPresenter loads the pages
 * and reports back through showFirstPage, showNextPage or showError. A first-page result replaces
 * the adapter's items and switches the empty-state view, while later pages are appended. An empty
 * later page turns off load-more until the next refresh.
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
import com.cyralor.ppw.bean.CompanyDetailMoreManagerBean;
import com.cyralor.ppw.ui.adapter.CompanyDetailMoreManagerListAdapter;
import com.cyralor.ppw.ui.helper.CompanyMoreManagerPresenter;
import com.cyralor.ppw.ui.helper.CompanyMoreManagerView;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.util.List;

/**
 *  投资机构=》公司团队 加载更多 界面
 */

public class CompanyDetailMoreManagerActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener,CompanyMoreManagerView {
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.listUI)
    RecyclerView mListUI;

    private CompanyDetailMoreManagerListAdapter mAdapter;

    /**
     * The presenter needs this intent extra for every first-page load, including refreshes and
     * retries. If it is empty or missing, the screen closes at once.
     */
    private String mJumpData;
    private CompanyMoreManagerPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_detail_moremanager;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_title_left_1).setOnClickListener(v -> finish());

        //获取intent传过来的jumpdata
        mJumpData = getIntent().getStringExtra("key_intent_jump_data");
        // When finish runs here, the presenter and listeners are never set, which is why onDestroy
        // checks mPresenter for null.
        if (TextUtils.isEmpty(mJumpData)){
            finish();
        }else {

            mTitle.setText(getString(R.string.company_more_title_manager));

            // State 0 is set before the first request goes out. One of states 1, 2 or 3 replaces
            // it in the result callbacks.
            ViewUtils.showState(0, mLayoutNoDataView, mRefreshLayout);

            //下拉刷新
            mRefreshLayout.setRefreshHeader(new RefreshHeaderView(this));
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setOnLoadMoreListener(this);

            //初始化RecyclerView
            mListUI.setLayoutManager(new LinearLayoutManager(this));
            mListUI.setAdapter(mAdapter = new CompanyDetailMoreManagerListAdapter(this));

            mPresenter = new CompanyMoreManagerPresenter(this);
            mPresenter.loadFirstPage(mJumpData);


        }
    }


    // 下拉刷新：重新加载第一页
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data flag that an empty page sets in showNextPage; without this,
        // load-more would stay off after a refresh.
        refreshLayout.setNoMoreData(false);
        mPresenter.loadFirstPage(mJumpData);
    }


    // 上拉加载下一页
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadNextPage();
    }

    @Override
    public void showError() {

        // Once the bound views have been cleared, for example by unbind, the callback does
        // nothing.
        if (mRefreshLayout != null) {
            // The presenter's page number decides which spinner to stop. On page 1, the first-page
            // load failed and state 2 with a retry is shown. On any other page, only the load-more
            // footer stops and the loaded items stay.
            if (mPresenter.getPage() == 1) {
                mRefreshLayout.finishRefresh();
                // 第一页
                ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mRefreshLayout, view -> mPresenter.loadFirstPage(mJumpData));
            } else {
                mRefreshLayout.finishLoadMore();

            }
        }

    }

    @Override
    public void showFirstPage(List<CompanyDetailMoreManagerBean.DataBean.ListBean> lists) {

        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();

            // A null or empty first page shows state 1 with a retry that reloads page 1. The
            // adapter's earlier items are not cleared.
            if (lists == null || lists.size() == 0) {
                ViewUtils.showStateWithRetry(1, mLayoutNoDataView,
                        mRefreshLayout, view -> mPresenter.loadFirstPage(mJumpData));
            } else {
                mAdapter.setItems(lists);
                ViewUtils.showState(3, mLayoutNoDataView, mRefreshLayout);

            }

        }
    }

    @Override
    public void showNextPage(List<CompanyDetailMoreManagerBean.DataBean.ListBean> lists) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();

            if (lists == null || lists.size() == 0) {
                // An empty page ends paging until onRefresh resets the flag.
                mRefreshLayout.setNoMoreData(true);
            } else {
                mAdapter.addItems(lists);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // This is skipped when initViews finished early without creating a presenter.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
