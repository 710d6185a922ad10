/*
 * Shows a paged list of funds for the value passed in the "key_intent_jump_data" extra. The work
 * is split with FundMoreHelper, which is given this activity as its FundMoreView. The activity
 * asks the helper for pages, and the helper answers through showPage, showNextPage or showError.
 * Pull-to-refresh reloads page 1, and load-more asks for the next page. Both arrive through
 * OnRefreshCallback from the RefreshLayout. The helper is detached in onDestroy.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.MoreFundBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.MoreFundAdapter;
import com.cyralor.ppw.ui.helper.FundMoreHelper;
import com.cyralor.ppw.ui.helper.FundMoreView;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

import java.util.List;

public class FundMoreFundActivity extends BaseActivity implements FundMoreView, OnRefreshCallback {

    /**
     * This is the request key sent with every page load. It is read once from the intent in
     * initView.
     */
    private String jumpData;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_title_left_1)
    ImageView ivBack;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.title_devider_line)
    View titleDeviderLine;

    private MoreFundAdapter moreFundAdapter;
    private RefreshableRecyclerView recyclerView;

    private FundMoreHelper fundMoreHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_more;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.fund_all);
        ivBack.setImageDrawable(UiUtil.getDrawable(R.drawable.icon_login_close));

        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        if (StringUtil.isBlank(jumpData)) {
            // onBackPressed does not return from initView, so the setup below, including the first
            // loadPage, still runs in this call.
            onBackPressed();
        }
        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout's child view is a RefreshableRecyclerView. The reference is kept so that
        // showNextPage can measure it and scroll it.
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(linearLayoutManager);
        moreFundAdapter = new MoreFundAdapter(this);
        recyclerView.setAdapter(moreFundAdapter);

        fundMoreHelper = new FundMoreHelper(this);
        // This starts the first request. Its result comes back asynchronously through showPage or
        // showError.
        fundMoreHelper.loadPage(jumpData, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fundMoreHelper.detachView();
    }

    @OnClick({R.id.iv_title_left_1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fundMoreHelper.loadPage(jumpData, 1);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The blank check guards paging. Refresh has no such check and always requests page 1.
        if (!StringUtil.isBlank(jumpData)) {
            fundMoreHelper.loadNextPage(jumpData);
        }
    }

    @Override
    public void showError(String message) {
        // The helper may call back after the screen has closed. Returning early keeps the code
        // from touching views that are finishing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // An error can come from either a refresh or a load-more request, so both indicators are
        // stopped.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // When the helper gives no message, a generic query-failure text is shown instead.
        if (!TextUtils.isEmpty(message)) {
            UiUtil.showToast(message);
        } else {
            UiUtil.showToast(UiUtil.getString(R.string.query_fail));
        }
    }

    @Override
    public void showPage(MoreFundBean moreFundBean) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideLoading();
        mRefreshLayout.finishRefresh();
        // A null bean leaves the list and the view state unchanged. Only the refresh indicator is
        // stopped.
        if (moreFundBean != null) {
            List<MoreFundBean.ListBean> moreFundBeen = moreFundBean.getList();
            if (moreFundBeen == null || moreFundBeen.size() == 0) {
                // An empty first page switches to state 1. It also attaches a click listener that
                // retries by loading page 1 again.
                ViewUtil.setViewState(1, mLayoutNoDataView, mRefreshLayout,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fundMoreHelper.loadPage(jumpData, 1);
                            }
                        });
                return;
            }
            moreFundAdapter.setItems(moreFundBeen);
            // State 3 is applied only after the adapter has been given items.
            ViewUtil.setViewState(3, mLayoutNoDataView, mRefreshLayout);
        }
    }

    @Override
    public void showNextPage(MoreFundBean moreFundBean) {
        // These events are logged before the finishing check, so a load-more is counted even if
        // the activity is closing.
        StatisticsManager.onEvent("ManagerDetailFundMoreFundLoadMore");
        TrackManager.logAccess(Track.trackCode10023);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mRefreshLayout.finishLoadMore();
        if (moreFundBean != null) {
            List<MoreFundBean.ListBean> moreFundBeen = moreFundBean.getList();
            // An empty next page means the data is exhausted. A hint is shown and nothing is
            // appended.
            if (moreFundBeen == null || moreFundBeen.size() == 0) {
                //没有更多了要提示
                UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
                return;
            }
            moreFundAdapter.appendItems(moreFundBeen);
            // Scroll to the next position, offset by the list height minus that item's height
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                // Worked example: if item 9 is the last visible one, the list is 1200 px tall and
                // item 9 is 150 px, then item 10 is placed 1050 px from the top. That is where
                // item 9's top would be if item 9 sat flush with the bottom. If nothing is
                // visible, the position is NO_POSITION (-1), so the target becomes position 0.
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                View lastVisibleView = linearLayoutManager.findViewByPosition(lastPosition);
                int lastChildHeight = lastVisibleView != null ? lastVisibleView.getHeight() : 0;
                int recyclerHeight = recyclerView.getHeight();
                linearLayoutManager.scrollToPositionWithOffset(lastPosition + 1, recyclerHeight - lastChildHeight);
            }
        }
    }


}
