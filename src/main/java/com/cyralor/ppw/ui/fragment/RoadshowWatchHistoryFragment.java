/*
 * Shows the user's roadshow watch history as an expandable list grouped by how long ago each item
 * was watched, with pull-to-refresh, paging and an edit mode for deleting items. Loading and
 * deletion go through WatchHistoryPresenter, which calls back into the WatchHistoryView methods
 * here: showHistoryList replaces the data, appendHistoryList adds a page, and showRemoveSuccess
 * reloads after a delete. showHistory keeps watchHistoryList as the flat record of what is shown
 * and rebuilds the adapter's groups from it on each load. Edit mode is switched by an OffsetEvent2
 * from the event bus. The adapter reports checked items through onSelectionChanged into
 * selectedList, which the delete button hands to the presenter.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowWatchHistoryBean.DataBean;
import com.cyralor.ppw.bean.RoadshowWatchHistoryBean.DataBean.ListBean;
import com.cyralor.ppw.bean.local.RoadshowWatchHistoryModel;
import com.cyralor.ppw.event.DateEvent;
import com.cyralor.ppw.event.OffsetEvent2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.RoadshowWatchHistoryAdapter;
import com.cyralor.ppw.ui.helper.WatchHistoryPresenter;
import com.cyralor.ppw.ui.helper.WatchHistoryView;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.TipsAnimations;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 演讲播放记录页
 */
