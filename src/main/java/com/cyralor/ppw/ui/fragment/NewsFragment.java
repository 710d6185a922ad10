/*
 * Shows one paged news list in a RecyclerView with pull-to-refresh and load-more, fed by
 * NewsListPresenter through the NewsListCallback methods. newInstance stores a list type and the
 * type of the page the fragment was created from. setupViews loads at once only when the two are
 * equal; otherwise the first load waits for a setPageTitle call. Refresh, load-more and RangeEvent
 * create the presenter if needed, and RangeEvent also replaces the shared page value before
 * reloading.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BasePagerFragment;
import com.cyralor.ppw.bean.NewsListBean;
import com.cyralor.ppw.event.RangeEvent;
import com.cyralor.ppw.ui.adapter.NewsAdapter;
import com.cyralor.ppw.ui.helper.NewsListCallback;
import com.cyralor.ppw.ui.helper.NewsListPresenter;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.squareup.otto.Subscribe;

public class NewsFragment extends BasePagerFragment implements OnLoadMoreListener, OnRefreshListener, NewsListCallback {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private NewsListPresenter newsPresenter;
    private NewsAdapter newsAdapter;
    /**
     * Passed to every load. It starts at 0 and only onStrategyChageEvent changes it, so load-more
     * passes the page last set by a RangeEvent, or 0.
     */
    private int page = 0;
    private String newsType;
    private String newsFromType;
    private static String newsTypeKey = "key_news_type";
    private static String newsFromTypeKey = "key_news_from_type";
    /**
     * Cleared by the load in setupViews or in setPageTitle, so setPageTitle triggers at most one
     * load.
     */
    private boolean firstLoad = true;


    /**
     * Both arguments are required; setupViews stops early if either is null or empty.
     */
    public static NewsFragment newInstance(String newsFromType, String newsType) {
        NewsFragment newsFragment = new NewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(newsTypeKey, newsType);
        bundle.putString(newsFromTypeKey, newsFromType);
        newsFragment.setArguments(bundle);
        return newsFragment;
    }


    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_new_news;
    }

    @Override
    protected void setupViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            newsType = arguments.getString(newsTypeKey);
            newsFromType = arguments.getString(newsFromTypeKey);
        }

        // With missing or empty arguments the list stays unconfigured: no listeners, layout
        // manager, adapter or presenter are set up here.
        if (TextUtil.isEmptyOrNull(newsType) || TextUtil.isEmptyOrNull(newsFromType)) {
            return;
        }

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        newsPresenter = new NewsListPresenter(this);

        // newsType must be a decimal integer string, or parseInt throws NumberFormatException; the
        // adapter receives the parsed number as its type.
        newsAdapter = new NewsAdapter(Integer.parseInt(newsType));
        mRecyclerView.setAdapter(newsAdapter);

        // Only the page whose type matches the type it was opened from loads immediately. Clearing
        // firstLoad stops setPageTitle from loading it again.
        if (TextUtils.equals(newsType, newsFromType)) {
            newsPresenter.loadFirstPage(false, newsType, page);
            firstLoad = false;
        }
    }

    @Subscribe
    public void onStrategyChageEvent(RangeEvent rangeEvent) {
        if (isDetached() || isRemoving()) {
            return;
        }

        if (rangeEvent != null && mRecyclerView != null) {
            // Only the fragment whose type matches the event reacts, so one event posted to
            // several pages reloads just one of them; for example, type 3 matches newsType "3".
            if (String.valueOf(rangeEvent.getType()).equals(newsType)) {
                if (newsPresenter == null) {
                    newsPresenter = new NewsListPresenter(this);
                }
                // The dialog is dismissed in showFirstPage or showError.
                showProgressDialog();
                // The event's page replaces the stored page, which later refreshes and load-more
                // calls also use.
                page = rangeEvent.getPage();
                newsPresenter.loadFirstPage(false, newsType, page);
            }
        }
    }

    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // setupViews can return before the presenter exists, so every entry point creates it if
        // needed.
        if (newsPresenter == null) {
            newsPresenter = new NewsListPresenter(this);
        }

        newsPresenter.loadNextPage(newsType, page);
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (newsPresenter == null) {
            newsPresenter = new NewsListPresenter(this);
        }

        newsPresenter.loadFirstPage(false, newsType, page);
    }

    @Override
    public void showError(String message) {
        if (isRemoving() || isDetached() || mRefreshLayout == null) {
            return;
        }
        // Both are finished because the error may come from either a refresh or a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        dismissProgressDialog();

        if (!TextUtils.isEmpty(message)) {
            UiUtil.showToast(message);
        }
    }

    @Override
    public void showFirstPage(NewsListBean newsListBean) {
        if (isRemoving() || isDetached() || mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }

        dismissProgressDialog();

        // ViewUtils.showState receives 1 in the no-data branches and 3 in every branch that hands
        // data to the adapter. The adapter gets the whole data object, so strategy or remark
        // content can still show when the list is empty.
        if (newsListBean != null && newsListBean.getData() != null && newsListBean.getData() != null) {
            NewsListBean.DataBean.ListDicBean list_dic = newsListBean.getData().getList_dic();
            // When list_dic is present, its list must be non-null, because its size is read
            // without a check.
            if (list_dic == null || list_dic.getList().size() == 0) {
                //列表为空时，有策略列表或备注仍显示内容
                if (newsListBean.getData().getStrategy_list() != null && newsListBean.getData().getStrategy_list().size() > 0) {
                    ViewUtils.showState(3, mLayoutNoDataView, mRefreshLayout);
                    newsAdapter.setData(newsListBean.getData());

                } else if (newsListBean.getData().getRemark_dic() != null) {
                    ViewUtils.showState(3, mLayoutNoDataView, mRefreshLayout);
                    newsAdapter.setData(newsListBean.getData());

                } else {
                    //无数据的状态
                    ViewUtils.showState(1, mLayoutNoDataView, mRefreshLayout);
                }
            } else {
                ViewUtils.showState(3, mLayoutNoDataView, mRefreshLayout);
                newsAdapter.setData(newsListBean.getData());
            }
        } else {
            //无数据
            ViewUtils.showState(1, mLayoutNoDataView, mRefreshLayout);
        }
    }

    @Override
    public void showNextPage(NewsListBean newsListBean) {
        if (isRemoving() || isDetached() || mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }

        // newsListBean must be non-null here, unlike in showFirstPage, since getData is called on
        // it directly.
        NewsListBean.DataBean data = newsListBean.getData();
        // An empty or missing page only shows a no-more-data toast, and the items already loaded
        // stay in place.
        if (data != null && data.getList_dic() != null && data.getList_dic().getList() != null && data.getList_dic().getList().size() != 0) {
            newsAdapter.appendData(data.getList_dic().getList());
            LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                // After appending, the list scrolls so the first new item sits just below the old
                // last visible item. For example, with a 1000 px list and a 200 px last item,
                // position last+1 is placed 800 px from the top.
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                View lastVisibleItemView = layoutManager.findViewByPosition(lastVisiblePosition);
                // When the item view is not found the height is 0, which puts the first new item
                // at the bottom edge of the list.
                int lastVisibleItemHeight = lastVisibleItemView != null ? lastVisibleItemView.getHeight() : 0;
                int recyclerViewHeight = mRecyclerView.getHeight();
                int scrollWantHeight = recyclerViewHeight - lastVisibleItemHeight;
                layoutManager.scrollToPositionWithOffset(lastVisiblePosition + 1, scrollWantHeight);
            }
        } else {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        }
    }

    @Override
    public void onDestroy() {
        // Null when setupViews returned early or no load has started yet.
        if(newsPresenter != null){
            newsPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Lazy first load for pages that did not load in setupViews. pageTitle, not newsType, is passed
     * as the type, and firstLoad limits this to one load per instance.
     */
    @Override
    public void setPageTitle(String pageTitle) {
        if(firstLoad){
            if (newsPresenter == null) {
                newsPresenter = new NewsListPresenter(this);
            }
            //第一页数据请求加载
            newsPresenter.loadFirstPage(false, pageTitle, page);
            //是否首次加载
            firstLoad = false;
        }
    }
}
