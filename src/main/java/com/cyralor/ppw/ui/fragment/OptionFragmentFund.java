/*
 * Shows the logged-in user's favorite funds in a pull-to-refresh list, or a login prompt when no
 * user is logged in. OptionFundListHelper loads the pages and reports back through the
 * OptionFundListView methods (showList, appendList, showError). It also handles Otto events for
 * login changes, list changes and item long-presses. A long-press opens a delete popup, and each
 * delete goes through EasyActionManager2. The current row count is saved with SpUtil whenever the
 * list is set or changed. initViews must run before any handler can touch the views, which the
 * null guards enforce.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.OptionFundListBean;
import com.cyralor.ppw.event.LoginStateChangeEvent;
import com.cyralor.ppw.event.OptionFundListChangeEvent;
import com.cyralor.ppw.event.OptionFundListItemLongClickEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.SearchAllActivity;
import com.cyralor.ppw.ui.adapter.OptionFundAdapter;
import com.cyralor.ppw.ui.helper.OptionFundListHelper;
import com.cyralor.ppw.ui.helper.OptionFundListView;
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

import java.util.List;

/**
 * 功能: 自选界面-基金
 */

public class OptionFragmentFund extends BaseFragment implements OptionFundListView, OnRefreshCallback {

    private RefreshLayout refreshLayout;
    private RefreshableRecyclerView recyclerView;
    private OptionFundAdapter adapter;

    /**
     * Four content containers switched by visibility: the login prompt, the empty-favorites
     * prompt, and the no-data/data pair handled by ViewUtil. All stay null until initViews runs.
     */
    private View layoutUnlogin;
    private View layoutEmptyFund;
    private View layoutNoData;
    private View layoutData;
    /**
     * Loads pages and answers through the view callbacks below; it is created last in initViews
     * with this fragment as its view and released in onDestroy.
     */
    private OptionFundListHelper listHelper;

    /**
     * 获取当前要显示的fragment的布局id
     *
     * @return 当前布局的ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_option_fund;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Views must be bound first, because refreshLoginState returns early while layoutUnlogin
        // is still null.
        initViews();
        refreshLoginState();
    }


    /**
     * 根据登录状态刷新布局
     */
    private void refreshLoginState() {
        // Event handlers can call this before initViews has run, and the null check skips the work
        // in that case.
        if (layoutUnlogin == null) return;
        boolean isLogin = Util.getLoginUser() != null;

        // Every content layout is hidden first, so with no login user only the login prompt stays
        // visible and no request is made.
        layoutUnlogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        layoutEmptyFund.setVisibility(View.GONE);
        layoutData.setVisibility(View.GONE);
        // A logged-in user gets switchState(0) on the data pair and a fresh first-page load, whose
        // result arrives in showList or showError.
        if (isLogin) {
            ViewUtil.switchState(0, layoutNoData, layoutData);
            listHelper.refresh();
        }
    }

    /**
     * 下拉刷新回调
     *
     * @param continuance 刷新布局
     */
    @Override
    public void onRefresh(RefreshLayout continuance) {
        listHelper.refresh();
    }

    /**
     * 上拉加载更多回调
     *
     * @param loadMoreoperation 刷新布局
     */
    @Override
    public void onLoadMore(RefreshLayout loadMoreoperation) {
        listHelper.loadMore();
    }

