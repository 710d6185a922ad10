/*
 * Shows notices in an ExpandableListView whose groups are always expanded, loaded page by page
 * through NoticeListPresenter. The presenter reports back through onFirstPage, onNextPage or
 * onError. Pull to refresh reloads the first page, and load more asks for the next one.
 * StateViewHelper switches the container between the loading, normal, empty and error views. A
 * page type of 0 from the intent closes the screen before any of this is set up.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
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
import com.cyralor.ppw.bean.DirectNoticeListBean;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.ui.adapter.DirectNoticeListAdapter;
import com.cyralor.ppw.ui.helper.NoticeListPresenter;
import com.cyralor.ppw.ui.helper.NoticeListView;
import com.cyralor.ppw.util.UserUtils;

import java.util.List;

public class DirectNoticeListActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener, OnLoadMoreListener, OnRefreshListener, NoticeListView {

    /**
     * Filled by the binding and cleared by unbind. The callbacks null-check it so a response that
     * arrives after unbind changes nothing.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mListUI)
    ExpandableListView mListUI;

    /**
     * These three stay null when initView finishes early for page type 0. onDestroy relies on
     * presenter being null in that case.
     */
    private StateViewHelper stateViewHelper;
    private NoticeListPresenter presenter;
    private DirectNoticeListAdapter noticeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_notice_list;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which makes the screen finish right away.
        int iPageType = getIntent().getIntExtra("key_intent_jump_data", 0);
        ((TextView) findView(R.id.tv_title)).setText("通知");
        // Returning here, before the presenter is created, leaves presenter null, so onDestroy
        // skips the mark-read call.
        if (iPageType == 0) {
            finish();
            return;
        }
        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        noticeAdapter = new DirectNoticeListAdapter(DirectNoticeListActivity.this);
        mListUI.setOnGroupClickListener(this);
        mListUI.setGroupIndicator(null);     // 隐藏箭头图标
        mListUI.setAdapter(noticeAdapter);

        // The presenter receives this activity as its view together with the page type. Results of
        // loadFirstPage arrive in onFirstPage or onError.
        presenter = new NoticeListPresenter(this, iPageType);
        presenter.loadFirstPage();

        stateViewHelper.stateLoading();
    }

    @OnClick(R.id.iv_title_left_1)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNextPage();
    }

    @Override
    public void onFirstPage(DirectNoticeListBean noticeListBean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();

            List<DirectNoticeListBean.DataBean.ListBean> data = noticeListBean.getData().getList();
            // A null or empty first page shows the empty view. Otherwise setNotices replaces the
            // adapter's contents.
            if (data != null && data.size() != 0) {
                stateViewHelper.stateNormal();
                noticeAdapter.setNotices(data);
                // Every group is expanded so all notices are visible. Because onGroupClick returns
                // true, the user cannot collapse them.
                for (int i = 0; i < noticeAdapter.getGroupCount(); i++) {
                    mListUI.expandGroup(i);
                }
            } else {
                stateViewHelper.stateEmpty();
            }
        }
    }

    @Override
    public void onNextPage(DirectNoticeListBean noticeListBean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();

            List<DirectNoticeListBean.DataBean.ListBean> data = noticeListBean.getData().getList();
            if (data != null && data.size() != 0) {
                // New notices are appended, and the loop then re-expands every group, the earlier
                // ones included, since the new data may add groups.
                noticeAdapter.appendNotices(data);
                for (int i = 0; i < noticeAdapter.getGroupCount(); i++) {
                    mListUI.expandGroup(i);
                }
            } else {
                // An empty next page tells the refresh layout there is no more data, which stops
                // further load-more requests.
                mRefreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // The error message is shown for every failure, whether from the first page or a later
        // one.
        UserUtils.showThrowableMessage(e);
        if (mRefreshLayout != null) {
            // Both are finished because the failed request may have started from either a refresh
            // or a load more.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        // The error view with retry replaces the screen only when the presenter reports page 1.
        // For any other page, the notices already loaded stay visible.
        if (presenter.getPage() == 1) {
            stateViewHelper.onReloadClickListener(v -> presenter.loadFirstPage()).stateError();
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Returning true consumes the group click, so the ExpandableListView never collapses or
        // expands a group on tap.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Marks "be_notice" as read when a screen that was set up closes, before the presenter is torn down.
        if (presenter != null) {
            EasyActionManager.applySignRead("be_notice");
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
