/*
 * Presents roadshow entries as a paged list with pull-to-refresh and load-more, driven by the jump
 * data string from the intent. CompanyRoadshowPresenter loads page 1 through loadRoadshows and
 * later pages through loadNextPage. It answers with onRoadshowRefreshed, onRoadshowAppended or
 * onLoadFailed. The first-page answer either replaces the adapter's items or shows an empty-state
 * view with a retry, and later answers either append items or end paging. The callbacks do nothing
 * once mRefreshLayout is null.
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
import com.cyralor.ppw.bean.CompanyDetailMoreRoadshowBean;
import com.cyralor.ppw.ui.adapter.CompanyDetailMoreRoadshowListAdapter;
import com.cyralor.ppw.ui.helper.CompanyRoadshowPresenter;
import com.cyralor.ppw.ui.helper.CompanyRoadshowView;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.util.List;

/**
 * 投资机构=》调研活动 加载更多 界面
 */

public class CompanyDetailMoreRoadshowActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener,CompanyRoadshowView {
        @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.listUI)
    RecyclerView mListUI;

    private CompanyDetailMoreRoadshowListAdapter mAdapter;

    /**
     * Kept for every first-page request, including pull-to-refresh and the retry buttons.
     */
    private String mJumpData;
    private CompanyRoadshowPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_detail_moreroadshow;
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
        // An empty extra closes the screen before the listeners and presenter exist.
        if (TextUtils.isEmpty(mJumpData)){
            finish();
        }else {

            mTitle.setText(getString(R.string.company_more_title_roadshow));

            ViewUtils.showState(0, mLayoutNoDataView, mRefreshLayout);

            //下拉刷新
            mRefreshLayout.setRefreshHeader(new RefreshHeaderView(this));
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setOnLoadMoreListener(this);

            //初始化RecyclerView
            mListUI.setLayoutManager(new LinearLayoutManager(this));
            // mAdapter is assigned inside the call, so the callbacks fill the same instance that
            // the list displays.
            mListUI.setAdapter(mAdapter = new CompanyDetailMoreRoadshowListAdapter(this));

            mPresenter = new CompanyRoadshowPresenter(this);
            // This is the first request; its result arrives in onRoadshowRefreshed or
            // onLoadFailed.
            mPresenter.loadRoadshows(mJumpData);

        }
    }


    // 下拉刷新：重新加载第一页
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables load-more after onRoadshowAppended has set the no-more-data flag.
        refreshLayout.setNoMoreData(false);
        mPresenter.loadRoadshows(mJumpData);
    }


    // 上拉加载下一页
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The presenter keeps the page numbering, so the activity passes neither a page nor the
        // jump data here.
        mPresenter.loadNextPage();
    }

    @Override
    public void onLoadFailed() {

        if (mRefreshLayout != null) {
            // getPage() == 1 means a failed first-page load, which shows state 2 with a retry that
            // calls loadRoadshows again. A failed later page only stops the footer.
            if (mPresenter.getPage() == 1) {
                mRefreshLayout.finishRefresh();
                // 第一页
                ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mRefreshLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.loadRoadshows(mJumpData);
                    }
                });
            } else {
                mRefreshLayout.finishLoadMore();

            }
        }

    }

    @Override
    public void onRoadshowRefreshed(List<CompanyDetailMoreRoadshowBean.DataBean.ListBean> items) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            // For example, an empty list after a refresh shows state 1 with a retry, and the
            // adapter keeps whatever it held before.
            if (items == null || items.size() == 0) {
                ViewUtils.showStateWithRetry(1, mLayoutNoDataView,
                        mRefreshLayout, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.loadRoadshows(mJumpData);
                            }
                        });
            } else {
                mAdapter.setItems(items);
                // State 3 is shown only after the adapter holds the new items.
                ViewUtils.showState(3, mLayoutNoDataView, mRefreshLayout);

            }
        }
    }

    @Override
    public void onRoadshowAppended(List<CompanyDetailMoreRoadshowBean.DataBean.ListBean> items) {
        if(mRefreshLayout == null) return;

        mRefreshLayout.finishLoadMore();
        if(items != null && items.size() != 0){
            mAdapter.addItems(items);
        }else {
            // A null or empty page stops paging until the next refresh.
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when initViews finished early because the jump data was missing.
        if(mPresenter != null){
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
