/*
 * Shows a pull-to-refresh, paged list of selected products. GoodProductHelper fetches the pages
 * and reports back through the GoodProductView callbacks: showProducts for a refresh,
 * appendProducts for a further page, and showError for either. initView asks for the first
 * refresh. After that, pull-down calls refresh and load-more calls loadNextPage. Login-state and
 * data-visibility events make the adapter re-read the login state, and onResume/onPause log access
 * and close for tracking.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.GoodProductBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.DataVisibleEvent;
import com.cyralor.ppw.event.LoginStateChangeEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.GoodProductAdapter;
import com.cyralor.ppw.ui.helper.GoodProductHelper;
import com.cyralor.ppw.ui.helper.GoodProductView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 精选基金
 */
public class GoodProductActivity extends BaseActivity implements GoodProductView, OnRefreshCallback {

    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.layout_no_data) View mLayoutNoDataView;
    @BindView(R.id.layout_data) View mLayoutData;
    @BindView(R.id.refreshlayout) RefreshLayout mRefreshLayout;

    private GoodProductHelper mGoodProductHelper;
    private GoodProductAdapter mGoodProductAdapter;
    private RefreshableRecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_product;
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.goodfund_title));
        // Puts the views into their starting state before any result arrives; no retry listener is
        // needed yet.
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);

        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);

        // The layout must supply a RefreshableRecyclerView as the RefreshLayout's child, or this
        // cast throws.
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGoodProductAdapter = new GoodProductAdapter(this);
        recyclerView.setAdapter(mGoodProductAdapter);
        // The adapter is attached before the first refresh is requested, so a result delivered to
        // showProducts always has an adapter to fill.
        mGoodProductHelper = new GoodProductHelper(this);
        mGoodProductHelper.refresh();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        mGoodProductHelper.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        mGoodProductHelper.loadNextPage();
    }


    @Override
    public void showError(String msg) {
        // Both indicators are stopped because the error may come from either a refresh or a
        // load-more request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
        //加载更多过程出错的话不修改加载界面状态
        if (mGoodProductHelper.getPage() == 1)
            ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGoodProductHelper.refresh();
                }
            });
    }

    @Override
    public void showProducts(List<GoodProductBean.ListEntity> entityList) {
        mRefreshLayout.finishRefresh();
        // A null or empty first page switches to the no-data state, and its click listener retries
        // with a full refresh.
        if (entityList == null || entityList.size() == 0) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGoodProductHelper.refresh();
                }
            });
        } else {
            // The first page replaces the adapter contents, while appendProducts adds later pages
            // with addItems.
            mGoodProductAdapter.setItems(entityList);
            ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);
        }
    }

    @Override
    public void appendProducts(List<GoodProductBean.ListEntity> list) {
        mRefreshLayout.finishLoadMore();
        // An empty further page means there is nothing more to load, so only a toast is shown and
        // the list stays as it is.
        if (list == null || list.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            mGoodProductAdapter.addItems(list);
            ViewUtil.scrollToLastItemBottom(recyclerView);
        }
    }

    @Subscribe
    public void onEventWhenLoginStateChange(LoginStateChangeEvent event) {
        refreshAdapter();
    }

    @Subscribe
    public void onEventWhenRiskTestChange(DataVisibleEvent event) {
        refreshAdapter();
    }

    private void refreshAdapter() {
        // Bus events can arrive before initView has created the adapter, hence the null check.
        if (mGoodProductAdapter != null) {
            mGoodProductAdapter.refreshLoginState();
        }
    }

    @OnClick({R.id.iv_title_left_1})
    public void onClickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackManager.logAccess(Track.trackFeatureFundListPath);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackManager.logClose(Track.trackFeatureFundListPath);
    }

    @Override
    protected void onDestroy() {
        // The guard covers the case where the activity is destroyed before initView created the
        // helper.
        if (mGoodProductHelper != null) {
            mGoodProductHelper.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the title back button, so both paths finish the screen the same
        // way.
        findView(R.id.iv_title_left_1).performClick();
    }
}
