/*
 * Shows a paged, pull-to-refresh list of road show items. setupViews first wires the refresh
 * layout and RecyclerView, then creates the presenter and asks it to refresh. That order matters
 * because the result methods use the adapter. The presenter gets this fragment as its view, and
 * results come back through showFirstPage, showNextPage and showError. Refresh and load-more
 * gestures go straight to the presenter. The presenter's page counter decides whether an error
 * replaces the list or only closes the load-more footer.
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
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.AttentionRoadShowBean;
import com.cyralor.ppw.ui.adapter.AttentionRoadShowAdapter;
import com.cyralor.ppw.ui.helper.AttentionRoadShowPresenter;
import com.cyralor.ppw.ui.helper.AttentionRoadShowView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class AttentionRoadShowFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener,
        AttentionRoadShowView{

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout mNODateView;

    /**
     * Created in initPointcuts. showFirstPage replaces its items and showNextPage appends to them.
     */
    private AttentionRoadShowAdapter adapter;
    /**
     * Created in loadFirstPage, so the gesture callbacks need setupViews to have run.
     * onDestroyView hands it onDestroy.
     */
    private AttentionRoadShowPresenter presenter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_attention_road_show;
    }


    @Override
    protected void setupViews() {
        initPointcuts();
        loadFirstPage();
    }

    private void initPointcuts() {
        // Registers this fragment as both the refresh and load-more listeners. onLoadMore(RefreshLayout) and onRefresh(RefreshLayout) below are the
        // methods they call into.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AttentionRoadShowAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    private void loadFirstPage() {
        ViewUtils.showState(0, mNODateView, mRefreshLayout );
        presenter = new AttentionRoadShowPresenter(this);
        presenter.refresh();
    }

    @Override
    public void showError(String message) {
        // Drops results that arrive after the fragment is being removed or detached, or after
        // unbind has set mRefreshLayout to null.
        if (isRemoving() || isDetached() || mRefreshLayout == null) {
            return;
        }
        // Page 1 means a first load or refresh failed, so the spinner stops and the retry view
        // takes over. On later pages only the load-more footer closes and the loaded rows stay.
        if (presenter.getPage() == 1) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            ViewUtils.showStateWithRetry(2, mNODateView, mRefreshLayout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.resetAndLoad();
                }
            });
        } else {
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
        }

        // A null or empty message still updates the layout state but shows no toast.
        if (!TextUtils.isEmpty(message)) {
            UiUtil.showToast(message);
        }
    }

    @Override
    public void showFirstPage(AttentionRoadShowBean bean) {
        if (isRemoving() || isDetached() || mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        // A null bean, a null list and an empty list all take the else branch.
        List<AttentionRoadShowBean.ListBean> datas = null;
        if (bean != null) {
            datas = bean.getList();
        }
        if (datas != null && datas.size() != 0) {
            adapter.setItems(datas);
            ViewUtils.showState(3, mNODateView, mRefreshLayout );
        } else {
            ViewUtils.showState(1, mNODateView, mRefreshLayout );
        }
    }

    @Override
    public void showNextPage(AttentionRoadShowBean bean) {
        if (isRemoving() || isDetached() || mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
        List<AttentionRoadShowBean.ListBean> datas = null;
        if (bean != null) {
            datas = bean.getList();
        }
        if (datas != null && datas.size() != 0) {
            adapter.appendItems(datas);
            // Brings the first appended row into view below the last visible one. Example: the
            // last visible position is 9, its view is 120 px tall and the list is 1000 px tall.
            // The offset is 880, so row 10's top lands 120 px above the bottom. If that view is
            // not found, the height counts as 0 and row 10 sits at the bottom edge.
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
        } else {
            // An empty next page only shows the no-more-data hint. The adapter is not changed.
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before setupViews created the presenter. The
        // presenter is released before super.onDestroyView runs.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroyView();
    }
}
