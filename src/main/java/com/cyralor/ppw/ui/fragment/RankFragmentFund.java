/*
 * Shows a paged, filterable fund ranking list and can jump to one chosen fund's place in it.
 * RankFundHelper does the loading and reports back through the RankFundView callbacks, which fill
 * RankFundAdapter and switch the no-data and data layouts. Pull-to-refresh and load-more take one
 * of two paths, set by isLocating. Normally they reload or append pages. After a fund is picked on
 * the search screen, they prepend or append pages around that fund instead. Confirming the filter
 * panel clears locating mode, pushes the new filter values into the helper and refreshes.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RankFundBean;
import com.cyralor.ppw.common.Const;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.DataVisibleEvent;
import com.cyralor.ppw.event.LoginStateChangeEvent;
import com.cyralor.ppw.event.NeedPopFilterWindowEvent;
import com.cyralor.ppw.event.RankLocationRequstEvent;
import com.cyralor.ppw.interf.OnTouchScrollChangeListener;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RankLocationSearchActivity;
import com.cyralor.ppw.ui.adapter.RankFundAdapter;
import com.cyralor.ppw.ui.helper.RankFundHelper;
import com.cyralor.ppw.ui.helper.RankFundView;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RankFilterLayoutView;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 排名——基金
 */
public class RankFragmentFund extends BaseFragment implements RankFundView, OnRefreshCallback {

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
    @BindView(R.id.layout_location)
    View mLayoutLocation;
    @BindView(R.id.rankMethod)
    TextView mRankMethod;

