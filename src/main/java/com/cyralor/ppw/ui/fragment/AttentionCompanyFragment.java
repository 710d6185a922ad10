/*
 * Shows a paged, pull-to-refresh list of followed companies, backed by CompanyListPresenter. The
 * presenter calls back into showCompany for the first page, appendCompany for later pages and
 * showError for failures. ViewUtils.showState takes a numeric state code and switches between the
 * no-data layout and the refresh layout. setupViews wires the list, then creates the presenter and
 * requests the first page. The presenter is destroyed in onDestroyView before the views are torn
 * down.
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
import com.cyralor.ppw.bean.AttentionCompanyBean;
import com.cyralor.ppw.ui.adapter.AttentionCompanyAdapter;
import com.cyralor.ppw.ui.helper.AttentionCompanyView;
import com.cyralor.ppw.ui.helper.CompanyListPresenter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class AttentionCompanyFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, AttentionCompanyView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    LinearLayout mNODateView;

    private AttentionCompanyAdapter adapter;
    private CompanyListPresenter presenter;
 
    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_attention_company;
    }

    @Override
    protected void setupViews() {
        initPointcuts();
        // Must follow initPointcuts, because initEmptyView starts loading and the callbacks it
        // triggers use the adapter and refresh layout created there.
        initEmptyView();
    }

    private void initPointcuts() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new AttentionCompanyAdapter((BaseActivity) getActivity());
        mRecyclerView.setAdapter(adapter);
    }

    private void initEmptyView() {
        // State code 0 is shown before the first request goes out.
        ViewUtils.showState(0, mNODateView, mRefreshLayout);
        presenter = new CompanyListPresenter(this);
        presenter.refresh();
    }

    @Override
    public void showError(String msg) {
        if (!isRemoving() && !isDetached() && mRefreshLayout != null) {
            // Only a failed first page replaces the content with the retry state; a failed later
            // page just ends the load-more spinner and keeps the list.
            if (presenter.getPage() == 1) {
                // 第一次加载的时候失败就停止刷新
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh();
                }
                ViewUtils.showStateWithRetry(2, mNODateView, mRefreshLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry asks the presenter to reset its paging and load again, and the
                        // result comes back through showCompany.
                        presenter.resetAndLoad();
                    }
                });
            } else {
                // 加载更多失败，结束加载
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore();
                }
            }
            // The toast appears in both branches whenever the message is non-empty.
            if (!TextUtils.isEmpty(msg)) {
                UiUtil.showToast(msg);
            }
        }
    }

    @Override
    public void showCompany(AttentionCompanyBean data) {
        if (!isRemoving() && !isDetached() && mRefreshLayout != null) {
            // 刷新数据，无论成功或失败，都要停止刷新
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            List<AttentionCompanyBean.ListBean> companyList = null;
            if (data != null) {
                companyList = data.getList();
            }
            // A null response or an empty list shows state 1 and leaves the adapter's items as
            // they were; a non-empty list replaces them and shows state 3.
            if (companyList == null || companyList.size() == 0) {
                ViewUtils.showState(1, mNODateView, mRefreshLayout);
            } else {
                adapter.setItems(companyList);
                ViewUtils.showState(3, mNODateView, mRefreshLayout);
            }
        }
    }

    @Override
    public void appendCompany(AttentionCompanyBean data) {
        if (!isRemoving() && !isDetached() && mRefreshLayout != null) {
            // 加载数据，无论成功或失败，都要结束加载
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
            List<AttentionCompanyBean.ListBean> companyList = null;
            if (data != null) {
                companyList = data.getList();
            }
            if (companyList == null || companyList.size() == 0) {
                UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            } else {
                adapter.addItems(companyList);
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (manager != null) {
                    // 加载更多后，按当前ITEM的高度滚动到下一个ITEM
                    int visiblePosition = manager.findLastVisibleItemPosition();
                    // Example: last visible position 4, item height 300 and list height 1200 give
                    // scrollToPositionWithOffset(5, 900), which puts item 5's top 900 px down.
                    View firstVisiableChild = manager.findViewByPosition(visiblePosition);
                    int itemHeight = firstVisiableChild != null ? firstVisiableChild.getHeight() : 0;
                    int rvHeight = mRecyclerView.getHeight();
                    manager.scrollToPositionWithOffset(visiblePosition + 1, rvHeight - itemHeight);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // presenter is created in setupViews and is not null-checked here, so load-more depends on
        // setupViews having run.
        presenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed before super.onDestroyView, while the views are still bound.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroyView();
    }
}
