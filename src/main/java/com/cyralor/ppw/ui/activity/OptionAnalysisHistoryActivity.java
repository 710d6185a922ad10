/*
 * Shows the user's saved analysis groups as a paged list with pull-to-refresh and load-more. A
 * long press opens a popup that deletes one group, and a button leads to the create screen.
 * initHistoryViews wires the refresh layout, list and MyCombinationListPresenter, then calls
 * refresh. The presenter answers through showList, appendList or showError. Changes from outside
 * arrive as Otto events handled by the @Subscribe methods. The add-group button posts an
 * EmptyEvent that OnEventCreateGroup turns into opening OptionAnalysisCreateActivity.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.OptionAnalysisListBean;
import com.cyralor.ppw.event.EmptyEvent;
import com.cyralor.ppw.event.SelectEvent;
import com.cyralor.ppw.event.ViewPositionEvent2;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.OptionAnalysisAdapter;
import com.cyralor.ppw.ui.helper.MyCombinationListPresenter;
import com.cyralor.ppw.ui.helper.MyCombinationListView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.TouchCallbackRecyclerView;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.hintpopupwindow.ItemDeleteHintPop;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;
import com.squareup.otto.Subscribe;

import java.util.List;

// 期权分析-> 分组列表界面  --> 弹出窗，提示长按删除历史记录和，添加分组按钮
public class OptionAnalysisHistoryActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener,
        MyCombinationListView {

    private View emptyAnalysisLayout; // 如果期权分析列表为空，显示这个layout
    /**
     * noDataLayout and dataLayout are switched together through ViewUtils.showState, while
     * emptyAnalysisLayout is shown or hidden directly.
     */
    private View noDataLayout;

    /**
     * Hidden while the list scrolls upward and shown again on downward scroll.
     */
    private View contentTitleLayout;
    private View dataLayout;
    private SmartRefreshLayout refreshLayout;
    private TouchCallbackRecyclerView recyclerView;

    private MyCombinationListPresenter presenter;
    private OptionAnalysisAdapter adapter;
    /**
     * Created on the first long press and reused afterwards. Each long press replaces its
     * completion listener.
     */
    private ItemDeleteHintPop hintPopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_analysis_history;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(UiUtil.getString(R.string.op_analysis_history));
        initHistoryViews();
    }

    // 历史记录的相关view
    private void initHistoryViews() {
        emptyAnalysisLayout = findView(R.id.layoutEmptyAnalysis);
        noDataLayout = findView(R.id.layout_no_data);
        dataLayout = findView(R.id.layout_data);
        contentTitleLayout = findView(R.id.layoutContentTitle);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshlayout);
        recyclerView = (TouchCallbackRecyclerView) findView(R.id.recyclerView);

        // Pull-down calls onRefresh and reaching the end calls onLoadMore, because this activity
        // is registered as both listeners.
        refreshLayout.setRefreshHeader(new RefreshHeaderView(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OptionAnalysisAdapter(this);

        recyclerView.setScrollCallback(new TouchCallbackRecyclerView.ScrollCallback() {
            @Override
            public void onScroll(float percent) {
                // 向上滑动时隐藏列表标题
                if (contentTitleLayout != null
                        && (recyclerView == null || !ViewUtils.isLastItemVisible(recyclerView))) {
                    boolean isUp = percent < 0;
                    contentTitleLayout.setVisibility(isUp ? View.GONE : View.VISIBLE);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        presenter = new MyCombinationListPresenter(this);
        // Code 0 is the state shown during the first request. showList or showError replaces it.
        ViewUtils.showState(0, noDataLayout, dataLayout); // 请求网络
        presenter.refresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The presenter keeps the paging position. Its result comes back through appendList.
        presenter.loadNextPage();
    }

    //------------- Callback Start ------------

    @Override
    public void showError(String errMsg) {
        // The refresh indicator is stopped first. Unlike the create screen, the retry state
        // replaces the list even when items are already shown.
        refreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(errMsg)) {
            UiUtil.showToast(errMsg);
        }
        ViewUtils.showStateWithRetry(2, noDataLayout, dataLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refresh();
            }
        });
    }

    @Override
    public void showList(List<OptionAnalysisListBean.DataBean.ListBean> list) {
        refreshLayout.finishRefresh();
        // An empty first page hides both state layouts and shows the dedicated empty-analysis
        // layout instead of a showState code.
        if (list == null || list.size() == 0) {
            noDataLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.GONE);
            emptyAnalysisLayout.setVisibility(View.VISIBLE);
        } else {
            // A non-empty page hides the empty layout, replaces all items and scrolls back to the
            // top.
            emptyAnalysisLayout.setVisibility(View.GONE);
            adapter.setItems(list);
            ViewUtils.showState(3, noDataLayout, dataLayout);
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public void appendList(List<OptionAnalysisListBean.DataBean.ListBean> dataList) {
        refreshLayout.finishLoadMore();
        // An empty or null page appends nothing and calls setNoMoreData(true). A non-empty page is appended
        // without that call.
        if (dataList == null || dataList.size() == 0) {
            refreshLayout.setNoMoreData(true);
        } else {
            adapter.appendItems(dataList);
        }
    }

    //------------- Callback End ------------

    @Subscribe
    public void onEventWhenAnalysisListChange(SelectEvent event) {
        // index 0 switches to the empty layout, and checked asks for a fresh first page. This
        // handler is also called directly after a deletion, with the remaining item count.
        if (dataLayout != null) {
            if (event.index == 0) {
                dataLayout.setVisibility(View.GONE);
                emptyAnalysisLayout.setVisibility(View.VISIBLE);
            }
            if (event.checked) {
                presenter.refresh();
            }
        }
    }

    @Subscribe
    public void onEventWhenListItemLongClick(ViewPositionEvent2 event) {
        // Events without a list position or an anchor view cannot place the popup, so they are
        // ignored.
        if (event.position == -1 || event.view == null) {
            return;
        }
        if (adapter == null || adapter.getItem(event.position) == null) {
            return;
        }
        // The position and item are captured at long-press time. The nested callbacks use them
        // even though they finish later.
        final int position = event.position;
        final OptionAnalysisListBean.DataBean.ListBean item = adapter.getItem(position);
        if (hintPopup == null) {
            hintPopup = new ItemDeleteHintPop();
        }
        hintPopup.setOnCompletedListener(new CompletionCallback() {
            @Override
            public void onCompleted(boolean success) {
                // 删除历史记录
                showLoading();
                // The group is deleted on the server by its combination id. On failure only the
                // loading indicator is hidden and the list stays unchanged.
                EasyActionManager.cancelMyCombination(item.getCombination_id(), new CompletionCallback() {
                    @Override
                    public void onCompleted(boolean success) {
                        hideLoading();
                        if (success) {
                            DialogHelper.showActionDialog("删除成功", null);
                            // After removing the row, the remaining count is passed on. For
                            // example, deleting the only group gives count 0, so the empty layout
                            // appears.
                            adapter.removeItem(position);
                            onEventWhenAnalysisListChange(new SelectEvent(adapter.getItemCount()));
                        }
                    }
                });
            }
        });
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 需要获得正在显示第一个item的位置和最后一个item的位置
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // The first and last visible rows get an upward arrow with anchor mode 2. Any other row
        // gets a downward arrow with mode 1.
        if (position == firstPosition || position == lastPosition) {
            hintPopup
                    .setArrowUp(true)
                    .showAsAnchored(event.view, 2, 0);
        } else {
            hintPopup.setArrowUp(false)
                    .showAsAnchored(event.view, 1, 0);
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.btn_add_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.btn_add_group:
                // Rather than opening the create screen here, the click posts an event.
                // OnEventCreateGroup handles that event type.
                EventManager.post(new EmptyEvent());
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // combinationList is logged as a page view on resume. The matching page-out is logged on
        // pause.
        TrackManager.addEvent(AppRoutes.combinationList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.combinationList);
    }

    @Override
    protected void onDestroy() {
        // presenter exists only after initHistoryViews ran. Its onDestroy runs before the
        // superclass teardown.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Subscribe
    public void OnEventCreateGroup(EmptyEvent event) {
        // A non-null event logs code109005 and then opens the create screen.
        if (event != null) {
            TrackManager.addEvent(AppRoutes.code109005);
            openActivity(OptionAnalysisCreateActivity.class);
        }
    }
}
