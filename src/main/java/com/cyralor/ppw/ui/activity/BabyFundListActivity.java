/*
 * Shows a paged, pull-to-refresh list of fund items for the string passed in the intent extra
 * "key_intent_jump_data". initData checks that string, sets up the list, and asks
 * BabyFundListPresenter for the first page. Refresh and load-more gestures ask for the first or
 * the next page again. The presenter answers through the BabyFundListView callbacks showFirstPage,
 * showNextPage and showError. These stop the refresh indicators and switch between the list and
 * the no-data layout. The presenter is released in onDestroy.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.BabyFundListBean;
import com.cyralor.ppw.ui.adapter.BabyFundAdapter;
import com.cyralor.ppw.ui.helper.BabyFundListPresenter;
import com.cyralor.ppw.ui.helper.BabyFundListView;
import com.cyralor.ppw.util.RecyclerViewScrollHelper;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class BabyFundListActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener
,BabyFundListView{
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    private BabyFundAdapter adapter;
    private BabyFundListPresenter presenter;
    /**
     * The request argument for every page load and retry; it is set once in initData.
     */
    private String jumpData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_fund_list;
    }

    @Override
    protected void initData() {
        jumpData=getIntent().getStringExtra("key_intent_jump_data");
        // Without this value nothing can be requested, so the screen closes before the views or
        // the presenter are set up.
        if (TextUtil.isEmptyOrNull(jumpData)) {
            finish();
            return;
        }
        initViews();
        loadData();
    }

    /**
     * 请求数据
     */
    private void loadData() {
        presenter=new BabyFundListPresenter(this);
        // The presenter is created only on this path, which is why onDestroy checks it for null.
        presenter.loadFirstPage(jumpData);
    }

    protected void initViews() {
        tvTitle.setText(R.string.title_baby_fund);
        ivTitleLeft1.setImageDrawable(UiUtil.getDrawable(R.drawable.icon_login_close));

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new BabyFundAdapter(this);
        recyclerview.setAdapter(adapter);
    }

    @OnClick({R.id.iv_title_left_1})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.iv_title_left_1:
                finish();
                break;

        }
    }

    @Override
    public void showFirstPage(BabyFundListBean dataBean) {
        // A response can arrive after the activity is finishing or its views are unbound; it is
        // dropped then.
        if (isDestroyed() || isFinishing() || mRefreshLayout == null) {
            return;
        }
        // Both indicators are stopped because this callback answers both the initial load and a
        // pull-to-refresh.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        List<BabyFundListBean.ListBean> list = null;
        if (dataBean != null) {
            list = dataBean.getList();
        }

        // A null bean, a null list or an empty list all pass state 1 with the no-data view and the
        // list. Otherwise the adapter's items are replaced, not appended.
        if (dataBean == null || list == null || list.size() == 0) {
            ViewUtils.showState(1, mLayoutNoDataView, recyclerview);
        } else {
            adapter.setItems(list);
            ViewUtils.showState(3, mLayoutNoDataView, mRefreshLayout);
        }
    }

    @Override
    public void showError(String msg) {
        if (isDestroyed() || isFinishing() || mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtil.isEmptyOrNull(msg)) {
            UiUtil.showToast(msg);
        }
        // The retry layout, which reloads the first page, appears only while
        // presenter.hasLoadedNextPage() is false; otherwise the error shows only as the toast and
        // the list stays.
        if (!presenter.hasLoadedNextPage()) {
            ViewUtils.showStateWithRetry(2, mLayoutNoDataView, recyclerview, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadFirstPage(jumpData);
                }
            });
        }
    }

    @Override
    public void showNextPage(BabyFundListBean dataBean) {
        if (isDestroyed() || isFinishing() || mLayoutNoDataView == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // An empty or missing next page only shows the no-more-data toast; the items already shown
        // stay.
        if (dataBean == null || dataBean.getList() == null || dataBean.getList().size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            adapter.addItems(dataBean.getList());
            // The new items are appended first, so the scroll helper moves into the rows just
            // added.
            RecyclerViewScrollHelper.scrollToNextPage(recyclerview);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.loadNextPage(jumpData);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.loadFirstPage(jumpData);
    }

    @Override
    protected void onDestroy() {
        // The presenter is null when initData finished early on a missing jumpData.
        if(presenter!=null){
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
