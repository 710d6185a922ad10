/*
 * Shows the signed-in user's analysis plans in a refreshable list and switches among four layouts:
 * a logged-out prompt, an empty-plans prompt, a no-data/error view and the data list.
 * refreshLoginState is the hub. It chooses the layout from the stored login info and, when a user
 * is logged in, asks OptionAnalysisListHelper to refresh. Login, plan-list and followed-fund bus
 * events all route through it. Helper results come back through showList, appendList or showError.
 * A long press opens a delete popup that cancels the combination remotely and removes the row. The
 * create buttons open the create screen only once two or more funds are counted.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.OptionAnalysisListBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.LoginStateChangeEvent;
import com.cyralor.ppw.event.OptionAnalysisListChangeEvent;
import com.cyralor.ppw.event.OptionAnalysisListItemLongClickEvent;
import com.cyralor.ppw.event.OptionFundListChangeEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.OptionAnalysisCreateActivity;
import com.cyralor.ppw.ui.adapter.OptionAnalysisAdapter;
import com.cyralor.ppw.ui.helper.OptionAnalysisListHelper;
import com.cyralor.ppw.ui.helper.OptionAnalysisListView;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.Util;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.hintpopupwindow.ItemDeleteHintPop;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

// 方案列表
public class OptionFragmentAnalysis extends BaseFragment
        implements OptionAnalysisListView, OnRefreshCallback {

    private View unloginLayout; // 未登录提示布局
    private View emptyAnalysisLayout; // 分析建议为空布局
    private View noDataLayout; // 无数据布局
    private View dataLayout; // 有数据布局

    /**
     * Found by id in initRefreshList rather than bound by annotation.
     */
    private RefreshLayout refreshLayout;
    private RefreshableRecyclerView recyclerView;
    private OptionAnalysisListHelper listHelper;
    private OptionAnalysisAdapter adapter;
    /**
     * Created lazily on the first long press and reused; its callback is replaced on each press.
     */
    private ItemDeleteHintPop deleteHintPop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_option_analysis;
    }

    @Override
    protected void initViews() {
        // Order matters: refreshLoginState uses the layouts and the helper that initRefreshList
        // sets up.
        initRefreshList();
        refreshLoginState();
    }

    private void initRefreshList() {
        unloginLayout = findView(R.id.layoutUnlogin);
        emptyAnalysisLayout = findView(R.id.layoutEmptyAnalysis);
        noDataLayout = findView(R.id.layout_no_data);
        dataLayout = findView(R.id.layout_data);

        refreshLayout = (RefreshLayout) findView(R.id.refreshlayout);
        recyclerView = (RefreshableRecyclerView) refreshLayout.getChildView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setTagForFrom(getClass().getName());
        refreshLayout.setOnRefreshCallback(this);
        // The adapter needs a BaseActivity, so hosting this fragment in any other activity type
        // throws ClassCastException here.
        adapter = new OptionAnalysisAdapter((BaseActivity) getActivity());
        recyclerView.setAdapter(adapter);
        listHelper = new OptionAnalysisListHelper(this);
    }

    // 当数据改变或用户还未登录时调用此方法
    private void refreshLoginState() {
        // Before initViews the views are null, so an early bus event falls through without doing
        // anything.
        if (unloginLayout != null) {
            // Null stored login info means logged out, and then only the prompt is shown and no
            // load starts.
            boolean notLoggedIn = Util.loadLoginUserInfo() == null;
            unloginLayout.setVisibility(notLoggedIn ? View.VISIBLE : View.GONE);
            // The data and empty-plan layouts are hidden first so that a later result decides
            // which one reappears.
            dataLayout.setVisibility(View.GONE);
            emptyAnalysisLayout.setVisibility(View.GONE);

            if (!notLoggedIn) {
                ViewUtil.setViewState(0, noDataLayout, dataLayout);
                // The refresh result arrives later in showList or showError.
                listHelper.refresh();
            }
        }
    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
        // 如果第一次加载就出现加载网络错误并且数据为空，直接显示无网络
        if (listHelper.getPage() == 1 && adapter.a() == 0) {
            // The error view with a retry replaces the list only when page 1 fails and adapter.a()
            // is 0; other failures just toast and keep the current rows.
            ViewUtil.setViewStateWithRetry(2, noDataLayout, dataLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listHelper.refresh();
                }
            });
        }
    }

    @Override
    public void showList(List<OptionAnalysisListBean.ListBean> list) {
        refreshLayout.finishRefresh();

        // An empty result hides both the data and no-data views and shows the empty-plans layout,
        // without updating the adapter.
        if (list == null || list.size() == 0) {
            noDataLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.GONE);
            emptyAnalysisLayout.setVisibility(View.VISIBLE);
        } else {
            emptyAnalysisLayout.setVisibility(View.GONE);
            adapter.updateList(list);
            // A non-empty result is shown from the top after the layout switches to the data
            // state.
            ViewUtil.setViewState(3, noDataLayout, dataLayout);
            ViewUtil.scrollToTop(recyclerView);
        }
    }

    @Override
    public void appendList(List<OptionAnalysisListBean.ListBean> list) {
        refreshLayout.finishLoadMore();
        if (list == null || list.size() == 0) {
            UiUtil.showToast("没有更多数据了");
        } else {
            // Builds one list from the adapter's current rows, cast back to ListBean, plus the new
            // page, and hands the whole list to updateList.
            List<OptionAnalysisListBean.ListBean> merged = new ArrayList<>();
            for (int i = 0; i < adapter.a(); i++) {
                merged.add((OptionAnalysisListBean.ListBean) adapter.getItem(i));
            }
            merged.addAll(list);
            adapter.updateList(merged);
            // Moves the view so the bottom of the previous last row stays in sight.
            ViewUtil.scrollToLastItemBottom(recyclerView);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        listHelper.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listHelper.loadNextPage();
    }

    // 登录状态变化
    @Subscribe
    public void onEventWhenLoginStateChange(LoginStateChangeEvent event) {
        refreshLoginState();
    }

    // 方案数量变化
    @Subscribe
    public void onEventWhenAnalysisListChange(OptionAnalysisListChangeEvent event) {
        // A null dataLayout means the views are not built yet, so the event is ignored.
        if (dataLayout != null) {
            if (event.changed) {
                refreshLoginState();
            }

            // Position 0 swaps in the empty-plans layout whether or not a reload was also
            // triggered.
            if (event.position == 0) {
                dataLayout.setVisibility(View.GONE);
                emptyAnalysisLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // 关注基金变化
    @Subscribe
    public void onEventWhenOptionFundListChange(OptionFundListChangeEvent event) {
        if (dataLayout == null) return;
        // Reloads when the funds changed, or when the event position is below the helper's fund
        // count. Example: position 1 with 3 funds reloads, while position 5 does not.
        if (event.changed ||
                (listHelper != null && event.position < listHelper.getFundCount())) {
            refreshLoginState();
        }
    }

    // 长按列表item删除弹层
    @Subscribe
    public void onEventWhenListItemLongClick(OptionAnalysisListItemLongClickEvent event) {
        // Ignores presses with no position, no anchor view, no adapter or no row at that position.
        if (event.position == -1 || event.view == null || adapter == null
                || adapter.getItem(event.position) == null) {
            return;
        }

        // Final copies let the nested callbacks use this press's row after later presses have
        // changed the shared popup.
        final int position = event.position;
        final OptionAnalysisListBean.ListBean item = (OptionAnalysisListBean.ListBean) adapter.getItem(event.position);
        if (deleteHintPop == null) {
            deleteHintPop = new ItemDeleteHintPop();
        }

        deleteHintPop.setCallback(new IActionCallback() {
            @Override
            public void onResult(boolean deleteOrNot) {
                showLoading();
                // The combination id of the pressed row is sent to the remote cancel call while
                // the loading view is shown.
                EasyActionManager2.cancelCombination(item.getCombination_id(), new IActionCallback() {
                    @Override
                    public void onResult(boolean cancelOrNot) {
                        // Loading is hidden on both outcomes, but only a successful cancel shows
                        // the dialog and removes the row.
                        OptionFragmentAnalysis.this.hideLoading();
                        if (cancelOrNot) {
                            DialogHelper.showActionOkWithText("删除成功", null);
                            adapter.removeItem(position);
                            // Handled directly rather than through the bus, using adapter.a()
                            // after the removal, so a result of 0 brings up the empty-plans
                            // layout.
                            onEventWhenAnalysisListChange(new OptionAnalysisListChangeEvent(adapter.a()));
                        }
                    }
                });
            }
        });

        // Assumes the LinearLayoutManager set in initRefreshList is still attached.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // 检查位置是否在第一个item或最后一个item
        if (position == firstVisiblePosition || position == lastVisiblePosition) {
            deleteHintPop.setArrowUp(true).show(event.view, 2, 0);
        } else {
            deleteHintPop.setArrowUp(false).show(event.view, 1, 0);
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_addGroup1, R.id.btn_addGroup})
    public void onClickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                openActivity(LoginActivity.class);
                break;
            case R.id.btn_addGroup1:
            case R.id.btn_addGroup:
                StatisticsManager.onEvent("OptionCreateGroup");
                TrackManager.track(Track.trackCode13701);

                // Both the helper's fund count and this cached number, which defaults to 0, must
                // be at least 2. Example: 3 funds with a cached value of 1 still only shows the
                // hint toast.
                int createCache = SpUtil.getInt("key_option_fund_list_number", 0);
                if (listHelper == null || listHelper.getFundCount() < 2 || createCache < 2) {
                    UiUtil.showToastResource(R.string.opt_analysis_create_start_hint);
                } else {
                    openActivity(OptionAnalysisCreateActivity.class);
                    TrackManager.track(Track.trackCode13302);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before initViews ran.
        if (listHelper != null) {
            listHelper.destroy();
        }
        super.onDestroy();
    }
}
