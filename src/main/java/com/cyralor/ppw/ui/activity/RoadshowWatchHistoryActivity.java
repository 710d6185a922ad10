/*
 * Shows the user's roadshow watch history as a paged, expandable list grouped by how recent each
 * item is, with an edit mode for selecting and deleting entries. The presenter loads the data and
 * reports back through the view callbacks: showHistoryList after a refresh and appendHistoryList
 * after a load-more. Both feed appendHistory, which rebuilds every group from the cached
 * allHistory list. Edit mode has no flag of its own; the title button showing the cancel label
 * means editing. The adapter reports selections into selectedItems, the delete confirmation passes
 * that list to the presenter, and a successful removal triggers a full refresh.
 */
package com.cyralor.ppw.ui.activity;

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
import com.cyralor.ppw.bean.RoadshowWatchHistoryBean;
import com.cyralor.ppw.bean.local.RoadshowWatchHistoryModel;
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
 * 路演观看历史
 */
public class RoadshowWatchHistoryActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener, OnLoadMoreListener, OnRefreshListener,
        RoadshowWatchHistoryAdapter.OnSelectionChangedListener, WatchHistoryView {

    /**
     * Read once when the class loads. toggleEditMode and isEditMode compare the title button's
     * text against these two labels, so the button text is the edit-mode state.
     */
    private static final String editLabel = UiUtil.getString(R.string.edit);
    private static final String cancelLabel = UiUtil.getString(R.string.cancel);

    @BindView(R.id.tv_title) TextView mTitle;
    @BindView(R.id.tv_title_right_txt) TextView mTitleBtnEdit;
    @BindView(R.id.mLayoutEmpty) View mLayoutEmpty;
    @BindView(R.id.mLayoutRefresh) SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.mListUI) ExpandableListView mListUI;
    @BindView(R.id.mLayoutButtomBtns) View mLayoutButtomBtns;
    @BindView(R.id.mBtnSelectAll) TextView mBtnSelectAll;
    @BindView(R.id.mBtnDelete) TextView mBtnDelete;

    private RoadshowWatchHistoryAdapter adapter;
    /**
     * Holds every non-null item currently shown, in the order received. Load-more prepends this
     * cache to the new page before regrouping.
     */
    private List<RoadshowWatchHistoryBean.DataBean.ListBean> allHistory=new ArrayList<>();// 作为缓存使用
    /**
     * Copy of the selection the adapter last reported; the delete button reads it.
     */
    private List<RoadshowWatchHistoryBean.DataBean.ListBean> selectedItems=new ArrayList<>();// 作为缓存使用
    private WatchHistoryPresenter presenter;

    @Override protected int getLayoutId() {
        return R.layout.activity_roadshow_watch_history;
    }

    @Override protected void initViews() {
        mTitle.setText(R.string.roadshow_title_history);
        mTitleBtnEdit.setText(editLabel);
        // Stays hidden until showHistoryList receives a non-empty list.
        mTitleBtnEdit.setVisibility(View.GONE);

        mLayoutRefresh.setRefreshHeader(new RefreshHeaderView(this));
        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setOnLoadMoreListener(this);
        // The activity is passed twice, as the adapter's context and as its selection listener.
        mListUI.setAdapter(adapter = new RoadshowWatchHistoryAdapter(this,this));
        mListUI.setGroupIndicator(null);
        mListUI.setOnGroupClickListener(this);

        presenter=new WatchHistoryPresenter(this);
    }

    @Override protected void onResume() {
        super.onResume();
        // Reloads on each resume except in edit mode, where refresh and load-more are disabled and
        // the current list is kept as is.
        if (!isEditMode()) {
            onRefresh(mLayoutRefresh);
        }
    }

    @Override public void onRefresh(RefreshLayout refreshlayout) {
        // Header下拉刷新
        refreshlayout.setNoMoreData(false);// Header刷新时取消滚动加载
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Footer上拉加载
        presenter.loadMore();
    }

    @Override public void hideLoading() {
        dismissLoadingDialog();// 结束加载的Loading框
    }

    @Override public void showHistoryList(List<RoadshowWatchHistoryBean.DataBean.ListBean> history) {
        // mLayoutRefresh is null once the view binding has been unbound, so a late presenter
        // callback does nothing.
        if (mLayoutRefresh!=null) {
            mLayoutRefresh.finishRefresh();// 结束Header刷新状态
            // A null or empty result shows the empty layout and hides the list, the edit button
            // and the bottom bar.
            if (history==null || history.size()==0) {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mLayoutRefresh.setVisibility(View.GONE);
                mTitleBtnEdit.setVisibility(View.GONE);
                mLayoutButtomBtns.setVisibility(View.GONE);
            } else {
                mLayoutEmpty.setVisibility(View.GONE);
                mTitleBtnEdit.setVisibility(View.VISIBLE);
                mLayoutRefresh.setVisibility(View.VISIBLE);
                appendHistory(history,false);
            }
            dismissLoadingDialog();// 结束加载的Loading框
        }
    }
    @Override public void appendHistoryList(List<RoadshowWatchHistoryBean.DataBean.ListBean> history) {
        if (mLayoutRefresh!=null) {
            mLayoutRefresh.finishLoadMore();// 结束Footer刷新状态
            if (history==null || history.size()==0) {
                // An empty page marks the footer as having no more data, so load-more stops firing
                // until onRefresh clears the flag.
                mLayoutRefresh.setNoMoreData(true);
            } else {
                appendHistory(history,true);
            }
            dismissLoadingDialog();// 结束加载的Loading框
        }
    }
    /**
     * Merges the data and rebuilds all groups. On load-more the cached items come first and the
     * new page follows; on refresh the cache is discarded. Example: 10 cached items plus a page of
     * 10 regroup 20 items.
     */
    private void appendHistory(List<RoadshowWatchHistoryBean.DataBean.ListBean> history, boolean isOnloadMore) {
        List<RoadshowWatchHistoryBean.DataBean.ListBean> newHistory=new ArrayList<>();// 添加新数据的新List
        if (isOnloadMore) {
            newHistory.addAll(allHistory);
        }
        newHistory.addAll(history);

        // 分组
        allHistory.clear();
        List<RoadshowWatchHistoryBean.DataBean.ListBean> todayHistory=new ArrayList<>();
        List<RoadshowWatchHistoryBean.DataBean.ListBean> weekHistory=new ArrayList<>();
        List<RoadshowWatchHistoryBean.DataBean.ListBean> monthHistory=new ArrayList<>();
        List<RoadshowWatchHistoryBean.DataBean.ListBean> earlyHistory=new ArrayList<>();
        for (int i=0;i<newHistory.size();i++) {
            RoadshowWatchHistoryBean.DataBean.ListBean item = newHistory.get(i);
            if (item != null) {
                // Buckets 0 to 3 map to today, the last 7 days, the last 30 days and earlier. An
                // item with any other value joins no group but is still added to allHistory. Null
                // items are dropped entirely.
                int days=DateUtils.getHistoryGroup(item.getHistory_time());
                if (days == 0) {
                    todayHistory.add(item);
                } else if (days==1) {
                    weekHistory.add(item);
                } else if (days==2) {
                    monthHistory.add(item);
                } else if (days==3) {
                    earlyHistory.add(item);
                }

                allHistory.add(item);
            }
        }

        // Groups are added in a fixed order and empty buckets are skipped, so group indices shift.
        // Example: with no items from today, group 0 is "最近7天".
        List<RoadshowWatchHistoryModel> groups=new ArrayList<>();
        if (todayHistory.size()>0) {
            groups.add(new RoadshowWatchHistoryModel("今天",todayHistory));
        }
        if (weekHistory.size()>0) {
            groups.add(new RoadshowWatchHistoryModel("最近7天",weekHistory));
        }
        if (monthHistory.size()>0) {
            groups.add(new RoadshowWatchHistoryModel("最近30天",monthHistory));
        }
        if (earlyHistory.size()>0) {
            groups.add(new RoadshowWatchHistoryModel("更早",earlyHistory));
        }
        adapter.setGroups(groups);

        // Every group is expanded because onGroupClick consumes clicks, so the user has no way to
        // expand a group.
        for (int i=0;i<adapter.getGroupCount();i++) {
            mListUI.expandGroup(i);
        }
        mListUI.scrollTo(0,0);
    }

    @Override public void showRemoveSuccess() {
        if (mLayoutRefresh!=null) {
            // 清理状态。简单粗暴，刷新界面
            mBtnSelectAll.setText(getString(R.string.select_all));
            mBtnDelete.setTextColor(UiUtil.getColor(R.color._4f));
            presenter.refresh();
        }
    }

    //------------------------------------------------------------
    // 以下是操作
    @Override public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so groups stay expanded.
        return true;
    }

    @Override public void onSelectionChanged(@NonNull List<RoadshowWatchHistoryBean.DataBean.ListBean> selection) {
        // Delete is tinted with the accent color only while something is selected. Select-all
        // reads "全部取消" only when the adapter reports everything selected and the selection is
        // non-empty.
        mBtnDelete.setTextColor(UiUtil.getColor(selection.size()==0?R.color._4f:R.color.accent));
        mBtnSelectAll.setText((adapter.isAllSelected() && selection.size()>0)?"全部取消":getString(R.string.select_all));

        // Copied so the delete handler uses the last reported selection.
        selectedItems.clear();
        selectedItems.addAll(selection);
    }

    @OnClick({R.id.iv_title_left_1,R.id.tv_title_right_txt,
            R.id.mBtnSelectAll,R.id.mBtnDelete
    })
    public void onClickOfButtons(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.tv_title_right_txt: {
                // Toggling edit mode is ignored while a refresh or load-more is in progress.
                if (!mLayoutRefresh.isRefreshing() && !mLayoutRefresh.isLoading()) {
                    toggleEditMode();
                }
                break;
            }
            case R.id.mBtnSelectAll: {
                adapter.toggleSelectAll();
                break;
            }
            case R.id.mBtnDelete: {
                // With nothing selected, a toast is shown instead of the dialog.
                if (selectedItems.size()==0) {
                    UiUtil.showToast("请勾选需要删除的选项");
                } else {
                    DialogHelper.showTwoButtonDialog(this, null,
                            "确定删除已选择项目吗？",
                            getString(R.string.cancel), null,
                            getString(R.string.sure), new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    // The loading dialog stays up until showHistoryList,
                                    // appendHistoryList or hideLoading dismisses it.
                                    showLoadingDialog();// Show Loading，等待回调
                                    presenter.removeHistory(selectedItems);
                                }
                            });
                    // Logged when the confirmation dialog opens, whether or not the user confirms.
                    TrackManager.addEvent(AppRoutes.code110014);
                }
                break;
            }
        }
    }

    /**
     * Chooses the direction by comparing the button text. Entering edit mode shows the bottom bar,
     * disables pull-refresh and load-more, and switches the adapter into edit mode. Leaving
     * reverses each step.
     */
    private void toggleEditMode() {
        if (editLabel.equals(mTitleBtnEdit.getText())) {
            mTitleBtnEdit.setText(cancelLabel);
            mLayoutButtomBtns.setVisibility(View.VISIBLE);
            mLayoutButtomBtns.startAnimation(TipsAnimations.enterTipsAnimation(this));
            mLayoutRefresh.setEnableRefresh(false);// 禁止下拉刷新
            mLayoutRefresh.setEnableLoadMore(false);// 禁止加载下一页
            adapter.setEditMode(true);
            TrackManager.addEvent(AppRoutes.code110012);
        } else {
            mTitleBtnEdit.setText(editLabel);
            // The exit animation starts and the bar is set to GONE right after.
            mLayoutButtomBtns.startAnimation(TipsAnimations.exitTipsAnimation(this));
            mLayoutButtomBtns.setVisibility(View.GONE);
            mLayoutRefresh.setEnableRefresh(true);// 允许下拉刷新
            mLayoutRefresh.setEnableLoadMore(true);// 允许加载下一页
            adapter.setEditMode(false);
            TrackManager.addEvent(AppRoutes.code110013);
        }
    }
    private boolean isEditMode() {// 编辑模式
        return cancelLabel.equals(mTitleBtnEdit.getText());
    }

    @Override public void onBackPressed() {
        // In edit mode with a list showing, Back leaves edit mode. If the empty layout is visible,
        // Back finishes the activity even while editing.
        if (isEditMode() && mLayoutEmpty.getVisibility()!=View.VISIBLE) {
            toggleEditMode();
        } else {
            finish();
        }
    }
}
