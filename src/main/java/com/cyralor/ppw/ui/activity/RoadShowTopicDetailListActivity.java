/*
 * Shows a paged list of items for one roadshow topic, with pull-to-refresh and load-more.
 * RoadShowTopicPresenter fetches pages for the id from the intent and calls back with
 * showTopicFirstPage, showTopicMore or showTopicError. A StateViewHelper over the content frame
 * switches between loading, empty, error and normal views for the first page. Later pages are
 * appended to the adapter and scrolled into view. Each callback first checks that the activity is
 * still alive and bound.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadShowTopicDetailListBean;
import com.cyralor.ppw.ui.adapter.TopicDetailAdapter;
import com.cyralor.ppw.ui.helper.RoadShowTopicPresenter;
import com.cyralor.ppw.ui.helper.RoadShowTopicView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

public class RoadShowTopicDetailListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, RoadShowTopicView {

    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.frameLayoutContent)
    FrameLayout frameLayoutContent;

    /**
     * Id read from the intent extra "key_intent_jump_data". Refresh and load-more do nothing while
     * it is empty.
     */
    private String topicId;

    private RoadShowTopicPresenter topicPresenter;

    private TopicDetailAdapter topicListAdapter;

    private StateViewHelper stateViewHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roadshow_topic_detail_list;
    }

    @Override
    protected void initViews() {

        topicId = getIntent().getStringExtra("key_intent_jump_data");
        tvTitle.setText("专题列表详情");
        // Activity is registered as both listener types.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        topicListAdapter = new TopicDetailAdapter(this);
        mRecyclerView.setAdapter(topicListAdapter);
        loadTopicList();
    }


    /**
     * Also serves as the retry action from the error state. The presenter is created only once,
     * but the state helper is rebuilt on every call.
     */
    private void loadTopicList() {
        if (topicPresenter == null) {
            topicPresenter = new RoadShowTopicPresenter(this);
        }

        stateViewHelper = new StateViewHelper(frameLayoutContent);
        stateViewHelper.stateLoading();//显示加载中条
        topicPresenter.loadTopicFirstPage(topicId);
    }

    @Override
    public void showTopicFirstPage(RoadShowTopicDetailListBean bean) {
        // The response can arrive after the screen is closed or unbound, so it is dropped then.
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        mSmartRefreshLayout.finishRefresh();
        // Any missing level of the response, or an empty list, shows the empty state. A non-empty
        // list replaces the adapter's items through setItems.
        if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
            stateViewHelper.stateEmpty();//无数据
        } else {
            stateViewHelper.stateNormal();//正常显示
            topicListAdapter.setItems(bean.getData().getList());
        }
    }

    @Override
    public void showTopicMore(RoadShowTopicDetailListBean allTopicList) {

        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        // finishLoadMore is called only if a load-more is actually in progress.
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }

        List<RoadShowTopicDetailListBean.DataBean.ListBean> list = null;
        if (allTopicList != null && allTopicList.getData() != null) {
            list = allTopicList.getData().getList();
        }
        // An empty or missing page only shows a "no more data" toast. The items already loaded
        // stay.
        if (list == null || list.size() == 0) {
            //无新的数据
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            topicListAdapter.addItems(list);//添加数据
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Scrolls so the first new item starts where the old last visible item ended. For
                // example, with a list 1000 px tall and visible item 9 being 200 px tall, item 10
                // is placed 800 px from the top.
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                View view = layoutManager.findViewByPosition(lastItemPosition);
                // If the last visible item has no view, the height stays 0 and the new item is
                // placed at the list's bottom edge.
                int lastHeight = 0;
                if (view != null) {
                    lastHeight = view.getHeight();
                }
                int recycleViewHeight = mRecyclerView.getHeight();//列表的高度
                layoutManager.scrollToPositionWithOffset(lastItemPosition + 1, recycleViewHeight - lastHeight);//实现移动到指定位置
            }
        }

    }

    @Override
    public void showTopicError(String msg) {
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        if (!TextUtil.isEmptyOrNull(msg)) {
            UiUtil.showToast(msg);
        }

        // Both indicators are stopped, because the error may come from either a refresh or a
        // load-more.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();

        // Only a failure on the first page replaces the content with the error view. A failed
        // later page leaves the list as it is.
        if (topicPresenter.getPage() <= 1) {
            stateViewHelper.stateError();//请求错误，点击重试
            stateViewHelper.onReloadClickListener(view -> loadTopicList());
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


    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Skipped when there is no presenter or no topic id, so the load-more indicator is not
        // finished by this method.
        if (topicPresenter != null && !TextUtil.isEmptyOrNull(topicId)) {
            topicPresenter.loadTopicNextPage(topicId);
        }
    }

    /**
     * 重新加载第一页
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads page one for the stored topic id. The result goes to showTopicFirstPage, which
        // replaces the adapter's items.
        if (topicPresenter != null && !TextUtil.isEmptyOrNull(topicId)) {
            topicPresenter.loadTopicFirstPage(topicId);
        }
    }
}
