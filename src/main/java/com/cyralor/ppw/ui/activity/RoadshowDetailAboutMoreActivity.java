/*
 * Lists road shows related to one road show, whose id comes from the intent, with pull-to-refresh
 * and paged load more. RelatedRoadshowPresenter fetches pages and answers through showRelated for
 * a fresh load, appendRelated for added pages, and hideLoading. hideLoading reads the presenter's
 * page number to choose between ending the refresh with a retry state and ending load more.
 * ViewUtils state codes decide how the no-data view and the refresh layout are shown.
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
import com.cyralor.ppw.bean.RoadshowDetailAboutMoreBean;
import com.cyralor.ppw.ui.adapter.RoadshowDetailAboutMoreListAdapter;
import com.cyralor.ppw.ui.helper.RelatedRoadshowPresenter;
import com.cyralor.ppw.ui.helper.RelatedRoadshowView;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.util.List;

public class RoadshowDetailAboutMoreActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, RelatedRoadshowView {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.listUI)
    RecyclerView mListUI;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;

    private String roadshowId;
    private RelatedRoadshowPresenter aboutMorePresenter;
    private RoadshowDetailAboutMoreListAdapter aboutMoreAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roadshow_moreroadshow;
    }

    @Override
    protected void init() {
        findView(R.id.iv_title_left_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without an id the activity finishes, and the return skips all view setup and loading.
        roadshowId = getIntent().getStringExtra("key_intent_jump_data");
        if (TextUtils.isEmpty(roadshowId)) {
            finish();
            return;
        }
        mTitle.setText(getString(R.string.company_more_title_roadshow));
        // Code 0 is applied before the first request. Code 1 is used for an empty result, 2 in
        // hideLoading on the first page, and 3 once items are shown.
        ViewUtils.showState(0, mLayoutNoDataView, mRefreshLayout);
        mRefreshLayout.setRefreshHeader(new RefreshHeaderView(this));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        mListUI.setLayoutManager(new LinearLayoutManager(this));
        mListUI.setAdapter(aboutMoreAdapter = new RoadshowDetailAboutMoreListAdapter(this));
        aboutMorePresenter = new RelatedRoadshowPresenter(this);
        aboutMorePresenter.loadRelated(roadshowId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the no-more-data flag lets load more work again after a pull-to-refresh.
        refreshLayout.setNoMoreData(false);
        aboutMorePresenter.loadRelated(roadshowId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Paging state is kept in the presenter, which this asks for the next page.
        aboutMorePresenter.loadMore();
    }

    @Override
    public void hideLoading() {
        if (mRefreshLayout != null) {
            // On page 1 the refresh is ended and state 2 is shown, with a retry that reloads from
            // the first page. On later pages only the load-more animation is stopped.
            if (aboutMorePresenter.getPage() == 1) {
                mRefreshLayout.finishRefresh();
                ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mRefreshLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        aboutMorePresenter.loadRelated(roadshowId);
                    }
                });
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showRelated(List<RoadshowDetailAboutMoreBean.DataBean.ListBean> list) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            // An empty first page shows state 1 with the same reload retry. Otherwise the items
            // replace the adapter's contents and state 3 is shown.
            if (list == null || list.size() == 0) {
                ViewUtils.showStateWithRetry(1, mLayoutNoDataView, mRefreshLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        aboutMorePresenter.loadRelated(roadshowId);
                    }
                });
            } else {
                aboutMoreAdapter.setItems(list);
                ViewUtils.showState(3, mLayoutNoDataView, mRefreshLayout);
            }
        }
    }

    @Override
    public void appendRelated(List<RoadshowDetailAboutMoreBean.DataBean.ListBean> list) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            // An empty later page marks the end of the data, so the layout stops offering load
            // more until the next refresh resets it.
            if (list == null || list.size() == 0) {
                mRefreshLayout.setNoMoreData(true);
            } else {
                aboutMoreAdapter.addItems(list);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the early finish in init when no id was given, since the presenter
        // is never created then.
        if (aboutMorePresenter != null) {
            aboutMorePresenter.onDestroy();
        }
        super.onDestroy();
    }
}
