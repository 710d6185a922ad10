/*
 * Shows a pull-to-refresh, paged list of hot topics. HotTopicListHelper loads page 1 at start and
 * on pull-down, and the next page on load-more. It hands the results to showTopics, appendTopics
 * or showError. Each of these callbacks returns at once if the activity is finishing or destroyed,
 * because a result can come back after the screen has closed. onResume and onPause log access and
 * close under the hot-list tracking path.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.HotTopicListBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.HotTopicListAdapter;
import com.cyralor.ppw.ui.helper.HotTopicListHelper;
import com.cyralor.ppw.ui.helper.HotTopicListView;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

import java.util.List;

/**
 * 热门专题
 */
public class HotTopicActivity extends BaseActivity implements HotTopicListView, OnRefreshCallback {

    @BindView(R.id.iv_title_left_1) ImageView ivTitleLeft1;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.layout_refresh) RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data) LinearLayout mLayoutNoDataView; //空页面
    private HotTopicListHelper mHelper;
    private HotTopicListAdapter mHotTopicListAdapter;
    private RefreshableRecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_topic;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.title_hot_topic);

        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Vertical is set explicitly even though it is LinearLayoutManager's default orientation.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(linearLayoutManager);

        mHotTopicListAdapter = new HotTopicListAdapter(this);
        recyclerView.setAdapter(mHotTopicListAdapter);

        mHelper = new HotTopicListHelper(this);
        // The first load asks the helper for page 1 directly, the same call that pull-to-refresh
        // and the error retry use.
        mHelper.loadPage(1);
    }

    @OnClick({R.id.iv_title_left_1})
    public void onClickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String msg) {
        // Touching views after finish could act on a closed screen, so late callbacks are dropped
        // here.
        if(isDestroyed() || isFinishing())
            return;

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if(!StringUtil.isEmpty(msg))
            UiUtil.showToast(msg);
        // Unlike the refresh-only handling in GoodProductActivity, any error, including one from
        // load-more, switches the view state, and the retry listener reloads page 1.
        ViewUtil.setViewState(2, mLayoutNoDataView, recyclerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHelper.loadPage(1);
            }
        });
    }

    @Override
    public void showTopics(HotTopicListBean data) {
        if(isDestroyed() || isFinishing())
            return;

        mRefreshLayout.finishRefresh();
        // A null result only stops the refresh indicator and leaves the current view state and
        // list untouched.
        if(data ==null)
            return;

        List<HotTopicListBean.ListBean> list = data.getList();
        if (list == null || list.size() == 0) {
            // Here and in appendTopics the state is toggled against the whole refresh layout, not
            // just the recycler view.
            ViewUtil.setViewState(1, mLayoutNoDataView, mRefreshLayout);
            return;
        }

        ViewUtil.setViewState(3, mLayoutNoDataView, mRefreshLayout);
        mHotTopicListAdapter.setItems(data.getList());
    }

    @Override
    public void appendTopics(HotTopicListBean data) {
        if(isDestroyed() || isFinishing())
            return;

        mRefreshLayout.finishLoadMore();
        if(data == null)
            return;
        
        List<HotTopicListBean.ListBean> list = data.getList();
        if (list == null || list.size() == 0) {
            // An empty further page only shows the no-more-data toast; the existing items remain.
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            return;
        }

        // This sets the same state that showTopics uses for a non-empty page, so the list layout
        // is shown again once more items arrive.
        ViewUtil.setViewState(3, mLayoutNoDataView, mRefreshLayout);
        mHotTopicListAdapter.appendItems(data.getList());
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        mHelper.loadPage(1);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        mHelper.loadNextPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackManager.logAccess(Track.trackHotFundListPath);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackManager.logClose(Track.trackHotFundListPath);
    }
}
