/*
 * Shows a paged, pull-to-refresh vertical list and tracks how long it is open. initViews wires the
 * RefreshLayout's child recycler view to an adapter and a helper, then asks the helper for the
 * first page. The helper answers through showList for a first page, showMore for a further page,
 * or showError. Pull-to-refresh, the empty-state click and a CollectionRefreshEvent all reload
 * page 1, while load-more asks the helper for the next page.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.AllCollectionAttionBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.CollectionRefreshEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.AllCollectionAdapter;
import com.cyralor.ppw.ui.helper.AllCollectionAttentionListHelper;
import com.cyralor.ppw.ui.helper.AllCollectionAttentionListView;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.List;

public class AllCollectionAttentionFragment extends BaseFragment implements AllCollectionAttentionListView, OnRefreshCallback {

    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;

    private AllCollectionAttentionListHelper attentionHelper;
    private AllCollectionAdapter adapter;
    private RefreshableRecyclerView recyclerView;
    /**
     * Set to 1 in the constructor, the same page number the refresh paths pass directly.
     */
    private final int initialPage;

    public AllCollectionAttentionFragment() {
        initialPage = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_collection;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        // The child view must be a RefreshableRecyclerView or this cast throws.
        recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
        recyclerView.setLayoutManager(manager);
        mRefreshLayout.setOnRefreshCallback(this);

        adapter = new AllCollectionAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // The helper is created last because its callbacks write into the adapter and recycler
        // view set up above.
        attentionHelper = new AllCollectionAttentionListHelper(this);
        attentionHelper.loadPage(initialPage);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        // Both indicators are stopped because the error may come from either a refresh or a
        // load-more request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!StringUtil.isEmpty(message)) {
            UiUtil.showToast(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackManager.logAccess(Track.trackMemberFavoriteAllPath);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackManager.logClose(Track.trackMemberFavoriteAllPath);
    }

    @Override
    public void showList(AllCollectionAttionBean bean) {
        hideLoading();
        mRefreshLayout.finishRefresh();
        // A null page stops the spinners but leaves the current list as it is.
        if (null == bean) {
            return;
        }
        if (null == bean.getList() || bean.getList().size() <= 0) {
            // The click listener retries from page 1, so an empty result can be reloaded from the
            // notice itself.
            ViewUtil.setViewState(1, mLayoutNoDataView, mRefreshLayout, UiUtil.getString(R.string.collection_empty_notice), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    attentionHelper.loadPage(1);
                }
            });
            return;
        }
        List<AllCollectionAttionBean.ListBean> list = bean.getList();
        // setData replaces the rows, unlike appendData in showMore.
        adapter.setData(list);
        ViewUtil.setViewState(3, mLayoutNoDataView, mRefreshLayout);
    }

    @Override
    public void showMore(AllCollectionAttionBean bean) {
        mRefreshLayout.finishLoadMore();
        if (null == bean) {
            return;
        }
        List<AllCollectionAttionBean.ListBean> list = bean.getList();
        // An empty further page only shows the no-more-data hint and leaves the adapter unchanged.
        if (null == list || list.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            return;
        }
        adapter.appendData(list);
        // 露出新增数据的第一项
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (null != layoutManager) {
            // With last visible index 9, that row 200 px tall and the list 1000 px tall, row 10 is
            // placed 800 px from the top, just below row 9. If the row view is missing, its height
            // counts as 0 and the offset is the full list height.
            int index = layoutManager.findLastVisibleItemPosition();
            View v = layoutManager.findViewByPosition(index);
            int height = 0;
            if (null != v) {
                height = v.getHeight();
            }
            layoutManager.scrollToPositionWithOffset(index + 1, recyclerView.getHeight() - height);
        }
    }


    @Subscribe
    public void refreshDate(CollectionRefreshEvent event) {
        // Events whose refresh flag is false are ignored.
        if (event.refresh) {
            showLoading();
            attentionHelper.loadPage(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the helper exists only once initViews has run.
        if (null != attentionHelper) attentionHelper.detachView();
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        attentionHelper.loadPage(1);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        attentionHelper.loadNextPage();
    }

}
