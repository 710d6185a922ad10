/*
 * Shows a pageable ranking of fund managers and lets the user filter it or jump to one manager's
 * place in it. RankManagerHelper does the loading and reports back through the RankManagerView
 * methods here, each of which first ignores calls once the fragment is being removed or is
 * detached. The locationSearching flag picks the paging mode: plain ranking pages, or pages before
 * and after a located manager, with managerId naming the row to highlight. Filter changes,
 * pull-to-refresh, load-more and Otto events (location, login, risk test) are the entry points;
 * helper is released in onDestroy.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RankManagerBean;
import com.cyralor.ppw.common.Const;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.DataVisibleEvent;
import com.cyralor.ppw.event.LoginStateChangeEvent;
import com.cyralor.ppw.event.RankLocationRequstEvent;
import com.cyralor.ppw.interf.OnTouchScrollChangeListener;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RankLocationSearchActivity;
import com.cyralor.ppw.ui.adapter.RankManagerAdapter;
import com.cyralor.ppw.ui.helper.RankManagerHelper;
import com.cyralor.ppw.ui.helper.RankManagerView;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each callback from the helper stops the refresh or load-more spinner it belongs to, so the
 * refresh layout is not left spinning after a load ends.
 */
public class RankFragmentManager extends BaseFragment implements RankManagerView, OnRefreshCallback {

    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_mask)
    View mLayoutMask;
    @BindView(R.id.filterView)
    RankFilterLayoutView mFilterView;
    @BindView(R.id.layoutContentTitle)
    View mLayoutContentTitle;

    /**
     * Built in initView and nulled in onDestroy, so the other callbacks rely on running between
     * those two points.
     */
    private RankManagerHelper helper;
    /**
     * Taken from the refresh layout's child view, so that layout must wrap a
     * RefreshableRecyclerView or the cast fails.
     */
    private RefreshableRecyclerView recyclerView;
    private RankManagerAdapter adapter;
    /**
     * 基金经理页面，是否处于定位状态
     */
    private boolean locationSearching = false;
    /**
     * 当前定位的经理ID，在显示定位的结果的时候，需要通过该id高亮显示
     */
    private String managerId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_manager;
    }

    @Override
    protected void initView() {
        // Sets the view state before any data arrives; helper.refreshRankings at the end of this
        // method starts the first load.
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);
        mFilterView.setup(RankFilterLayoutView.TYPE_MANAGER,filterChangeListener);
        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);
        mRefreshLayout.setOnTouchScrollChangeListener(new OnTouchScrollChangeListener() {
            @Override
            public void onScrollChanged(float diff, boolean touch) {
                // Reacts only while a finger is on the list: a negative diff hides the content
                // title, a positive one shows it, and zero leaves it as it is; the visibility
                // checks avoid setting a state the view already has.
                if(touch){
                    //如果手指一直滑动着
                    if(diff < 0){
                        if(mLayoutContentTitle != null && mLayoutContentTitle.getVisibility() != View.GONE){
                            mLayoutContentTitle.setVisibility(View.GONE);
                        }
                    }else if (diff > 0){
                        if(mLayoutContentTitle != null && mLayoutContentTitle.getVisibility() != View.VISIBLE){
                            mLayoutContentTitle.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RankManagerAdapter((BaseActivity) getActivity());
        recyclerView.setAdapter(adapter);

        helper = new RankManagerHelper(this);
        // The helper is created with this fragment as its view, so its results come back through
        // showRankings, showRankingsError and the other RankManagerView methods below.
        helper.refreshRankings();
    }

    private RankFilterLayoutView.OnChangeListener filterChangeListener = new RankFilterLayoutView.OnChangeListener() {
        @Override
        public void onFilterChanged(List<Integer> filterValue) {

            if (isRemoving() || isDetached()) {
                return;
            }
            // A new filter leaves location mode, so later refresh and load-more calls page the
            // plain ranking again.
            locationSearching = false;
            showLoadingDialog();

            // The two selected indexes pick both the value sent to the helper and the display name
            // logged below, from matching lists; e.g. filterValue [2, 1] uses entry 2 of the
            // background lists and entry 1 of the work-life lists. The list must hold at least two
            // indexes.
            int bgValue = Const.MANAGER_FILTER_BG_VALUES.get(filterValue.get(0));
            int workLifeValue = Const.MANAGER_FILTER_WORKLIFE_VALUES.get(filterValue.get(1));

            helper.setFilter(bgValue,workLifeValue);
            helper.refreshRankings();

            String bgName = Const.MANAGER_FILTER_BG_OPTIONS.get(filterValue.get(0));
            String workLifeName = Const.MANAGER_FILTER_WORKLIFE_OPTIONS.get(filterValue.get(1));

            Map<String,String> map = new HashMap<>();
            map.put("Background",bgName);
            map.put("WorkLife",workLifeName);
            StatisticsManager.onEventWithParams("RankManagerSureFilters",map);
            TrackManager.logEvent(Track.trackCode10037);
        }

        @Override
        public void onFilterOpenChanged(boolean open) {
            if (isRemoving() || isDetached()) {
                return;
            }
            // The mask covers the list while the filter panel is open; only the opening is logged.
            mLayoutMask.setVisibility(open ? View.VISIBLE : View.GONE);
            if(open){
                StatisticsManager.onEvent("RankManagerOpenFilter");
                TrackManager.logEvent(Track.trackCode10036);
            }
        }
    };

    @Override
    public void onRefresh(RefreshLayout view) {
        if (isRemoving() || isDetached()) return;
        // In location mode a pull loads the page before the located one; otherwise the helper
        // switches the ranking.
        if (locationSearching) {
            helper.loadPreviousPage();
        } else {
            helper.switchRankings();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout view) {
        if (isRemoving() || isDetached()) return;
        if (locationSearching) {
            helper.loadLaterPage();
        } else {
            helper.loadNextRankings();
        }
    }

    @Override
    public void showLoading() {
        if (isRemoving() || isDetached()) {
            return;
        }
        showLoadingDialog();
    }

    @Override
    public void showRankingsError(boolean firstError, String msg) {
        if (isRemoving() || isDetached()) {
            return;
        }
        dismissLoadingDialog();
        // Only an error on the first load replaces the list with state 2, whose click listener
        // retries the whole load; later errors keep the rows already shown and just toast the
        // message, if one is given.
        if (firstError) {
            ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.refreshRankings();
                }
            });
        }
        mRefreshLayout.stopRefresh();
        mRefreshLayout.stopLoadMore();
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
    }

    @Override
    public void showRankings(RankManagerBean data) {
        if (isRemoving() || isDetached()) {
            return;
        }
        mRefreshLayout.stopRefresh();
        ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);
        List<RankManagerBean.ListEntity> dataList = data.getList();
        if (dataList == null || dataList.size() == 0) {
            // An empty result turns into the no-data message only if the list is still empty or a
            // loading dialog is up (filter change or showLoading); an empty pull-to-refresh over
            // existing rows leaves them in place.
            if (adapter.getItemCount() == 0 || (loadingDialog != null && loadingDialog.isShowing())) {
                dismissLoadingDialog();
                ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData, "当前条件下没有数据哦~\n更改筛选条件试试");
            }
            return;
        }
        adapter.setItems(dataList);
        recyclerView.smoothScrollToPosition(0);

        // The row count toast appears only when this load came with a loading dialog, so a plain
        // pull-to-refresh shows no count.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoadingDialog();
            UiUtil.showToastWithDuration(StringUtil.format("共筛选出%s位经理", data.getRows()), Gravity.CENTER);
        }
    }

    @Override
    public void appendRankings(RankManagerBean data) {
        if (isRemoving() || isDetached()) {
            return;
        }
        mRefreshLayout.stopLoadMore();
        List<RankManagerBean.ListEntity> dataList = data.getList();
        if (dataList == null || dataList.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            return;
        }
        adapter.appendItems(dataList);
        // Brings the first new row into view at the bottom edge; e.g. with a list 1000 px high,
        // last visible row 9 and rows 100 px high, row 10 is placed 900 px from the top. If row
        // 9's view is missing the offset is the full height.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            int lastFocusPosition = linearLayoutManager.findLastVisibleItemPosition();
            View lastFocusView = linearLayoutManager.findViewByPosition(lastFocusPosition);
            int itemHeight = 0;
            if (lastFocusView != null) {
                itemHeight = lastFocusView.getHeight();
            }
            int recyclerViewHeight = recyclerView.getHeight();
            linearLayoutManager.scrollToPositionWithOffset(lastFocusPosition + 1,
                    recyclerViewHeight - itemHeight);
        }
    }

    @Override
    public void showLoadError(boolean firstError, String msg) {
        if (isRemoving() || isDetached()) {
            return;
        }
        dismissLoadingDialog();
        if (firstError) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData);
        }
        mRefreshLayout.stopRefresh();
        mRefreshLayout.stopLoadMore();
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
    }

    @Override
    public void showPosition(RankManagerBean data) {
        if (isRemoving() || isDetached()) {
            return;
        }
        // Unlike showRankings this does not stop the refresh spinner, because it answers
        // helper.loadPosition rather than a pull.
        ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);
        List<RankManagerBean.ListEntity> dataList = data.getList();
        if (dataList == null || dataList.size() == 0) {
            dismissLoadingDialog();
            return;
        }
        // Rows are matched on managerId, the id saved by onEventWhenLocation. If the manager is
        // not in the returned page, the method dismisses the loading dialog and returns.
        adapter.replaceItems(dataList);
        int selectedPosition = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getManager_id().equals(managerId)) {
                selectedPosition = i;
                break;
            }
        }
        if (selectedPosition == -1) {
            dismissLoadingDialog();
            return;
        }
        recyclerView.smoothScrollToPosition(selectedPosition + 5);
        adapter.setSelectedManager(selectedPosition, managerId);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            // Puts the located row's top at half the list height, e.g. 600 px down in a list 1200
            // px high; without a linear layout manager it just scrolls the row into view.
            linearLayoutManager.scrollToPositionWithOffset(selectedPosition,
                    recyclerView.getHeight() / 2);
        } else {
            recyclerView.scrollToPosition(selectedPosition);
        }
        dismissLoadingDialog();
    }

    @Override
    public void appendPreviousRankings(RankManagerBean data) {
        if (isRemoving() || isDetached()) {
            return;
        }
        mRefreshLayout.stopRefresh();
        // This is the only append callback that accepts a null bean.
        if (data == null) {
            return;
        }
        List<RankManagerBean.ListEntity> dataList = data.getList();
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // Scrolls to the last row of the prepended page, e.g. index 19 after prepending 20 rows,
        // which sits just above the row that was first before.
        adapter.prependItems(dataList);
        recyclerView.smoothScrollToPosition(dataList.size() - 1);
    }

    @Override
    public void appendLaterRankings(RankManagerBean data) {
        if (isRemoving() || isDetached()) {
            return;
        }
        mRefreshLayout.stopLoadMore();
        List<RankManagerBean.ListEntity> dataList = data.getList();
        if (dataList == null || dataList.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            return;
        }
        // Same bottom-edge scroll as appendRankings, but the rows are added through addMoreItems
        // for the located-page list.
        adapter.addMoreItems(dataList);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            int lastFocusPosition = linearLayoutManager.findLastVisibleItemPosition();
            View lastFocusView = linearLayoutManager.findViewByPosition(lastFocusPosition);
            int itemHeight = 0;
            if (lastFocusView != null) {
                itemHeight = lastFocusView.getHeight();
            }
            int recyclerViewHeight = recyclerView.getHeight();
            linearLayoutManager.scrollToPositionWithOffset(lastFocusPosition + 1,
                    recyclerViewHeight - itemHeight);
        }
    }

    @OnClick({R.id.layout_location})
    public void onClickForLocation(View view) {
        switch (view.getId()) {
            case R.id.layout_location:
                final Intent intent = new Intent(getActivity(), RankLocationSearchActivity.class);
                // Hands the current filter selection and the manager type to the search screen.
                intent.putIntegerArrayListExtra("key_intent_jump_data", helper.getFilterSelection());
                intent.putExtra("key_intent_jump_path", RankLocationSearchActivity.TYPE_MANAGER);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onEventWhenLocation(RankLocationRequstEvent requestEvent) {
        if (isRemoving() || isDetached()) {
            return;
        }
        // Only events of type 1 are handled here. managerId is overwritten even when the new id is
        // empty, but only a non-empty id starts a location load and switches on location mode.
        if (requestEvent.type == 1) {
            managerId = requestEvent.id;
            if (!TextUtils.isEmpty(managerId)) {
                helper.setFundId(managerId);
                helper.loadPosition();
                locationSearching = true;
            }
        }
    }

    @Subscribe
    public void onEventWhenLoginStateChange(LoginStateChangeEvent stateEvent) {
        if (isRemoving() || isDetached()) {
            return;
        }
        // Login state and risk test results both only change how rows are displayed, so the
        // adapter redraws its current items without a new load.
        adapter.refreshDisplayMode();
    }

    @Subscribe
    public void onEventWhenRiskTestChange(DataVisibleEvent riskEvent) {
        if (isRemoving() || isDetached()) {
            return;
        }
        adapter.refreshDisplayMode();
    }

    @Override
    public void onDestroy() {
        // The helper is destroyed and cleared before the base class's teardown runs.
        if (helper != null) {
            helper.destroy();
            helper = null;
        }
        super.onDestroy();
    }

}
