/*
 * Shows a paged, pull-to-refresh list of attention-client items. setupViews wires the refresh
 * layout and adapter, builds a custom empty view, shows the loading state and asks
 * AttentionPresenter for the first page. The presenter answers through the AttentionCallback
 * methods: showAttentionClient for a refresh, showAttentionUpdate for a further page and showError
 * for failures. Each callback first checks that the fragment is attached and its views are still
 * bound. StateViewHelper switches mFrameLayout between loading, normal, empty and error states.
 * The presenter is created lazily and destroyed in onDestroyView.
 */
package com.cyralor.ppw.ui.fragment;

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
import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.AttentionClientBean;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.AttentionClientAdapter;
import com.cyralor.ppw.ui.helper.AttentionCallback;
import com.cyralor.ppw.ui.helper.AttentionPresenter;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

public class AttentionClientFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, AttentionCallback {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fr_content)
    FrameLayout mFrameLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;

    private StateViewHelper stateHelper;
    private View emptyView;
    private AttentionPresenter presenter;
    private AttentionClientAdapter adapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_attention_client;
    }

    @Override
    protected void setupViews() {
        // initPointcuts must run first because it creates stateHelper, which initEmptyView and
        // stateLoading both use.
        initPointcuts();
        initEmptyView();
        stateHelper.stateLoading();
        loadData();
    }

    private void initPointcuts() {
        stateHelper = new StateViewHelper(mFrameLayout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        // The cast requires the hosting activity to be a BaseActivity.
        adapter = new AttentionClientAdapter((BaseActivity) getActivity());
        mRecyclerView.setAdapter(adapter);
    }

    private void initEmptyView() {
        emptyView = View.inflate(getActivity(), R.layout.view_direct_attention_empty, null);
        TextView msg1Tv = emptyView.findViewById(R.id.tv_empty_msg1);
        TextView msg2Tv = emptyView.findViewById(R.id.tv_empty_msg2);
        TextView btn1Tv = emptyView.findViewById(R.id.btn_1);
        msg1Tv.setText(HtmlUtils.fromHtml(UiUtil.getString(R.string.direct_attention_private_placement_empty_msg1)));
        msg2Tv.setText(UiUtil.getString(R.string.direct_attention_private_placement_empty_msg2));
        btn1Tv.setText(UiUtil.getString(R.string.direct_attention_private_placement_empty_btn));
        stateHelper.setEmptyView(emptyView);
        // The empty-state button posts a MessageEvent2 keyed "FRAGMENT_MAIN_DIRECT" and then calls
        // finishAllActivitiesExceptRoot.
        btn1Tv.setOnClickListener(v -> {
            EventManager.post(new MessageEvent2("FRAGMENT_MAIN_DIRECT"));
            MyApp.getInstance().finishAllActivitiesExceptRoot();
        });
    }

    private void loadData() {
        // Created once and reused by the retry path and by onRefresh, which creates it the same
        // way if it is still null.
        if (presenter == null) {
            presenter = new AttentionPresenter(this);
        }
        presenter.refresh();
    }

    @Override
    public void showAttentionClient(AttentionClientBean data) {
        // After unbind the bound views are null, so a late presenter result is dropped instead of
        // touching them.
        if (!isDetached() && !isRemoving() && mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            // A null at any level of the response, or an empty list, shows the empty view;
            // otherwise the adapter's items are replaced.
            if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() != 0) {
                stateHelper.stateNormal();
                adapter.setItems(data.getData().getList());
            } else {
                stateHelper.stateEmpty();
            }
        }
    }

    @Override
    public void showAttentionUpdate(AttentionClientBean data) {
        if (!isDetached() && !isRemoving() && mSmartRefreshLayout != null) {
            // finishLoadMore is called only while a load-more is running, so a page that arrives
            // without one leaves the layout alone.
            if (mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadMore();
            }
            List<AttentionClientBean.DataBean.ListBean> datas = null;
            if (data != null && data.getData() != null) {
                datas = data.getData().getList();
            }
            if (datas != null && datas.size() != 0) {
                adapter.addItems(datas);
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    // 加载更多后，按当前ITEM的高度滚动到下一个ITEM
                    int visiblePosition = manager.findLastVisibleItemPosition();
                    // Example: the last visible position is 9, its height is 200 and the list is
                    // 1000 px high; item 10's top is placed 800 px down, just below a 200 px slot
                    // at the bottom edge.
                    View view = manager.findViewByPosition(visiblePosition);
                    int itemHeight = view != null ? view.getHeight() : 0;
                    int rvHeight = mRecyclerView.getHeight();
                    manager.scrollToPositionWithOffset(visiblePosition + 1, rvHeight - itemHeight);
                }
            } else {
                // An empty or missing page means the end of the data; the existing list is kept
                // and a toast is shown.
                UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            }
        }
    }

    @Override
    public void showError(String msg) {
        if (!isDetached() && !isRemoving() && mSmartRefreshLayout != null) {
            if (!TextUtil.isEmptyOrNull(msg)) {
                UiUtil.showToast(msg);
            }
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
            // A failure at page 1 or lower replaces the list with the error view and a retry that
            // reloads from the start; later-page failures keep the loaded items.
            if (presenter.getPageNo() <= 1) {
                stateHelper.stateError();
                stateHelper.onReloadClickListener(v -> loadData());
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more is ignored until the presenter exists.
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter == null) {
            presenter = new AttentionPresenter(this);
        }
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed after super.onDestroyView.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
