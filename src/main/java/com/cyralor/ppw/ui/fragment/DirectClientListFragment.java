/*
 * Shows a paged client list driven by a presenter and by bus events. setupViews sets up the
 * gestures, the state view and the adapter, then starts the first query with the default filters.
 * DirectHomePlacementSwitchEvent replaces listType and the three filters plus city, then queries
 * again. StatusHolder events, refresh and the error retry all rerun the query with whatever
 * filters are stored. Results return through onFirstPage, onNextPage and onError. Each of them
 * drops responses once the view is gone.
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
import com.cyralor.ppw.bean.DirectHomeClientListBean;
import com.cyralor.ppw.event.DirectHomePlacementSwitchEvent;
import com.cyralor.ppw.event.StatusHolder;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.DirectHomeClientListAdapter;
import com.cyralor.ppw.ui.helper.HighValueClientPresenter;
import com.cyralor.ppw.ui.helper.HighValueClientView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.squareup.otto.Subscribe;

import java.util.List;

public class DirectClientListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, HighValueClientView {

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fr_content)
    FrameLayout frContent;

    private DirectHomeClientListAdapter adapter;
    private HighValueClientPresenter presenter;
    private StateViewHelper stateHelper;

    /**
     * Query parameters start as listType 0, filters -1, -1, -1 and an empty city. Only
     * DirectHomePlacementSwitchEvent overwrites them.
     */
    private int listType;
    private int filterOne = -1;
    private int filterTwo = -1;
    private int filterThree = -1;
    private String filterValue = "";

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_direct_client_list;
    }

    @Override
    protected void setupViews() {
        initPointcuts();
    }

    private void initPointcuts() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        // The state helper covers frContent and switches it between the loading, empty, error and
        // normal views.
        stateHelper = new StateViewHelper(frContent);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter needs the host as a BaseActivity. Under any other host the cast throws
        // ClassCastException.
        adapter = new DirectHomeClientListAdapter((BaseActivity) getActivity());
        mRecyclerView.setAdapter(adapter);

        loadData();
    }

    private void loadData() {
        // Created once. Later calls from the retry button reuse the same presenter.
        if (presenter == null) {
            presenter = new HighValueClientPresenter(this);
        }
        // Both gestures are switched back on before each full reload.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        stateHelper.stateLoading();
        // Queries with the stored filters, which hold the defaults until an event replaces them.
        presenter.startQuery(listType, filterOne, filterTwo, filterThree, filterValue);
    }

    @Override
    public void onFirstPage(DirectHomeClientListBean bean) {
        // Skips responses that arrive after the fragment is detached or being removed, or after
        // unbind has set the layout to null.
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }
        mSmartRefreshLayout.finishRefresh();
        // A missing bean, data or list, or an empty list, shows the empty state. The adapter's old
        // rows are left untouched in that case.
        if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
            stateHelper.stateEmpty();
        } else {
            stateHelper.stateNormal();
            adapter.setItems(bean.getData().getList());
        }
    }

    @Override
    public void onNextPage(DirectHomeClientListBean bean) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<DirectHomeClientListBean.DataBean.ListBean> datas = null;
        if (bean != null && bean.getData() != null) {
            datas = bean.getData().getList();
        }
        if (datas == null || datas.size() == 0) {
            // listType 0 gets a message that the list updates daily and has no more data today.
            // Every other type gets a plain no-more-data message.
            if (listType == 0) {
                UiUtil.showToast("数据列表每日更新,今日无更多数据哦～");
            } else {
                UiUtil.showToast("无更多数据哦～");
            }
        } else {
            adapter.addItems(datas);
            // Brings the first new row in just above the bottom. Example: the last visible row is
            // 4 and 200 px tall, and the list is 800 px tall. Row 5 then goes to offset 600.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                int position = layoutManager.findLastVisibleItemPosition();
                View itemView = layoutManager.findViewByPosition(position);
                int firstItemShownHeight = 0;
                if (itemView != null) {
                    firstItemShownHeight = itemView.getHeight();
                }
                int recyclerViewHeight = mRecyclerView.getHeight();
                int offset = recyclerViewHeight - firstItemShownHeight;
                layoutManager.scrollToPositionWithOffset(position + 1, offset);
            }
        }
    }

    @Override
    public void onError(String msg) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }
        if (!TextUtil.isEmptyOrNull(msg)) {
            UiUtil.showToast(msg);
        }
        // Both finish calls run whichever gesture was active.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Only a first-page failure replaces the list with the error view. Failures on later pages
        // leave the loaded rows visible.
        if (presenter.getPage() <= 1) {
            stateHelper.stateError();
            // The retry goes through loadData, which keeps any filters chosen through events.
            stateHelper.onReloadClickListener(v -> loadData());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more gestures made before the presenter exists are ignored.
        if (presenter != null) {
            SCTrackManager.trackLoading();
            presenter.loadNextPage();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Restarts from filterOne, filterTwo, filterThree and filterValue.
            presenter.startQuery(listType, filterOne, filterTwo, filterThree, filterValue);
        }
    }

    @Subscribe
    public void onDirectHomeSwitchEvent(DirectHomePlacementSwitchEvent event) {
        // Events that arrive before setupViews has created the presenter are ignored, and the
        // filters are not stored.
        if (event != null && presenter != null) {
            // The filters are stored before querying, so later refreshes, retries and status
            // events reuse them.
            stateHelper.stateLoading();
            listType = event.getSwitchPotion();
            filterOne = event.getRiskStatus();
            filterTwo = event.getIncomeRange();
            filterThree = event.getInvestmentTerm();
            filterValue = event.getCity();
            presenter.startQuery(listType, filterOne, filterTwo, filterThree, filterValue);
        }
    }

    @Subscribe
    public void onDirectFlowStatusChangeEvent(StatusHolder event) {
        // Reruns the current query with the stored filters unchanged.
        if (event != null && presenter != null) {
            stateHelper.stateLoading();
            presenter.startQuery(listType, filterOne, filterTwo, filterThree, filterValue);
        }
    }
}
