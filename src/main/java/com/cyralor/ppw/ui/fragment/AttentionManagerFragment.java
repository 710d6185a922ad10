/*
 * Shows a pull-to-refresh, paged list of AttentionManagerBean entries and acts as the view side of
 * AttentionManagerPresenter. setupViews first wires the refresh layout, a vertical RecyclerView
 * and the adapter, then creates the presenter and asks it to refresh. Results come back through
 * showFirstPage, showNextPage or showError, and pull gestures route to refresh or loadNextPage.
 * Each callback first checks that the fragment still holds its bound views, because the binding
 * class nulls them on unbind.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.AttentionManagerBean;
import com.cyralor.ppw.ui.adapter.AttentionManagerAdapter;
import com.cyralor.ppw.ui.helper.AttentionManagerPresenter;
import com.cyralor.ppw.ui.helper.AttentionManagerView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

/**
 * 关注管理
 */
public class AttentionManagerFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, AttentionManagerView {
    /**
     * The three bound fields are assigned directly by AttentionManagerFragment_ViewBinding, so
     * they cannot be private and must keep these ids; they are null before binding and after
     * unbind.
     */
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;

    /**
     * Created in initPointcuts; showFirstPage replaces its items and showNextPage appends to them.
     */
    private AttentionManagerAdapter mAdapter;
    /**
     * Created in initPresenter; showError, the retry button and both gesture listeners dereference
     * it without a null check.
     */
    private AttentionManagerPresenter mPresenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_attention_manager;
    }

    /**
     * initPointcuts runs first so the adapter and listeners exist before the presenter's first
     * refresh can deliver a page through showFirstPage.
     */
    @Override
    protected void setupViews() {
        //加载布局
        initPointcuts();
        //请求数据
        initPresenter();
    }

    private void initPointcuts(){
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new AttentionManagerAdapter((BaseActivity) getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initPresenter(){
        // State 0 is set before the first request; the callbacks later switch the screen to state
        // 3 (items), 1 (no items) or 2 (error with retry).
        ViewUtils.showState(0, mLayoutNoDataView, mRefreshLayout);
        mPresenter = new AttentionManagerPresenter(this);
        mPresenter.refresh();
    }

    @Override
    public void showError(String errorHint) {
        // Results can arrive after the fragment is removed or its views are unbound, so the method
        // returns early rather than touching null views.
        if (isRemoving() || isDetached() || mRefreshLayout == null) return;
        // When the presenter's page is 1, the list area is replaced by state 2 with a retry
        // button. On later pages the loaded items stay visible and only the load-more footer is
        // closed. The toast below is shown in both cases unless the hint is null or empty.
        if (mPresenter.getPage() == 1) {
            if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
            ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mRefreshLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry goes through resetAndLoad rather than refresh.
                    mPresenter.resetAndLoad();
                }
            });
        } else {
            if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
        }
        if (!TextUtils.isEmpty(errorHint)) UiUtil.showToast(errorHint);
    }

    @Override
    public void showFirstPage(AttentionManagerBean bean) {
        if (isRemoving() || isDetached() || mRefreshLayout == null) return;
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        List<AttentionManagerBean.ListBean> list = null;
        if (bean != null) {
            list = bean.getList();
        }
        // A null bean, a null list and an empty list all end in state 1; only a non-empty list
        // replaces the adapter contents and shows state 3.
        if (list != null && list.size() != 0) {
            mAdapter.setItems(list);
            ViewUtils.showState(3, mLayoutNoDataView, mRefreshLayout);
        } else {
            ViewUtils.showState(1, mLayoutNoDataView, mRefreshLayout);
        }
    }

    @Override
    public void showNextPage(AttentionManagerBean attentionCellBean) {
        if (isRemoving() || isDetached() || mRefreshLayout == null) return;
        // The footer is closed before the data check, so an empty next page also stops the
        // load-more spinner.
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
        List<AttentionManagerBean.ListBean> list = null;
        if (attentionCellBean != null) {
            list = attentionCellBean.getList();
        }
        if (list != null && list.size() != 0) {
            mAdapter.addItems(attentionCellBean.getList());

            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                int last = layoutManager.findLastVisibleItemPosition();
                //获得指定position的view
                View view = layoutManager.findViewByPosition(last);
                //view的height
                int viewHeight = 0;
                if (view != null) {
                    viewHeight = view.getHeight();
                }
                int height = mRecyclerView.getHeight();
                // Places the first newly added row so its top sits at the RecyclerView height
                // minus the last visible row's height. Example: height 1000 and a 200-pixel last
                // row put row last+1 at 800 pixels from the top. If that row has no view, the
                // offset is the full height.
                layoutManager.scrollToPositionWithOffset(last + 1, height - viewHeight);
            }
        } else {
            // A null or empty next page is treated as the end of the data, and the adapter is left
            // unchanged.
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.refresh();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before the superclass tears down the view; the null check covers a
        // view destroyed before initPresenter ran.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroyView();
    }
}
