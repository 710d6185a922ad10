/*
 * Shows a paged list of news items related to an id passed in the launch intent, with
 * pull-to-refresh and load-more. Loading goes through RelateNewsPresenter, which calls back into
 * this activity through the RelateNewsView methods. showRelatedNews replaces the list with the
 * first page, showMoreRelatedNews appends a page and scrolls, and showError shows a retry state.
 * Every load reuses relateId, and each callback stops the refresh layout's spinners before it
 * touches the adapter or views.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RelateNewsBean;
import com.cyralor.ppw.ui.adapter.NewsRelateAdapter;
import com.cyralor.ppw.ui.helper.RelateNewsPresenter;
import com.cyralor.ppw.ui.helper.RelateNewsView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class FundRelatedNewsActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, RelateNewsView {
    @BindView(R.id.layout_no_data)
    LinearLayout mNodate;
    @BindView(R.id.news_list)
    ListView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView1;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private NewsRelateAdapter adapter;
    private RelateNewsPresenter presenter;
    private String relateId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_detail_relate_news;
    }

    @Override
    protected void initData() {
        tvTitle.setText(UiUtil.getString(R.string.title_relate_news));
        // The presenter is created before the id check, so onDestroy finds it non-null even when
        // the screen closes at once.
        presenter = new RelateNewsPresenter(this);
        relateId = getIntent().getStringExtra("key_intent_jump_data");
        // When TextUtil.isEmpty reports the id as empty, the activity finishes here and neither
        // the adapter nor the refresh listeners are set up.
        if (TextUtil.isEmpty(relateId)) {
            finish();
        } else {
            adapter = new NewsRelateAdapter();
            // The first page is requested before the list gets its adapter; the result comes back
            // through showRelatedNews or showError.
            presenter.loadRelatedNews(relateId);
            /*
             * 设置布局管理器
             */
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView1.setLayoutManager(manager);
            recyclerView1.setAdapter(adapter);
            // This activity is both listeners, so a pull reloads the first page and a swipe at the
            // end asks for the next page, each with the same relateId.
            smartRefreshLayout.setOnRefreshListener(this);
            smartRefreshLayout.setOnLoadMoreListener(this);
        }
    }

    @Override
    public void showRelatedNews(RelateNewsBean dataSource) {
        // A result that comes back after the activity is finishing or destroyed is dropped, so no
        // view is touched.
        if (isDestroyed() || isFinishing() || recyclerView == null)
            return;
        // Both spinners are stopped because this callback serves the first load, a pull-to-refresh
        // and the error retry alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        // ViewUtils switches the no-data layout and the list to state 3, and then the whole page
        // replaces the adapter's content.
        ViewUtils.showState(3, mNodate, recyclerView1);
        adapter.setNews(dataSource);
    }

    @Override
    public void showMoreRelatedNews(RelateNewsBean dataSource) {
        if (isDestroyed() || isFinishing() || recyclerView == null)
            return;
        smartRefreshLayout.finishLoadMore();

        List<RelateNewsBean.ListBean> list = dataSource.getList();
        // A missing or empty page ends paging with a toast and leaves the adapter unchanged.
        if (list == null || list.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            return;
        }

        adapter.appendNews(dataSource);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView1.getLayoutManager();
        if (layoutManager == null)
            return;
        // The list scrolls so the item after the last visible one starts where that item would end
        // if it sat flush with the bottom. Example: the list is 1000 px tall and the last visible
        // item 9 is 200 px, so item 10 is placed 800 px from the top.
        int curPosition = layoutManager.findLastVisibleItemPosition();
        // 获取用户当前的顶部Item 展示在最上方
        View itemView = layoutManager.findViewByPosition(curPosition);
        //获取当前页面需要展示的item的高度
        int itemHeight = 0;
        // If the view for that position is not found, its height counts as 0 and the next item is
        // placed a full list height down.
        if (itemView != null)
            itemHeight = itemView.getHeight();
        //得到recyclerview的高度
        int recyclerViewHeight = recyclerView1.getHeight();
        //移动
        layoutManager.scrollToPositionWithOffset(curPosition + 1, recyclerViewHeight - itemHeight);

    }

    @Override
    public void showError(String errorMsg) {
        if (isFinishing() || isDestroyed())
            return;
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();

        if (!TextUtil.isEmpty(errorMsg)) UiUtil.showToast(errorMsg);
        // The retry listener on the error state reloads the first page, not the next one.
        ViewUtils.showState(2, mNodate, recyclerView1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadRelatedNews(relateId);
            }
        });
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
        // The presenter is told before super.onDestroy; the null check covers a destroy that comes
        // before initData has created it.
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMoreRelatedNews(relateId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadRelatedNews(relateId);
    }
}
