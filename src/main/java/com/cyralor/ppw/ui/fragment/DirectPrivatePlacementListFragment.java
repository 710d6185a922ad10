/*
 * Shows a vertical list of direct-investment private placement items, with pull-to-refresh and
 * load-more, and a state view helper that swaps loading, empty, error and normal screens over the
 * content frame. setupViews wires the refresh layout and the adapter, then loadData creates the
 * presenter on first use and asks it to start the list for the current type. The presenter reports
 * back through onFirstPage, onNextPage and onError. onFirstPage replaces the adapter items and
 * onNextPage appends to them. Otto events for a page switch or a status change restart the list,
 * and a page switch also changes currentType.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.DirectHomePrivatePlacementListBean;
import com.cyralor.ppw.event.PageIndexEvent;
import com.cyralor.ppw.event.StatusHolder;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.DirectHomePrivatePlacementListAdapter;
import com.cyralor.ppw.ui.helper.PrivatePlacementPresenter;
import com.cyralor.ppw.ui.helper.PrivatePlacementView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 直投首页
 */
public class DirectPrivatePlacementListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, PrivatePlacementView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fr_content)
    FrameLayout frContent;
    private StateViewHelper stateViewHelper;
    private DirectHomePrivatePlacementListAdapter adapter;
    /**
     * List type handed to the presenter on every start. It stays 0 until a PageIndexEvent sets it,
     * and a value of 0 also picks a different toast when a next page comes back empty.
     */
    private int currentType=0;

    @Override
    protected void setupViews() {
        initPointcuts();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_private_placement_list;
    }

    /**
     * Must run before loadData, because loadData uses stateViewHelper and the callbacks use
     * adapter. The fragment registers itself as both the refresh listener and the load-more
     * listener.
     */
    private void initPointcuts() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        stateViewHelper = new StateViewHelper(frContent);
        LinearLayoutManager linearManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearManager);
        adapter = new DirectHomePrivatePlacementListAdapter((BaseActivity) getActivity());
        mRecyclerView.setAdapter(adapter);
        loadData();
    }

    /**
     * The presenter is created lazily, so a reload from the error view reuses it. The method then
     * shows the loading state and starts the list for currentType.
     */
    private void loadData() {
        if (presenter==null)
            presenter = new PrivatePlacementPresenter(this);
        stateViewHelper.stateLoading();
        presenter.startList(currentType);
    }

    private PrivatePlacementPresenter presenter;

    @Override
    public void onFirstPage(DirectHomePrivatePlacementListBean direct) {
        // Callbacks can arrive after the fragment has left. The null check on the bound refresh
        // layout drops them once unbind has cleared the views.
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null)
            return;
        mSmartRefreshLayout.finishRefresh();
        // A null bean, null data, null list or empty list all show the empty state and leave the
        // adapter items as they were.
        if (direct == null ||
                direct.getData() == null ||
                direct.getData().getList() == null ||
                direct.getData().getList().size() == 0) {
            stateViewHelper.stateEmpty();
            return;
        }
        stateViewHelper.stateNormal();
        adapter.setItems(direct.getData().getList());
    }

    @Override
    public void onNextPage(DirectHomePrivatePlacementListBean direct) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) return;
        // Ends the load-more animation only when one is running.
        if (mSmartRefreshLayout.isLoading())
            mSmartRefreshLayout.finishLoadMore();
        //SC事件
        SCTrackManager.trackLoading();
        List<DirectHomePrivatePlacementListBean.DataBean.ListBean> list = null;
        if (direct != null && direct.getData() != null) list = direct.getData().getList();
        // An empty next page adds nothing and only shows a toast, whose text depends on whether
        // currentType is 0.
        if (list == null || list.size() == 0) {
            if (currentType==0){
                UiUtil.showToast("\u6570\u636e\u5217\u8868\u6bcf\u65e5\u66f4\u65b0,\u4eca\u65e5\u65e0\u66f4\u591a\u6570\u636e\u54e6\uff5e");
            }else {
                UiUtil.showToast("\u65e0\u66f4\u591a\u6570\u636e\u54e6\uff5e");
            }
        } else {
            adapter.addItems(list);
            LinearLayoutManager linearManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (linearManager != null) {
                // The offset is the RecyclerView height minus the last visible row's height, e.g.
                // 1000 - 200 = 800. If that row's view is not found, its height counts as 0 and
                // the offset is the full height.
                int lastVisibleItem = linearManager.findLastVisibleItemPosition();
                View lastItem = linearManager.findViewByPosition(lastVisibleItem);
                int lastHeight = lastItem != null ? lastItem.getHeight() : 0;
                int offset = mRecyclerView.getHeight() - lastHeight;
                //移动到上次第一条下面的一条
                linearManager.scrollToPositionWithOffset(lastVisibleItem + 1, offset);
            }

        }
    }

    @Override
    public void onError(String msg) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) return;
        if (!TextUtil.isEmptyOrNull(msg))
            UiUtil.showToast(msg);
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Only a failure at page 1 or below swaps in the error view, with a reload button that
        // reruns loadData. Later-page failures keep the loaded items and show just the toast.
        if (presenter.getPage() <= 1) {
            stateViewHelper.stateError();
            stateViewHelper.onReloadClickListener(view -> loadData());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more and refresh do nothing until loadData has created the presenter.
        if (presenter != null) presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts the same currentType without showing the loading state. The
        // pull-to-refresh header stays until a callback finishes it.
        if (presenter != null) presenter.startList(currentType);
    }

    @Subscribe
    public void onDirectHomeSwitchEvent(PageIndexEvent event) {
        if (event == null || presenter == null) return;
        stateViewHelper.stateLoading();
        currentType = event.getPage();
        presenter.startList(currentType);
    }

    @Subscribe
    public void onDirectFlowStatusChangeEvent(StatusHolder status) {
        if (status == null || presenter == null) return;
        stateViewHelper.stateLoading();
        presenter.startList(currentType);
    }
}
