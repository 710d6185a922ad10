/*
 * Shows one roadshow column as a refreshable list inside a parent view pager, and loads nothing
 * until the page first becomes visible. setUserVisibleHint and onViewCreated call lazyLoad, which
 * reads the column id from the arguments, builds the state view, presenter and adapter, and asks
 * the presenter for the column's home items. The presenter answers through showHomeItems or
 * showHomeError. showHomeItems decides the columnId used afterwards by refresh, load more and
 * child column selection, whose pages come back through showColumnFirstPage, showMoreColumns or
 * showColumnError. When child columns exist, the lists handed to the adapter start with a blank
 * RoadShowInfoBean at index 0, ahead of the roadshow rows.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadShowColumnListBean;
import com.cyralor.ppw.bean.RoadShowHomeItemInitBean;
import com.cyralor.ppw.bean.RoadShowInfoBean;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.RoadshowColumnListAdapter;
import com.cyralor.ppw.ui.helper.RoadShowColumnPresenter;
import com.cyralor.ppw.ui.helper.RoadShowColumnView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.labsview.LabelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 路演精选栏目以外的其它栏目
 */
public class RoadShowColumnCommonFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, RoadShowColumnView, LabelsView.OnLabelClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fr_content)
    FrameLayout frContent;
    /**
     * Child columns from the last home response; when non-empty, first-page results get a blank
     * row prepended at index 0.
     */
    private List<RoadShowHomeItemInitBean.DataBean.ChildColumnDicBean.ListBean> childColumns;
    /**
     * Column used by refresh, load more and reload; showHomeItems sets it to the first child
     * column id or to jumpData, and selecting a child column replaces it.
     */
    private String columnId = "";
    private RoadShowColumnPresenter columnPresenter;
    private RoadshowColumnListAdapter columnAdapter;
    private boolean viewPrepared; // 视图是否已经初始化完毕
    private boolean dataRequested; // 数据是否已经请求过
    private RoadShowHomeItemInitBean initBean; // 首页列表数据
    private StateViewHelper stateViewHelper;
    /**
     * Column id read from the arguments under "key_intent_jump_data"; used for the home items
     * request and its retry.
     */
    private String jumpData = "";

    public RoadShowColumnCommonFragment() {
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_item_common;
    }

    /**
     * Stores the id under "key_intent_jump_data", which lazyLoad reads back into jumpData, so
     * nothing is requested for it until the page becomes visible.
     */
    public static RoadShowColumnCommonFragment newInstance(String columnId) {
        RoadShowColumnCommonFragment fragment = new RoadShowColumnCommonFragment();
        Bundle args = new Bundle();
        args.putString("key_intent_jump_data", columnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupViews() {
    }

    /**
     * Runs only when the views are bound (frContent set), no home response is stored in initBean
     * and the page is visible, so calls with false never pass the guard. A null bean in
     * showHomeItems leaves initBean null, so the next visible call creates the presenter and
     * adapter again and repeats the request. The adapter is created before initPointcuts because
     * that method attaches it to the RecyclerView.
     */
    protected void lazyLoad(boolean isVisibleToUser) {
        if (frContent != null && initBean == null && isVisibleToUser) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                jumpData = bundle.getString("key_intent_jump_data");
            }
            stateViewHelper = new StateViewHelper(frContent);
            columnPresenter = new RoadShowColumnPresenter(this);
            columnAdapter = new RoadshowColumnListAdapter((BaseActivity) getActivity());
            initPointcuts();
            stateViewHelper.stateLoading();
            columnPresenter.loadHomeItems(jumpData);
        }
    }

    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        // The toast joins the label text and the position with no separator, so label "A" at
        // position 2 shows "A2".
        UiUtil.showToast(label.getText().toString() + position);
    }

    /**
     * 初始化 View, 绑定事件
     */
    private void initPointcuts() {
        // Registering this fragment as both listeners routes pull-to-refresh to onRefresh and load
        // more to onLoadMore.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(columnAdapter);
    }

    private void reloadColumnList() {
        // The progress dialog shown here is dismissed by showColumnFirstPage or showColumnError.
        showProgressDialog();
        columnPresenter.loadColumnFirstPage(columnId);
    }

    @Override
    public void showColumnFirstPage(RoadShowColumnListBean roadShowColumnListBean) {
        // Once the views are unbound mSmartRefreshLayout is null, so a late presenter callback
        // returns here without touching views.
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }
        dismissProgressDialog();
        mSmartRefreshLayout.finishRefresh();
        List<RoadShowInfoBean> list = new ArrayList<>();
        if (roadShowColumnListBean != null && roadShowColumnListBean.getData() != null
                && roadShowColumnListBean.getData().getList() != null
                && roadShowColumnListBean.getData().getList().size() != 0) {
            stateViewHelper.stateNormal();
            // With child columns the adapter gets the blank row first, so 3 child columns and 10
            // results give 11 items.
            if (childColumns != null && childColumns.size() > 0) {
                list.add(0, new RoadShowInfoBean());
            }
            list.addAll(roadShowColumnListBean.getData().getList());
            columnAdapter.setItems(list);
        } else {
            // With no results, only the blank row is kept and a no-data toast is shown if child
            // columns exist. Without child columns the empty state covers the list and the
            // adapter's items are left as they were.
            list.clear();
            if (childColumns != null && childColumns.size() != 0) {
                list.add(0, new RoadShowInfoBean());
                UiUtil.showToast(UiUtil.getString(R.string.hint_no_data));
                columnAdapter.setItems(list);
            } else {
                stateViewHelper.stateEmpty();
            }
        }
    }

    @Override
    public void showMoreColumns(RoadShowColumnListBean roadShowColumnListBean) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }
        // finishLoadMore is only called while a load more is in progress.
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<RoadShowInfoBean> list = null;
        if (roadShowColumnListBean != null && roadShowColumnListBean.getData() != null) {
            list = roadShowColumnListBean.getData().getList();
        }
        if (list != null && list.size() != 0) {
            columnAdapter.addItems(list);
            // After appending, scrolls so that the item after the last visible one starts at the
            // RecyclerView height minus the last visible item's height. With a height of 1000 and
            // a last visible item 9 that is 200 tall, item 10 is placed 800 pixels from the top.
            // If the view is not found its height counts as 0.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                View view = layoutManager.findViewByPosition(lastVisibleItemPosition);
                int lastVisibleHeight = 0;
                if (view != null) {
                    lastVisibleHeight = view.getHeight();
                }
                int height = mRecyclerView.getHeight();
                layoutManager.scrollToPositionWithOffset(lastVisibleItemPosition + 1, height - lastVisibleHeight);

            }
        } else {
            // An empty or missing page only shows a toast and leaves the list unchanged.
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        }
    }

    @Override
    public void showColumnError(String errorMsg) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }
        dismissProgressDialog();
        if (!TextUtil.isEmptyOrNull(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }
        // Both finish calls run because the failed request may have come from either refresh or
        // load more.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Only a failure on page 1 or below replaces the list with the error state, whose reload
        // repeats the first-page request for columnId; failures on later pages only show a toast.
        if (columnPresenter.getPage() <= 1) {
            stateViewHelper.stateError();
            stateViewHelper.onReloadClickListener((View v) -> reloadColumnList());
        }
    }

    // 刷新: 重新请求第一页
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // columnId stays empty until showHomeItems sets it; without it or a presenter, the refresh
        // is finished at once so the header does not keep spinning.
        if (columnPresenter != null && !TextUtil.isEmptyOrNull(columnId)) {
            columnPresenter.loadColumnFirstPage(columnId);
        } else {
            refreshlayout.finishRefresh();
        }
    }

    // 加载更多: 请求下一页
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Same rule as onRefresh, applied to the next page.
        if (columnPresenter != null && !TextUtil.isEmptyOrNull(columnId)) {
            columnPresenter.loadColumnNextPage(columnId);
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    // 当点击子栏目的时候, 是请求路演信息列表, 路演信息顶部标签页不刷新
    @Override
    public void showHomeItems(RoadShowHomeItemInitBean bean) {
        // initBean is stored before the detach check, so once a non-null response arrives lazyLoad
        // will not request again, even if the views are gone.
        initBean = bean;
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }
        if (bean == null || bean.getData() == null) {
            stateViewHelper.stateEmpty();
            return;
        }
        RoadShowHomeItemInitBean.DataBean data = bean.getData();
        stateViewHelper.stateNormal();
        childColumns = data.getChild_column_dic() != null ? data.getChild_column_dic().getList() : null;
        if (data.getChild_column_dic() != null && data.getChild_column_dic().getList() != null && data.getChild_column_dic().getList().size() > 0) {
            childColumns = data.getChild_column_dic().getList();
            // Selecting a child column stores its id in columnId and reloads only the first page
            // of rows, leaving the columns given to the adapter here as they are.
            columnAdapter.setColumns(childColumns, new RoadshowColumnListAdapter.ColumnSelectListener() {
                @Override
                public void onColumnSelected(String columnId) {
                    RoadShowColumnCommonFragment.this.columnId = columnId;
                    reloadColumnList();
                }
            });

            // Defaults columnId to the first child column, so a refresh before any selection loads
            // that column.
            columnId = String.valueOf(childColumns.get(0).getColumn_id());
        }
        List<RoadShowHomeItemInitBean.DataBean.ChildColumnDicBean.ListBean> childList = null;
        List<RoadShowInfoBean> roadShowInfos = null;
        childList = data.getChild_column_dic() != null ? data.getChild_column_dic().getList() : null;
        roadShowInfos = data.getRoadshow_dic() != null ? data.getRoadshow_dic().getList() : null;
        // Three cases follow. With no roadshows and no child columns, the empty state is shown.
        // With roadshows but no child columns, jumpData becomes columnId and the rows are shown as
        // they are. Otherwise a blank row goes at index 0: 2 child columns and 5 roadshows give 6
        // items, or only the blank row if there are no roadshows.
        if ((roadShowInfos == null || roadShowInfos.size() == 0)
                && (childList == null || childList.size() == 0)) {
            stateViewHelper.stateEmpty();
            return;
        } else if (roadShowInfos != null && roadShowInfos.size() > 0 && (childList == null || childList.size() == 0)) {
            columnId = jumpData;
            stateViewHelper.stateNormal();
            columnAdapter.setItems(roadShowInfos);
            return;
        } else {
            if (roadShowInfos == null) {
                roadShowInfos = new ArrayList<>();
            }
            stateViewHelper.stateNormal();
            roadShowInfos.add(0, new RoadShowInfoBean());
            columnAdapter.setItems(roadShowInfos);
        }
    }

    @Override
    public void showHomeError(String errorMsg) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }
        if (!TextUtil.isEmptyOrNull(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }
        stateViewHelper.stateError();
        // Retry repeats the home request with the same jumpData without switching the state view
        // to loading.
        stateViewHelper.onReloadClickListener((View v) -> columnPresenter.loadHomeItems(jumpData));
    }

    // 可见时懒加载数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A null contentView means the view does not exist yet, and the call then does nothing.
        // The first visible call made after the view exists runs lazyLoad and sets dataRequested.
        // Becoming hidden afterwards only clears dataRequested, since lazyLoad(false) does
        // nothing. viewPrepared set here stops onViewCreated from loading again.
        super.setUserVisibleHint(isVisibleToUser);
        if (contentView != null) {
            viewPrepared = true;
            if (isVisibleToUser) {
                lazyLoad(true);
                dataRequested = true;
            } else {
                if (dataRequested) {
                    lazyLoad(false);
                    dataRequested = false;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears both flags so a new instance starts with nothing requested.
        resetFlags();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handles a page already visible when its view is created, before setUserVisibleHint has
        // seen a view and set viewPrepared.
        if (!viewPrepared && getUserVisibleHint()) {
            lazyLoad(true);
            dataRequested = true;
        }

        if (shouldRegisterEvents()) {
            EventManager.register(this);
        }
    }

    private void resetFlags() {
        viewPrepared = false;
        dataRequested = false;
    }
}