    /**
     * 请求数据错误
     *
     * @param tip 错误信息
     */
    @Override
    public void showError(String tip) {
        // Both finish calls run because the failed request may have been either a pull-to-refresh
        // or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (!TextUtils.isEmpty(tip)) UiUtil.showToast(tip);

        // The retry state replaces the screen only when the first page failed and nothing is
        // shown. For example, a failed load-more on page 3 with 40 rows only stops the spinner and
        // shows a toast, and the list stays.
        if (listHelper.getCurrentPage() == 1 && adapter.getDataCount() == 0) {
            ViewUtil.switchStateWithRetry(2, layoutNoData, layoutData, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listHelper.refresh();
                }
            });
        }

    }

    /**
     * 显示自选基金列表
     *
     * @param data 数据
     */
    @Override
    public void showList(List<OptionFundListBean.ListBean> data) {
        refreshLayout.finishRefresh();

        // An empty first page hides the data pair and shows the add-fund prompt; the stored count
        // is not updated in this branch.
        if (data == null || data.size() == 0) {
            layoutNoData.setVisibility(View.GONE);
            layoutData.setVisibility(View.GONE);
            layoutEmptyFund.setVisibility(View.VISIBLE);
        } else {
            layoutEmptyFund.setVisibility(View.GONE);
            adapter.setData(data);
            ViewUtil.switchState(3, layoutNoData, layoutData);
            ViewUtil.onDataRefreshed(recyclerView);
            // Saves the count right after setData, before any later pages are appended.
            saveListNumber();
        }
    }

    /**
     * 追加列表数据
     *
     * @param data 数据
     */
    @Override
    public void appendList(List<OptionFundListBean.ListBean> data) {
        refreshLayout.finishLoadMore();

        // An empty page during load-more leaves the adapter unchanged and only shows the
        // no-more-data hint.
        if (data == null || data.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            adapter.addData(data);
            ViewUtil.onDataAppended(recyclerView);
        }
    }

    /**
     * 当登录状态改变时刷新该页面
     */
    @Subscribe
    public void onEventWhenLoginStateChange(LoginStateChangeEvent event) {
        refreshLoginState();
    }

    /**
     * 当用户的列表状态改变时刷新列表
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEventWhenListChange(OptionFundListChangeEvent event) {
        // A null layoutData means the views are not bound yet, so the event is dropped.
        if (layoutData == null) return;

        saveListNumber();

        if (event.changed) {
            refreshLoginState();
        }

        // The local delete path builds this event from the remaining row count, so reaching 0
        // swaps the list for the empty-fund prompt without waiting for a reload.
        if (event.position == 0) {
            layoutData.setVisibility(View.GONE);
            layoutEmptyFund.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 长按列表事件
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onEventWhenListItemLongClick(OptionFundListItemLongClickEvent event) {
        // Ignores events with no row, no anchor view, no adapter, or a position for which the
        // adapter holds no item.
        if (event.position == -1 || event.view == null || adapter == null || adapter.getItemData(event.position) == null) {
            return;
        }

        // Position and item are captured here for the callbacks below, which run later, after the
        // popup and the network request.
        final int position = event.position;
        final OptionFundListBean.ListBean item = (OptionFundListBean.ListBean) adapter.getItemData(position);

        // A single popup is created lazily and reused; each long-press replaces its callback with
        // one bound to the current item.
        if (deleteHintPop == null) {
            deleteHintPop = new ItemDeleteHintPop();
        }
        deleteHintPop.setCallback(new IActionCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                showProgress();
                // Sends the item's collect id and current collect status; on failure the progress
                // is dismissed and nothing else changes.
                EasyActionManager2.setOptionalFund(item.getCollect_fund_id(), item.getCollect_status(), new IActionCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        dismissProgress();

                        if (!isSuccess) {
                            return;
                        }

                        DialogHelper.showActionOkWithText("删除成功", null);
                        // On success the row is removed locally, and the list-change handler is
                        // called directly with the new count, which saves it and shows the empty
                        // prompt at 0.
                        adapter.removeData(position);
                        onEventWhenListChange(new OptionFundListChangeEvent(adapter.getDataCount()));
                    }
                });
            }
        });

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        // 首尾可见项的提示向上弹出
        if (position == firstVisible || position == lastVisible) {
            deleteHintPop
                    .setArrowUp(true)
                    .showAt(event.view, 2, 0);
        } else {
            deleteHintPop
                    .setArrowUp(false)
                    .showAt(event.view, 1, 0);
        }
    }

    /**
     * Stores the adapter's current row count under key_option_fund_list_number, and does nothing
     * until the adapter exists.
     */
    private void saveListNumber() {
        if (adapter != null) {
            SpUtil.setInt("key_option_fund_list_number", adapter.getDataCount());
        }
    }

    private ItemDeleteHintPop deleteHintPop;

    @OnClick({R.id.btn_login, R.id.btn_addFund})
    public void onClickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                openActivity(LoginActivity.class);
                break;
            case R.id.btn_addFund:
                openActivity(SearchAllActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the list helper before the base teardown; it is null if initViews never ran.
        if (listHelper != null) listHelper.destroy();
        super.onDestroy();
    }

    /**
     * 初始化view
     */
    protected void initViews() {
        layoutUnlogin = findView(R.id.layoutUnlogin);
        layoutEmptyFund = findView(R.id.layoutEmptyFund);
        layoutNoData = findView(R.id.layout_no_data);
        layoutData = findView(R.id.layout_data);
        refreshLayout = (RefreshLayout) findView(R.id.refreshlayout);
        recyclerView = (RefreshableRecyclerView) refreshLayout.getChildView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setTagForFrom(getClass().getName());
        refreshLayout.setOnRefreshCallback(this);

        // The host activity is cast to BaseActivity, so this fragment must be placed in one.
        adapter = new OptionFundAdapter((BaseActivity) getActivity());
        recyclerView.setAdapter(adapter);

        // Created last so that every view its callbacks touch already exists.
        listHelper = new OptionFundListHelper(this);
    }
}
