/*
 * Shows a paged, pull-to-refresh list of either who viewed the user or who follows them, chosen by
 * an int intent extra. initView sets up the refresh layout, StateViewHelper and adapter, then asks
 * PersonalLookFollowPresenter for the first page. Results come back through showFirstPage,
 * showNextPage and showError. These end the refresh and load-more animations and switch between
 * the loading, empty, normal and error states. On destroy the matching list is marked read through
 * EasyActionManager and the presenter is released.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.cyralor.ppw.bean.DirectCLookOrFollowMeListBean;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.ui.adapter.DirectCLookOrFollowMeListAdapter;
import com.cyralor.ppw.ui.helper.PersonalLookFollowPresenter;
import com.cyralor.ppw.ui.helper.PersonalLookFollowView;
import com.cyralor.ppw.util.UserUtils;

import java.util.List;

public class DirectCLookOrFollowMeListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, PersonalLookFollowView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mListUI)
    RecyclerView mListUI;

    private DirectCLookOrFollowMeListAdapter listAdapter;
    private StateViewHelper stateViewHelper;
    private PersonalLookFollowPresenter presenter;

    // 1: who viewed me, otherwise: who follows me; 0 means no type was passed
    private int listType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_c_look_or_follow_me_list;
    }

    @Override
    protected void initView() {
        // With no type, nothing else is set up. The presenter stays null, which onDestroy
        // tolerates, and the read mark then uses "be_follow" because listType is not 1.
        listType = getIntent().getIntExtra("key_intent_jump_data", 0);
        if (listType == 0) {
            return;
        }

        ((TextView) findView(R.id.tv_title)).setText(listType == 1 ? "查看我的" : "关注我的");

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        //状态切换
        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));

        listAdapter = new DirectCLookOrFollowMeListAdapter(this);
        mListUI.setLayoutManager(new LinearLayoutManager(this));
        mListUI.setAdapter(listAdapter);

        // listType is passed on so the presenter fetches the matching list.
        presenter = new PersonalLookFollowPresenter(this, listType);

        presenter.refresh();

        // The loading state stays until showFirstPage or showError replaces it.
        stateViewHelper.stateLoading();
    }

    @OnClick({R.id.iv_title_left_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void showFirstPage(DirectCLookOrFollowMeListBean bean) {
        // Skips results that arrive after the bound views have been cleared.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            final List<DirectCLookOrFollowMeListBean.DataBean.ListBean> listBeans = bean.getData().getList();
            // A null or empty first page shows the empty state instead of the list.
            if (listBeans == null || listBeans.size() == 0) {
                stateViewHelper.stateEmpty();
            } else {
                stateViewHelper.stateNormal();
                listAdapter.setItems(bean.getData().getList());
            }
        }
    }

    @Override
    public void showNextPage(DirectCLookOrFollowMeListBean bean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            final List<DirectCLookOrFollowMeListBean.DataBean.ListBean> listBeans = bean.getData().getList();
            if (listBeans == null || listBeans.size() == 0) {
                // An empty later page turns off further load-more.
                mRefreshLayout.setNoMoreData(true);
            } else {
                listAdapter.addItems(listBeans);
            }
        }
    }

    @Override
    public void showError(Exception e) {
        UserUtils.showThrowableMessage(e);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }

        // Only a failed first page swaps in the error view with a retry that calls refresh again.
        // For example, a failure on page 2 keeps the loaded rows and only shows the message.
        if (presenter.getPage() == 1) {
            stateViewHelper
                    .onReloadClickListener(v -> presenter.refresh())
                    .stateError();
        }
    }

    @Override
    protected void onDestroy() {
        //查看我、关注我 已读
        EasyActionManager.applySignRead(listType == 1 ? "be_view" : "be_follow");

        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
