/*
 * Shows one insurance column's product list with load-more paging, driven by a
 * ColumnProductPresenter that answers through the ColumnProductView methods. newInstance stores
 * the column id in the arguments; setupViews reads it, builds the presenter and the list, and asks
 * for the first page. showList replaces the items or shows the empty state, appendList adds a
 * page, and showError shows a toast and, on a first load, a retry state. Pull-to-refresh is off
 * here; a parent refresh layout supplied by the host is finished together with this one when a
 * list arrives.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.InsuranceCommonListBean;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.ui.adapter.ProductInsuranceCommonListAdapter;
import com.cyralor.ppw.ui.helper.ColumnProductPresenter;
import com.cyralor.ppw.ui.helper.ColumnProductView;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.SpaceItemDecoration;
import com.squareup.otto.Subscribe;

/**
 * 保险 - 产品栏目列表
 */

public class ProductInsuranceCommonListFragment extends BaseFragment implements OnLoadMoreListener
        , ColumnProductView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fl_wrap)
    FrameLayout mFrameLayoutWrap;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SmartRefreshLayout parentRefreshLayout;
    private ColumnProductPresenter presenter;
    private ProductInsuranceCommonListAdapter adapter;
    private StateViewHelper stateViewHelper;
    /**
     * Stays -1 until setupViews reads the argument.
     */
    private int columnId = -1;

    /**
     * The key "column_id" must match the key setupViews reads back.
     */
    public static ProductInsuranceCommonListFragment newInstance(int columnId) {

        ProductInsuranceCommonListFragment fragment = new ProductInsuranceCommonListFragment();
        Bundle args = new Bundle();
        args.putInt("column_id", columnId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_product_insurance_common_list;
    }

    @Override
    protected void setupViews() {
        // getArguments() holds the id only when the fragment was created through newInstance.
        columnId = getArguments().getInt("column_id");
        presenter = new ColumnProductPresenter(this, columnId);

        // Only load-more is enabled on this layout; reloads come from the presenter, events or the
        // parent's refresh.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadMoreListener(this);

        adapter = new ProductInsuranceCommonListAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
        mRecyclerView.setAdapter(adapter);

        // The state helper wraps the frame so loading, empty and error views cover the list area.
        stateViewHelper = new StateViewHelper(mFrameLayoutWrap);
        presenter.refresh();
    }

    /**
     * 设置父容器的下拉刷新控件
     *
     * @param parentRefreshLayout smartRefreshLayout
     */
    public void setParentRefreshLayout(SmartRefreshLayout parentRefreshLayout) {
        // Kept so that showList also calls finishRefresh() on the parent layout.
        this.parentRefreshLayout = parentRefreshLayout;

        //刷新数据
        presenter.refresh();
    }

    @Override
    public void showError(boolean isFirst, String msg) {
        // mRefreshLayout is null after unbind, so a result that arrives after the view is gone
        // skips the whole update.
        if (null != mRefreshLayout) {
            UserUtils.showToast(msg);
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            // Only a first-load error replaces the list with an error view whose click reloads
            // from the first page; later errors leave the current items on screen.
            if (isFirst) {
                stateViewHelper.stateError().setOnClickListener(v -> presenter.refresh());
            }
        }
    }

    @Override
    public void showList(InsuranceCommonListBean bean) {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
            if (parentRefreshLayout != null) {
                parentRefreshLayout.finishRefresh();
            }
            // The style comes from the response type and is set before the items, so the adapter
            // renders them in that style.
            adapter.setStyle(bean.getData().getType());
            // A null or empty first page shows the empty state and leaves the load-more setting as
            // it was.
            if (bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                stateViewHelper.stateEmpty();
            } else {
                adapter.setItems(bean.getData().getList());
                stateViewHelper.stateNormal();
                // Load-more stays enabled only while the adapter reports more pages.
                mRefreshLayout.setEnableLoadMore(adapter.isHasMore());
            }
        }
    }

    @Override
    public void appendList(InsuranceCommonListBean bean) {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
            // Adds the next page after the existing items instead of replacing them.
            adapter.appendItems(bean.getData().getList());
            stateViewHelper.stateNormal();
            mRefreshLayout.setEnableLoadMore(adapter.isHasMore());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The presenter keeps the page position; this only asks it for the next page.
        presenter.loadNextPage();
    }

    /**
     * User-state and login events both reload from the first page. presenter is null before
     * setupViews.
     */
    @Subscribe
    public void assistStatusChange(UserStateHelper event) {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Subscribe
    public void loginStatusChangeEvent(BooleanFlagEvent event) {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // presenter is null if setupViews never ran, so it is released only when it exists.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroyView();
    }
}
