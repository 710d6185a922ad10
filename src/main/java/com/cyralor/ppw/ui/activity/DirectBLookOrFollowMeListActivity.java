/*
 * Lists companies that followed or viewed the current user, page by page, through
 * CompanyLookFollowPresenter. The intent extra "key_intent_jump_data" picks the mode: 1 means
 * viewed, and any other value, including the default 0, means followed. The presenter reports back
 * through showFirstPage, showNextPage and showError. These end the pull-to-refresh and load-more
 * animations, switch the StateViewHelper state and fill the adapter. On destroy, the matching
 * category is marked read through EasyActionManager, and then the presenter is released.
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
import com.cyralor.ppw.bean.DirectBLookOrFollowMeListBean;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.ui.adapter.DirectBLookOrFollowMeListAdapter;
import com.cyralor.ppw.ui.helper.CompanyLookFollowPresenter;
import com.cyralor.ppw.ui.helper.CompanyLookFollowView;
import com.cyralor.ppw.util.UserUtils;

import java.util.List;

public class DirectBLookOrFollowMeListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, CompanyLookFollowView {
    @BindView(R.id.mListUI)
    RecyclerView mListUI;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private StateViewHelper mStateViewHelper;

    private DirectBLookOrFollowMeListAdapter mAdapter;
    private CompanyLookFollowPresenter mPageLoader;
    /**
     * Read once in initData; 1 selects "viewed me", every other value selects "followed me".
     */
    private int mJumpType; // 0 关注我的, 1 查看我的

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_b_look_or_follow_me_list;
    }

    @Override
    protected void initData() {
        mJumpType = getIntent().getIntExtra("key_intent_jump_data", 0);

        TextView title = (TextView) findView(R.id.tv_title);
        title.setText(mJumpType == 1 ? "查看我的" : "关注我的");

        // This class implements both OnRefreshListener and OnLoadMoreListener, so each cast names which one is being passed.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // Switches the frameLayoutContainer between loading, empty, error and normal content.
        mStateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));

        mAdapter = new DirectBLookOrFollowMeListAdapter(this);
        mListUI.setLayoutManager(new LinearLayoutManager(this));
        mListUI.setAdapter(mAdapter);

        // The presenter gets the mode and this view as its callback target; refresh requests the
        // first page.
        mPageLoader = new CompanyLookFollowPresenter(this, mJumpType);
        mPageLoader.refresh();

        // The loading state is set after the request starts; showFirstPage or showError later
        // replaces it.
        mStateViewHelper.stateLoading();

    }

    @OnClick({R.id.iv_title_left_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            default:
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPageLoader.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPageLoader.loadMore();
    }

    @Override
    public void showFirstPage(DirectBLookOrFollowMeListBean bean) {
        // After unbinding this field is null, so a result that arrives later is dropped.
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh();
        // Relies on getData() being non-null; only the list itself is checked.
        List<DirectBLookOrFollowMeListBean.DataBean.ListBean> list = bean.getData().getList();
        if (list == null || list.size() == 0) {
            // An empty or missing first page shows the empty state; otherwise setData replaces the
            // adapter's items.
            mStateViewHelper.stateEmpty();
        } else {
            mStateViewHelper.stateNormal();
            mAdapter.setData(bean.getData().getList());
        }
    }

    @Override
    public void showNextPage(DirectBLookOrFollowMeListBean bean) {
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishLoadMore();
        List<DirectBLookOrFollowMeListBean.DataBean.ListBean> list = bean.getData().getList();
        if (list == null || list.size() == 0) {
            // An empty later page is taken as the end, and setNoMoreData stops further load-more
            // requests.
            mRefreshLayout.setNoMoreData(true);
        } else {
            mAdapter.appendData(bean.getData().getList());
        }
    }

    @Override
    public void showError(Exception e) {
        UserUtils.showThrowableMessage(e);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        // Only a failure while the presenter reports page 1 swaps in the error view, whose reload
        // button calls refresh again; failures on later pages keep the shown items and only
        // display the message.
        if (mPageLoader.getPage() == 1) {
            mStateViewHelper.onReloadClickListener((v) -> {
                mPageLoader.refresh();
            }).stateError();
        }
    }

    @Override
    protected void onDestroy() {
        // Sends "be_view" in mode 1 and "be_follow" otherwise, before the presenter is released.
        EasyActionManager.applySignRead(mJumpType == 1 ? "be_view" : "be_follow");
        if (mPageLoader != null) mPageLoader.onDestroy();
        super.onDestroy();
    }
}
