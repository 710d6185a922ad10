/*
 * Shows a paged, pull-to-refresh list of AttentionPrivatePlacementBean entries with a
 * StateViewHelper that switches the content frame between loading, empty and normal states.
 * setupViews builds the helper, listeners, adapter and a custom empty view, shows the loading
 * state, then asks AttentionPrivatePlacementPresenter to refresh. The presenter reports through
 * showFirstPage, showNextPage or showError, and a page number of 1 or less makes an error replace
 * the list with the empty view plus a reload action. The empty view's button posts an event and
 * closes every activity but the root.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.AttentionPrivatePlacementBean;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.AttentionPrivatePlacementAdapter;
import com.cyralor.ppw.ui.helper.AttentionPrivatePlacementPresenter;
import com.cyralor.ppw.ui.helper.AttentionPrivatePlacementView;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

/**
 * 私募管理
 */
public class AttentionPrivatePlacementFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, AttentionPrivatePlacementView {

    /**
     * Assigned directly by AttentionPrivatePlacementFragment_ViewBinding from these ids; nulled on
     * unbind, which the callbacks detect through mSmartRefreshLayout.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fr_content)
    FrameLayout mFrameLayout;

    /**
     * The inflated empty layout; shown by mStateViewHelper for an empty first page and for a
     * failed first load.
     */
    private View mEmptyView;
    private StateViewHelper mStateViewHelper;
    /**
     * Created lazily by loadData or onRefresh; onLoadMore skips work while it is null.
     */
    private AttentionPrivatePlacementPresenter mPresenter;
    private AttentionPrivatePlacementAdapter mAdapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_attention_private_placement;
    }

    @Override
    protected void setupViews() {
        // 加载布局
        initPointcuts();
        //显示进度条
        mStateViewHelper.stateLoading();
        //加载数据
        loadData();
    }


    private void initPointcuts() {
        // Must be created before initEmptyView, which calls setEmptyView on it. setupViews also
        // calls stateLoading on it right after this method.
        mStateViewHelper = new StateViewHelper(mFrameLayout);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new AttentionPrivatePlacementAdapter((BaseActivity) getActivity());
        mRecyclerView.setAdapter(mAdapter);
        initEmptyView();
    }

    private void initEmptyView() {
        // Inflated with a null parent because the helper, not this layout, decides where it is
        // attached.
        mEmptyView = LinearLayout.inflate(getActivity(), R.layout.view_direct_attention_empty, null);
        TextView tvEmptyMsg1 = mEmptyView.findViewById(R.id.tv_empty_msg1);
        TextView tvEmptyMsg2 = mEmptyView.findViewById(R.id.tv_empty_msg2);
        TextView tvEmptyBtn = mEmptyView.findViewById(R.id.btn_1);
        tvEmptyMsg1.setText(HtmlUtils.fromHtml(UiUtil.getString(R.string.direct_attention_client_empty_msg1)));
        tvEmptyMsg2.setText(UiUtil.getString(R.string.direct_attention_client_msg2));
        tvEmptyBtn.setText(UiUtil.getString(R.string.direct_attention_client_empty_btn));

        mStateViewHelper.setEmptyView(mEmptyView);

        // The event is posted before the activities are finished, so its receivers get it while
        // this screen's activity stack still exists.
        tvEmptyBtn.setOnClickListener(v -> {
            EventManager.post(new MessageEvent2("FRAGMENT_MAIN_DIRECT"));
            MyApp.getInstance().finishAllActivitiesExceptRoot();
        });
    }

    /**
     * 请求数据
     */
    private void loadData() {
        // Reused across calls, so the reload button on the error state refreshes the same
        // presenter instead of creating another.
        if (mPresenter == null) {
            mPresenter = new AttentionPrivatePlacementPresenter(this);
        }
        mPresenter.refresh();
    }

    @Override
    public void showFirstPage(AttentionPrivatePlacementBean bean) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) return;
        // finishRefresh runs unconditionally here, so the first page also closes the header when
        // it arrives from loadData rather than a pull.
        mSmartRefreshLayout.finishRefresh();
        // Any null level (bean, data or list) or an empty list shows the empty view; otherwise the
        // normal state is shown and the items replace the adapter contents.
        if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
            mStateViewHelper.stateEmpty();
        } else {
            mStateViewHelper.stateNormal();
            mAdapter.setItems(bean.getData().getList());
        }
    }

    @Override
    public void showNextPage(AttentionPrivatePlacementBean bean) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) return;
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<AttentionPrivatePlacementBean.DataBean.ListBean> beanList = null;
        if (bean != null && bean.getData() != null) {
            beanList = bean.getData().getList();
        }
        // A missing or empty next page leaves the adapter alone and only toasts; a non-empty one
        // is appended and then scrolled into view.
        if (beanList == null || beanList.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            this.mAdapter.addItems(beanList);

            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                int last = layoutManager.findLastVisibleItemPosition();
                //获得指定postion的view
                View view = layoutManager.findViewByPosition(last);
                int viewHeight = 0;
                if (view != null) {
                    //view的height
                    viewHeight = view.getHeight();
                }
                int height = mRecyclerView.getHeight();
                //参数1 指定position
                //参数2 偏移量
                layoutManager.scrollToPositionWithOffset(last + 1, height - viewHeight);
            }
        }
    }

    @Override
    public void showError(String errorHint) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) return;
        if (!TextUtil.isEmptyOrNull(errorHint)) {
            UiUtil.showToast(errorHint);
        }
        // Both footer and header are closed because the failed request may have come from either
        // gesture.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // At page 1 or below the list is replaced by the empty view and its reload click calls
        // loadData again; later pages keep the loaded items.
        if(mPresenter.getPage() <= 1) {
            mStateViewHelper.stateEmpty();
            mStateViewHelper.onReloadClickListener(v -> loadData());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (mPresenter != null) {
            mPresenter.loadNextPage();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Covers a refresh gesture before loadData has created the presenter.
        if(this.mPresenter == null) {
            this.mPresenter = new AttentionPrivatePlacementPresenter(this);
        }
        this.mPresenter.refresh();
    }

    @Override
    public void onDestroyView() {
        // The presenter is released after the base class's teardown, guarded for the case it was
        // never created.
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