public class RoadshowWatchHistoryFragment extends BaseFragment implements
        ExpandableListView.OnGroupClickListener,
        OnLoadMoreListener,
        OnRefreshListener,
        RoadshowWatchHistoryAdapter.OnSelectionChangedListener, WatchHistoryView {

    @BindView(R.id.mLayoutEmpty)
    View mLayoutEmpty;

    @BindView(R.id.mLayoutRefresh)
    SmartRefreshLayout mLayoutRefresh;

    @BindView(R.id.mListUI)
    ExpandableListView mListUI;

    @BindView(R.id.mLayoutButtomBtns)
    View mLayoutButtomBtns;

    @BindView(R.id.mBtnSelectAll)
    TextView mBtnSelectAll;

    @BindView(R.id.mBtnDelete)
    TextView mBtnDelete;

    private static final String editText = UiUtil.getString(R.string.edit);//编辑
    private static final String cancelText = UiUtil.getString(R.string.cancel);//取消

    private RoadshowWatchHistoryAdapter adapter;
    /**
     * Flat list of every non-null item currently shown, in arrival order; a load-more adds the new
     * page to it and a refresh replaces it.
     */
    private List<ListBean> watchHistoryList = new ArrayList<>();//数据集合
    /**
     * This fragment's copy of the adapter's latest selection, filled only by onSelectionChanged;
     * the delete button and its confirm dialog read it.
     */
    private List<ListBean> selectedList = new ArrayList<>();//选择集合
    //---------------------------------P层--------------------------
    private WatchHistoryPresenter presenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_watch_history;
    }

    @Override
    protected void setupViews() {
        mLayoutRefresh.setRefreshHeader(new RefreshHeaderView(getActivity()));
        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setOnLoadMoreListener(this);

        adapter = new RoadshowWatchHistoryAdapter((BaseActivity) getActivity(), this);
        mListUI.setAdapter(adapter);
        // Null removes the default expand/collapse arrow, since groups are expanded on every load
        // and onGroupClick stops them from collapsing.
        mListUI.setGroupIndicator(null);
        mListUI.setOnGroupClickListener(this);
        //------P层----------
        presenter = new WatchHistoryPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // isDataLoaded returns false in every case, so each resume reloads the first page,
        // including a return to this screen.
        if (!isDataLoaded()) {
            onRefresh(mLayoutRefresh);
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 下拉加载布局
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data flag that appendHistoryList sets on an empty page, so load-more
        // works again after a pull-to-refresh.
        refreshLayout.setNoMoreData(false);
        presenter.refresh();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showHistoryList(List<ListBean> list) {
        // The binding sets this to null on unbind, so a presenter callback that arrives after the
        // views are gone does nothing.
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();

            // An empty first page hides the list and the bottom buttons and shows the empty
            // layout; a non-empty page reverses that and replaces the old data, because append is
            // false.
            if (list == null || list.size() == 0) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mLayoutRefresh.setVisibility(View.GONE);
                EventManager.post(new DateEvent(View.GONE,0,0));
                mLayoutButtomBtns.setVisibility(View.GONE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
                EventManager.post(new DateEvent(0,0,0));
                mLayoutRefresh.setVisibility(View.VISIBLE);
                showHistory(list, false);
            }

            dismissProgressDialog();
        }
    }

    @Override
    public void appendHistoryList(List<ListBean> list) {
        if (mLayoutRefresh != null) {
            // Stops the load-more indicator before the page is examined, whether or not it holds
            // items.
            mLayoutRefresh.finishLoadMore();

            // An empty or null page is not appended; setNoMoreData(true) is called instead.
            if (list == null || list.size() == 0) {
                mLayoutRefresh.setNoMoreData(true);
            } else {
                showHistory(list, true);
            }

            dismissProgressDialog();
        }
    }


    /**
     * 展示播放记录
     *
     * @param list   显示的数据集合
     * @param append 是否追加数据
     */
    private void showHistory(List<ListBean> list, boolean append) {
        //1.数据分组
        List<ListBean> allList = new ArrayList();
        if (append) {//上拉加载时追加，下拉刷新时不追加
            allList.addAll(watchHistoryList);
        }
        // New items go after the existing ones, so on load-more the earlier pages keep their place
        // at the front.
        allList.addAll(list);

        // Cleared before regrouping; the loop below refills it with the same non-null items, so it
        // matches what is passed to the adapter.
        watchHistoryList.clear();

        List<ListBean> todayList = new ArrayList<>();
        List<ListBean> oneWeekList = new ArrayList<>();
        List<ListBean> oneMonthList = new ArrayList<>();
        List<ListBean> moreList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            ListBean bean = allList.get(i);
            // Null entries are dropped from both the groups and watchHistoryList.
            if (bean == null) continue;

            // Any bucket value other than 0 to 3 falls through the switch, so that item is still
            // added to watchHistoryList but appears in no group.
            switch (DateUtils.getHistoryGroup(bean.getHistory_time())) {
                case 0://今天
                    todayList.add(bean);
                    break;
                case 1://最近7天
                    oneWeekList.add(bean);
                    break;
                case 2://最近30天
                    oneMonthList.add(bean);
                    break;
                case 3://更早
                    moreList.add(bean);
                    break;
            }

            watchHistoryList.add(bean);
        }

        //2.设置数据集合
        List<RoadshowWatchHistoryModel> groups = new ArrayList<>();
        // Only non-empty buckets become groups, in the fixed order today, last 7 days, last 30
        // days, earlier. Example: bucket sizes 2, 0, 3, 0 give two groups, "今天" at index 0 and
        // "最近30天" at index 1.
        if (todayList.size() > 0) {
            groups.add(new RoadshowWatchHistoryModel("今天", todayList));
        }

        if (oneWeekList.size() > 0) {
            groups.add(new RoadshowWatchHistoryModel("最近7天", oneWeekList));
        }

        if (oneMonthList.size() > 0) {
            groups.add(new RoadshowWatchHistoryModel("最近30天", oneMonthList));
        }

        if (moreList.size() > 0) {
            groups.add(new RoadshowWatchHistoryModel("更早", moreList));
        }

        adapter.setGroups(groups);

        //3.展开所有组
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Expands each group index from 0 to getGroupCount() - 1 after every setGroups, so the
            // freshly set groups open with all their items visible.
            mListUI.expandGroup(i);
        }

        //4.显示到页面顶部
        mListUI.scrollTo(0, 0);
    }


    @Override
    public void showRemoveSuccess() {//删除成功
        if (mLayoutRefresh != null) {
            // Puts the buttons back to their no-selection look before the presenter reloads the
            // first page.
            mBtnSelectAll.setText(getString(R.string.select_all));//全选
            mBtnDelete.setTextColor(UiUtil.getColor(R.color._4f));
            presenter.refresh();
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {//分组点击监听
        // Returning true marks the click as handled, so ExpandableListView does not collapse or
        // expand the group.
        return true;
    }

    @Override
    public void onSelectionChanged(@NonNull List<DataBean.ListBean> selectedList) {//当前选择的项目
        // Delete takes the accent colour only when at least one item is checked; the label reads
        // "全部取消" only when the adapter reports all selected and the selection is not empty, so an
        // empty list keeps the select-all text.
        mBtnDelete.setTextColor(UiUtil.getColor(selectedList.size() == 0 ? R.color._4f : R.color.accent));
        mBtnSelectAll.setText(adapter.isAllSelected() && selectedList.size() > 0 ? "全部取消" : getString(R.string.select_all));

        // The contents are copied into this fragment's own list rather than the reference being
        // kept.
        this.selectedList.clear();
        this.selectedList.addAll(selectedList);
    }

    @OnClick({R.id.mBtnSelectAll, R.id.mBtnDelete})
    public void onClickOfButtons(View v) {
        switch (v.getId()) {
            case R.id.mBtnSelectAll://全选
                adapter.toggleSelectAll();
                break;
            case R.id.mBtnDelete://删除
                // With nothing selected only a toast appears: no dialog and no tracking event.
                if (selectedList.size() == 0) {
                    UiUtil.showToast("请勾选需要删除的选项");
                    return;
                }

                DialogHelper.showTwoButtonDialog(getActivity(), null, "确定删除已选择项目吗？",
                        getString(R.string.cancel), null,
                        getString(R.string.sure), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showProgressDialog();
                                // The progress dialog shown here is dismissed by hideLoading or,
                                // after the reload that showRemoveSuccess triggers, by
                                // showHistoryList.
                                presenter.removeHistory(selectedList);
                            }
                        });
                // Logged when the confirm dialog opens, whether or not the user then confirms.
                TrackManager.addEvent(AppRoutes.code110014);
                break;
        }
    }

    /**
     * 是否已加载过数据
     */
    private boolean isDataLoaded() {
        return false;
    }

    @com.squareup.otto.Subscribe
    public void onRoadshowWatchHistoryStatusChangeEvent(OffsetEvent2 event) {
        if (event == null) return;

        // Only events with offsetX 0 are handled; offsetY 1 enters edit mode and any other offsetY
        // leaves it. Example: (0, 1) shows the buttons, (0, 0) hides them, and (1, 1) is ignored.
        if (event.getOffsetX() == 0) {
            if (event.getOffsetY() == 1) {//编辑
                mLayoutButtomBtns.setVisibility(View.VISIBLE);
                mLayoutButtomBtns.startAnimation(TipsAnimations.enterTipsAnimation(getActivity()));
                // Refresh and load-more are turned off while editing, so the list cannot be
                // reloaded while the user is selecting items.
                mLayoutRefresh.setEnableRefresh(false);
                mLayoutRefresh.setEnableLoadMore(false);

                adapter.setEditMode(true);
                TrackManager.addEvent(AppRoutes.code110012);
            } else {//取消编辑
                mLayoutButtomBtns.startAnimation(TipsAnimations.exitTipsAnimation(getActivity()));
                mLayoutButtomBtns.setVisibility(View.GONE);
                // Leaving edit mode turns refresh and load-more back on.
                mLayoutRefresh.setEnableRefresh(true);
                mLayoutRefresh.setEnableLoadMore(true);

                adapter.setEditMode(false);
                TrackManager.addEvent(AppRoutes.code110013);
            }
        }
    }

}
