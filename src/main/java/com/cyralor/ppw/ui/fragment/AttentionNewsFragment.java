/*
 * Shows a pull-to-refresh, paged list of AttentionNewsBean entries and implements
 * AttentionArticleView for AttentionArticlePresenter. setupViews wires the listeners, a vertical
 * RecyclerView and the adapter, then creates the presenter and starts a refresh. The presenter
 * answers through showFirstPage, showNextPage or showError, and the refresh layout's gestures call
 * back into refresh or loadNextPage. The fields bound by AttentionNewsFragment_ViewBinding are
 * nulled on unbind, so every callback checks mRefreshLayout first.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.AttentionNewsBean;
import com.cyralor.ppw.ui.adapter.AttentionNewsAdapter;
import com.cyralor.ppw.ui.helper.AttentionArticlePresenter;
import com.cyralor.ppw.ui.helper.AttentionArticleView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class AttentionNewsFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, AttentionArticleView {
    /**
     * Filled by the binding class through direct field assignment, so these stay package-visible;
     * mNODateView must be a LinearLayout or binding throws.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    LinearLayout mNODateView;

    /**
     * Set in initPresenter; showError, the retry listener and both gesture callbacks use it
     * without a null check.
     */
    private AttentionArticlePresenter mPresenter;
    private AttentionNewsAdapter mAdapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_attention_news;
    }

    @Override
    protected void setupViews() {
        //加载布局
        initPointcuts();
        //数据加载
        initPresenter();
    }

    /**
     * Must run before initPresenter, since showFirstPage writes into mAdapter.
     */
    private void initPointcuts() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mAdapter = new AttentionNewsAdapter((BaseActivity) getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initPresenter() {
        // The refresh starts here and state 0 is applied right after. The callbacks later move the
        // view to state 3 (items), 1 (no items) or 2 (error).
        mPresenter = new AttentionArticlePresenter(this);
        mPresenter.refresh();
        ViewUtils.showState(0,mNODateView,mRefreshLayout);
    }

    @Override
    public void showError(String errorHint) {
        // Skips all UI work once the fragment is leaving or its views are unbound.
        if (isRemoving() || isDetached() || mRefreshLayout == null) return;
        // On presenter page 1 the whole area shows state 2 with a retry that calls resetAndLoad.
        // On later pages only the load-more footer is closed, so loaded items remain. A non-empty
        // hint is toasted in either case.
        if (mPresenter.getPage() == 1) {
            if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
            ViewUtils.showStateWithRetry(2, mNODateView, mRefreshLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.resetAndLoad();
                }
            });
        } else {
            if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
        }
        if (!TextUtils.isEmpty(errorHint)) UiUtil.showToast(errorHint);
    }

    @Override
    public void showFirstPage(AttentionNewsBean bean) {
        if (isRemoving() || isDetached() || mRefreshLayout == null) return;
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        List<AttentionNewsBean.ListBean> list = null;
        if (bean != null) {
            list = bean.getList();
        }
        // Only a non-null, non-empty list replaces the adapter items; null bean, null list or zero
        // items all give state 1.
        if (list != null && list.size() != 0) {
            mAdapter.setItems(list);
            ViewUtils.showState(3, mNODateView, mRefreshLayout);
        } else {
            ViewUtils.showState(1, mNODateView, mRefreshLayout);
        }
    }

    @Override
    public void showNextPage(AttentionNewsBean bean) {
        if (isRemoving() || isDetached() || mRefreshLayout == null) return;
        // Finishing load-more before checking the data also stops the footer when the next page
        // comes back empty.
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
        List<AttentionNewsBean.ListBean> list = null;
        if (bean != null) {
            list = bean.getList();
        }
        if (list != null && list.size() != 0) {
            mAdapter.addItems(list);

            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                int last = layoutManager.findLastVisibleItemPosition();
                //获得指定position的view
                View view = layoutManager.findViewByPosition(last);
                int viewHeight = 0;
                if (view != null) {
                    viewHeight = view.getHeight();
                }
                int height = mRecyclerView.getHeight();
                // Row last+1 is positioned with its top at the view height minus the last visible
                // row's height. For example, 1200 and 300 put it 900 pixels down; when the row
                // view is not found, the offset is the full height.
                layoutManager.scrollToPositionWithOffset(last + 1, height - viewHeight);
            }
        } else {
            // Nothing is appended for an empty page; the toast reports that there is no more data.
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
        // The presenter is released before the base class destroys the view; it is null if the
        // view went away before setupViews created it.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroyView();
    }
}