    private RefreshableRecyclerView recyclerView;
    private RankFundAdapter adapter;
    private RankFundHelper helper;
    /**
     * True once a location request has started a position load; only onConfirm resets it, so until
     * the filters change the refresh gestures page around the located fund.
     */
    private boolean isLocating = false;
    /**
     * Fund id matched against each loaded row in showPosition to find the row to select and
     * centre.
     */
    private String locatedFundId;
    /**
     * Starts at -1; onConfirm reloads it from the helper's filters before comparing, then stores
     * the newly chosen method.
     */
    private int lastSortType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank_fund;
    }

    @Override
    protected void initViews() {
        // The view-state and filter listener are set before the first load, so the helper's
        // callbacks find the views ready.
        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);
        mFilterView.setListener(0, filterChangeListener);
        mRefreshLayout.setTagForFrom(getClass().getName());
        mRefreshLayout.setOnRefreshCallback(this);
        mRefreshLayout.setOnTouchScrollChangeListener(new OnTouchScrollChangeListener() {
            @Override
            public void onTouchScrollChange(float dy, boolean isTouching) {
                // Only finger-driven movement counts. An upward drag (dy < 0) hides the title and
                // location bar, and a downward drag shows them again. The visibility check skips
                // calls that would change nothing.
                if (isTouching) {
                    if (dy < 0) {
                        if (mLayoutContentTitle != null && mLayoutContentTitle.getVisibility() != View.GONE) {
                            mLayoutContentTitle.setVisibility(View.GONE);
                            mLayoutLocation.setVisibility(View.GONE);
                        }
                    } else if (dy > 0) {
                        if (mLayoutContentTitle != null && mLayoutContentTitle.getVisibility() != View.VISIBLE) {
                            mLayoutContentTitle.setVisibility(View.VISIBLE);
                            mLayoutLocation.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        // 实例化数据列表
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(manager);
        adapter = new RankFundAdapter((BaseActivity) getActivity());
        recyclerView.setAdapter(adapter);

        // Created last, after the adapter is attached, because refresh() ends in callbacks such as
        // showRanking that use the adapter and recycler view.
        helper = new RankFundHelper(this);
        helper.refresh();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (isRemoving() || isDetached()) {
            return;
        }
        // While locating, the list is a window around the located fund, so pulling down fetches
        // the page before it rather than reloading from the top.
        if (isLocating) {
            helper.loadPreviousPage();
        } else {
            helper.reload();
        }
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (isRemoving() || isDetached()) {
            return;
        }
        // While locating, loading more asks for the page after the current window instead of
        // continuing the plain ranking.
        if (isLocating) {
            helper.loadNextPage();
        } else {
            helper.loadMore();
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
    public void showRankingError(boolean empty, String errMsg) {
        if (isRemoving() || isDetached()) {
            return;
        }
        dismissLoadingDialog();
        // The error layout with a retry listener is shown only when nothing has been loaded. If
        // rows already exist, they stay on screen and only the toast reports the error.
        if (empty) {
            ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helper.refresh();
                }
            });
        }
        // 不管是下拉刷新还是上拉加载更多，都关闭
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(errMsg)) {
            UiUtil.showToast(errMsg);
        }
    }

    @Override
    public void showRanking(RankFundBean bean) {
        if (isRemoving() || isDetached()) {
            return;
        }
        // Runs before the list is filled, so the adapter's income-or-ratio mode is set when
        // replaceData binds the new rows.
        updateRankMethod(); // 更新排序方式
        mRefreshLayout.finishRefresh();
        ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);
        List<RankFundBean.ListEntity> list = bean.getList();
        if (list != null && list.size() != 0) {
            adapter.replaceData(list);
            // Passing -1 and null clears any selection left over from an earlier location jump.
            adapter.selectFund(-1, null);
            recyclerView.c(0);
            // 若正在显示Loading（筛选触发），则隐藏并提示筛选结果
            if (loadingDialog != null && loadingDialog.isShowing()) {
                dismissLoadingDialog();
                UiUtil.showToastWithDuration(StringUtil.format("共筛选出%s只基金", bean.getRows()), Gravity.CENTER);
            }
        } else {
            // An empty result replaces the layout with the no-data hint only when the list is
            // already empty or a filter load is pending. An empty pull-refresh over existing rows
            // keeps those rows.
            if (adapter.getItemCount() == 0 || (loadingDialog != null && loadingDialog.isShowing())) {
                dismissLoadingDialog();
                String hint = "当前条件下没有数据哦~\n更改筛选条件试试";
                ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData, hint);
            }
        }
    }

    @Override
    public void appendRanking(RankFundBean bean) {
        if (isRemoving() || isDetached()) {
            return;
        }
        // Only the load-more indicator is finished here, since this callback answers loadMore
        // alone.
        mRefreshLayout.finishLoadMore();
        List<RankFundBean.ListEntity> list = bean.getList();
        if (list != null && list.size() != 0) {
            adapter.loadMoreData(list);
            ViewUtil.scrollToLastItemBottom(recyclerView);
        } else {
            // An empty page means the end of the ranking, so the user is told there is no more
            // data and the list is left as it is.
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        }
    }

    @Override
    public void showLoadError(boolean empty, String errMsg) {
        if (isRemoving() || isDetached()) {
            return;
        }
        dismissLoadingDialog();
        if (empty) {
            // Unlike showRankingError, no retry listener is attached here, and the state passed
            // differs.
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData);
        }
        // 不管是下拉刷新还是上拉加载更多，都关闭
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(errMsg)) {
            UiUtil.showToast(errMsg);
        }
    }

    @Override
    public void showPosition(RankFundBean bean) {
        if (isRemoving() || isDetached()) {
            return;
        }
        updateRankMethod();
        ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);
        List<RankFundBean.ListEntity> list = bean.getList();
        if (list != null && list.size() != 0) {
            // The located page replaces the whole list; then a linear search finds the located
            // fund's row.
            adapter.resetData(list);
            int index = -1;
            for (int i = 0; i < adapter.getItemCount(); ++i) {
                RankFundBean.ListEntity entity = adapter.getItem(i);
                if (entity.getFund_id().equals(locatedFundId)) {
                    index = i;
                    break;
                }
            }
            // If the fund is not in the returned page, the list is still replaced but nothing is
            // selected or scrolled to.
            if (index != -1) {
                adapter.selectFund(index, locatedFundId);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager != null) {
                    // The offset is half the list height, so the selected row lands near the
                    // middle. For example, index 40 in a 1200-pixel list is placed 600 pixels from
                    // the top.
                    manager.b(index, recyclerView.getHeight() / 2); // 加载居中
                } else {
                    recyclerView.a(index);
                }
            }
            // The dialog is dismissed on both branches because loadPosition is started from a
            // location event that does not go through showRanking.
            dismissLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showPreviousPage(RankFundBean bean) {
        if (isRemoving() || isDetached()) {
            return;
        }
        mRefreshLayout.finishRefresh();
        // A null page ends the refresh but changes nothing; unlike showNextPage, this method reads
        // bean only after this check.
        if (bean == null) {
            return;
        }
        List<RankFundBean.ListEntity> list = bean.getList();
        if (list != null && list.size() != 0) {
            adapter.prependData(list);
            // After prepending, the index of the last new row is the old first row minus one, so
            // the view stays near where the user was. For example, with 20 new rows, the target is
            // index 19.
            recyclerView.c(list.size() - 1); // 定位到新插入数据的最后一项
        }
    }

    @Override
    public void showNextPage(RankFundBean bean) {
        if (isRemoving() || isDetached()) {
            return;
        }
        mRefreshLayout.finishLoadMore();
        List<RankFundBean.ListEntity> list = bean.getList();
        // Empty results while locating mean the end of the ranking, reported the same way as in
        // appendRanking.
        if (list != null && list.size() != 0) {
            adapter.appendData(list);
            ViewUtil.scrollToLastItemBottom(recyclerView);
        } else {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        }
    }

    /**
     * 点击定位
     */
    @OnClick({R.id.layout_location})
    public void onClickForLocation(View view) {
        switch (view.getId()) {
            case R.id.layout_location: {
                // 搜索定位
                Intent intent = new Intent(getActivity(), RankLocationSearchActivity.class);
                // The current filter values go to the search screen, so the fund search runs under
                // the same conditions as the ranking shown here.
                intent.putIntegerArrayListExtra("key_intent_jump_data", helper.getFilters());
                intent.putExtra("key_intent_jump_path", RankLocationSearchActivity.TYPE_FUND);
                startActivity(intent);
                StatisticsManager.logEvent("RankFundLocation");
                TrackManager.logEvent(Track.trackCode10035);
            }
            break;

        }
    }

    /**
     * 接收点击搜索界面事件
     */
    @Subscribe
    public void onEventWhenLocation(RankLocationRequstEvent result) {
        if (isRemoving() || isDetached()) {
            return;
        }
        // Only path 0 is handled here; events with other path values are ignored.
        if (result.path == 0) { // 配合基金排名
            locatedFundId = result.fundId;
            // An empty id stops before any helper call, so isLocating and the list stay as they
            // were.
            if (TextUtils.isEmpty(locatedFundId)) {
                return;
            }
            helper.setFundId(locatedFundId);
            helper.loadPosition();
            // Set after loadPosition is requested; from then on, refresh gestures page around this
            // fund.
            isLocating = true;
        }
    }

    /**
     * 更新排序方式
     */
    private void updateRankMethod() {
        // The helper is nulled in onDestroy, and the views and adapter exist only after initViews,
        // so a late callback returns here instead of failing.
        if (helper == null || mRankMethod == null || adapter == null) {
            return;
        }
        // Position 2 of the helper's filter list holds the sort method. The first entry of
        // FUND_METHOD_VALUES selects the profit label and income columns; any other value selects
        // the other label.
        int rankType = helper.getFilters().get(2);
        boolean income = (rankType == Const.FUND_METHOD_VALUES.get(0));
        mRankMethod.setText(income ? R.string.rank_profit : R.string.rank_sharp);
        adapter.setShowIncome(income); // 更新列表显示
    }

    /**
     * 筛选监听器
     */
    private RankFilterLayoutView.OnChangeListener filterChangeListener = new RankFilterLayoutView.OnChangeListener() {

        @Override
        public void onShowChange(boolean isShow) {
            if (isRemoving() || isDetached()) {
                return;
            }
            // The mask follows the popup's visibility, covering the list while the filter panel is
            // open.
            mLayoutMask.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                TrackManager.logEvent(Track.trackCode10033);
            }
        }

        @Override
        public void onConfirm(List<Integer> checkIndex) {
            if (isRemoving() || isDetached()) {
                return;
            }
            // A new filter ends locating mode, so later refresh gestures go back to reload and
            // loadMore.
            isLocating = false;
            showLoadingDialog();
            // 筛选选项
            int policy = Const.FUND_POLICY_VALUES.get(checkIndex.get(0));
            int period = Const.FUND_PERIOD_VALUES.get(checkIndex.get(1));
            int method = Const.FUND_METHOD_VALUES.get(checkIndex.get(2));
            int type = Const.FUND_TYPE_VALUES.get(checkIndex.get(3));
            int company = Const.FUND_COMPANY_VALUES.get(checkIndex.get(4));
            int city = Const.FUND_CITY_VALUES.get(checkIndex.get(5));
            int level = Const.FUND_LEVEL_VALUES.get(checkIndex.get(6));
            int fan = Const.FUND_FAN_VALUES.get(checkIndex.get(7));

            // The sort method in use before this confirmation, read from the helper before
            // setFilters overwrites it.
            lastSortType = (int) helper.getFilters().get(2);
            // 切换排序方式时，同步更新“时间分类”的筛选项
            if (lastSortType != -1 && lastSortType != method) {
                int selectType = 3;
                if (method == 1) {
                    selectType = 0;
                }
                if (mFilterView.selectOption(1, selectType)) {
                    period = Const.FUND_PERIOD_VALUES.get(selectType);
                }
            }
            helper.setFilters(policy, period, method, type, company, city, level, fan);
            helper.refresh();
            lastSortType = method; // 记录最近一次的排序方式

            // 统计
            String policyArg = Const.FUND_POLICY_LABELS.get(checkIndex.get(0));
            String periodArg = Const.FUND_PERIOD_LABELS.get(checkIndex.get(1));
            String methodArg = Const.FUND_METHOD_LABELS.get(checkIndex.get(2));
            String typeArg = Const.FUND_TYPE_LABELS.get(checkIndex.get(3));
            String companyArg = Const.FUND_COMPANY_LABELS.get(checkIndex.get(4));
            String cityArg = Const.FUND_CITY_LABELS.get(checkIndex.get(5));
            String levelArg = Const.FUND_LEVEL_LABELS.get(checkIndex.get(6));
            String fanArg = Const.FUND_FAN_LABELS.get(checkIndex.get(7));
            Map<String, String> args = new LinkedHashMap<>();
            args.put("Policy", policyArg);
            args.put("Period", periodArg);
            args.put("Method", methodArg);
            args.put("Type", typeArg);
            args.put("Company", companyArg);
            args.put("City", cityArg);
            args.put("Level", levelArg);
            args.put("Fan", fanArg);
            StatisticsManager.logEvent("RankFundSureFilters", args);
            TrackManager.logEvent(Track.trackCode10034);
        }
    };

    // 控制是否要弹出筛选窗口
    @Subscribe
    public void onEventOfNeedPopFilterWindow(NeedPopFilterWindowEvent event) {
        // Only requests for position 0 open this panel. The null check covers events that arrive
        // before the views are bound.
        if (event.position == 0 && event.popup && mFilterView != null) {
            mFilterView.showFilterPopup();
        }
    }

    /**
     * 登录状态变更：刷新列表按钮状态
     */
    @Subscribe
    public void onEventWhenLoginStateChange(LoginStateChangeEvent event) {
        if (isRemoving() || isDetached()) {
            return;
        }
        // The list rows hold buttons whose state depends on login, so the adapter redraws them
        // without reloading data.
        adapter.updateUserStatus();
    }

    /**
     * 风险测评状态变更：刷新列表按钮状态
     */
    @Subscribe
    public void onEventWhenRiskTestChange(DataVisibleEvent event) {
        if (isRemoving() || isDetached()) {
            return;
        }
        adapter.updateUserStatus();
    }

    @Override
    public void onDestroy() {
        // The helper is destroyed and nulled before super.onDestroy; callbacks and
        // updateRankMethod check for a removed fragment or a null helper.
        if (helper != null) {
            helper.destroy();
            helper = null;
        }
        super.onDestroy();
    }
}
