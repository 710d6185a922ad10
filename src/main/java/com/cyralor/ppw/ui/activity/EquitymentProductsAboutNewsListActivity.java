/*
 * Shows a paged, pull-to-refresh list of news articles for the item named by the jumpData extra.
 * initData checks the extra, sets up the views and starts the first load. ArticleListPresenter
 * fetches the pages and answers through the ArticleListView callbacks. onArticlesLoaded handles a
 * first page or a refresh, onMoreArticlesLoaded appends a later page, and onLoadError reports a
 * failure. The swipe gestures call back into the same presenter, and onDestroy releases it.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.EquitymentProductAboutNewsListBean;
import com.cyralor.ppw.ui.adapter.EquitymentProductAboutNewsListAdapter;
import com.cyralor.ppw.ui.helper.ArticleListPresenter;
import com.cyralor.ppw.ui.helper.ArticleListView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class EquitymentProductsAboutNewsListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, ArticleListView {

    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoDataView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private EquitymentProductAboutNewsListAdapter adapter;
    private String jumpData;
    /**
     * The presenter is created lazily by loadAboutNews, so it stays null when the activity closes
     * early for lack of jumpData.
     */
    private ArticleListPresenter presenter;//获取数据的持有类

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equityment_products_about_news_list;
    }

    @Override
    protected void initData() {
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // initViews must run before loadAboutNews, because the callbacks use the adapter and the
        // layout manager that it sets up.
        if (TextUtil.isEmptyOrNull(jumpData)) {
            finish();
        } else {
            initViews();
            loadAboutNews();
        }
    }

    protected void initViews() {
        tvTitle.setText(UiUtil.getString(R.string.equity_investment_product_about_news));
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new EquitymentProductAboutNewsListAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    //调用接口获取数据
    private void loadAboutNews() {
        if (presenter == null) {
            presenter = new ArticleListPresenter(this);
        }
        // State code 0 is shown before each full load. A swipe refresh goes straight to
        // presenter.loadArticles and skips this call.
        ViewUtils.showState(0, mLayoutNoDataView, mSmartRefreshLayout);
        presenter.loadArticles(jumpData);
    }

    @Override
    public void onArticlesLoaded(EquitymentProductAboutNewsListBean bean) {
        // Results can arrive after the activity has started closing, so the UI work is skipped
        // once it is finishing or destroyed, or once the refresh layout is null.
        if (!isDestroyed() && !isFinishing() && mSmartRefreshLayout!=null) {
            mSmartRefreshLayout.finishRefresh();
            // Any missing link (the bean, its data or its list) counts the same as an empty list
            // and shows state 1 with the no-data hint.
            if (bean==null || bean.getData()==null || bean.getData().getList()==null || bean.getData().getList().size() == 0) {
                ViewUtils.showStateWithText(1, mLayoutNoDataView, mSmartRefreshLayout, UiUtil.getString(R.string.hint_no_data));
            }else {
                ViewUtils.showState(3, mLayoutNoDataView, mSmartRefreshLayout);
                // The first-page result goes through setItems, while later pages use addItems in
                // onMoreArticlesLoaded.
                adapter.setItems(bean.getData().getList());
            }
        }
    }

    //上拉刷新显示的文章列表
    @Override
    public void onMoreArticlesLoaded(EquitymentProductAboutNewsListBean bean) {
        if (!isDestroyed() && !isFinishing() && mSmartRefreshLayout!=null) {
            // finishLoadMore is called only while a load-more is running. A result that arrives at
            // another time still goes through the append path below.
            if (mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadMore();
            }
            List<EquitymentProductAboutNewsListBean.DataBean.ListBean> list = null;
            if (bean != null && bean.getData() != null) {
                list = bean.getData().getList();
            }
            // An empty or missing page only shows a toast. The existing items and the scroll
            // position stay as they are.
            if (list == null || list.size() == 0) {
                UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            } else {
                adapter.addItems(list);
                //新数据加载后将列表滚动到下一项
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                if (linearLayoutManager != null) {
                    // When nothing is visible, this gives RecyclerView.NO_POSITION (-1), so the
                    // pre-increment below targets position 0.
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    View lastVisibleChildView = linearLayoutManager.findViewByPosition(lastItemPosition);
                    // If the last visible child cannot be found, the height is 0 and the offset
                    // becomes the whole list height, which puts the target item's top at the
                    // bottom edge.
                    int itemHeight = (lastVisibleChildView == null) ? 0 : lastVisibleChildView.getHeight();
                    // The target is the item after the last one. For example, with a 1200 px list
                    // and a 200 px item, position 4 becomes 5 with an offset of 1000.
                    linearLayoutManager.scrollToPositionWithOffset(++lastItemPosition, mRecyclerView.getHeight() - itemHeight);
                }
            }
        }
    }

    //加载数据失败的事件处理
    @Override
    public void onLoadError(String error) {
        if (!isDestroyed() && !isFinishing() && mSmartRefreshLayout!=null) {
            if (!TextUtil.isEmptyOrNull(error)) {
                UiUtil.showToast(error);
            }
            // Both indicators are stopped, because the error may come from either a refresh or a
            // load-more.
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.finishRefresh();
            // The retry state replaces the list only when the first page failed. A failure on a
            // later page leaves the loaded items in place, with just the toast.
            if (presenter.getPage() <= 1) {
                // The retry action runs loadAboutNews, which shows state 0 again before it reloads
                // from page one.
                ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mSmartRefreshLayout, v -> loadAboutNews());
            }
        }
    }

    //加载更多数据
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The presenter must exist and jumpData must be set, so a swipe before the first load does
        // nothing.
        if(presenter!=null && !TextUtil.isEmptyOrNull(jumpData)){
            presenter.loadNextArticles(jumpData);
        }
    }

    //刷新数据
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if(presenter!=null && !TextUtil.isEmptyOrNull(jumpData)){
            // A refresh reloads from the first page through loadArticles, the same call the
            // initial load uses.
            presenter.loadArticles(jumpData);
        }
    }

    @OnClick({R.id.iv_title_left_1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null if the activity finished in initData before any load, which is why
        // it is checked here.
        if(presenter!=null){
            presenter.onDestroy();
        }
    }
}
