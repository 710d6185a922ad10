/*
 * Shows a fund's history income list with pull-to-refresh and load-more paging. initData reads the
 * fund code from the intent, finishes at once when it is missing, then builds the views and asks a
 * FundIncomePresenter for the first page. The presenter reports back through the FundIncomeView
 * callbacks: a refresh replaces the adapter's items, an append adds to them and scrolls, and an
 * error shows a toast plus, on the first page only, a retry state. Every callback returns early
 * once the activity is finishing or destroyed, and onDestroy passes the end of the lifecycle on to
 * the presenter.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.cyralor.ppw.bean.CurrencyFundHistoryIncomeListBean;
import com.cyralor.ppw.ui.adapter.CurrencyFundHistoryIncomeListAdapter;
import com.cyralor.ppw.ui.helper.FundIncomePresenter;
import com.cyralor.ppw.ui.helper.FundIncomeView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class CurrencyFundHistoryIncomeListActivity extends BaseActivity
        implements OnLoadMoreListener, OnRefreshListener, FundIncomeView {

    /**
     * Created lazily in loadData and reused for all later requests; it also tracks the current
     * page number that onIncomeError reads.
     */
    private FundIncomePresenter presenter;

    //基金代码
    private String fundCode;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoDataView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CurrencyFundHistoryIncomeListAdapter historyAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_fund_history_income_list;
    }

    /**
     * The fund code must be read first, since initView and loadData both rely on it.
     */
    @Override
    protected void initData() {
        //接受传递过来的数据
        fundCode = getIntent().getStringExtra("key_intent_jump_data");
        // Without a fund code no request can be made, so the screen closes before any view setup.
        if (TextUtil.isEmptyOrNull(fundCode)) {
            finish();
            return;
        }
        initView();
        loadData();
    }

    /**
     * Registers this activity as both refresh and load-more listener, so the two gestures land in
     * onRefresh and onLoadMore.
     */
    protected void initView() {
        tvTitle.setText("历史净值");
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false));

        historyAdapter = new CurrencyFundHistoryIncomeListAdapter(this);
        mRecyclerView.setAdapter(historyAdapter);
    }

    /**
     * 加载历史净值列表数据
     */
    private void loadData() {
        // The null check lets the retry button call loadData again without building a second
        // presenter.
        if (presenter == null) {
            presenter = new FundIncomePresenter(this);
        }
        // Puts the no-data container and the refresh layout into state 0 before the request; the
        // callbacks then switch them to state 1, 2 or 3.
        ViewUtils.showState(0, mLayoutNoDataView, mSmartRefreshLayout);
        presenter.refreshIncome(fundCode);
    }

    @Override
    public void onIncomeRefreshed(CurrencyFundHistoryIncomeListBean bean) {
        // The response can arrive after the user has left, so bound views are not touched once the
        // activity is finishing or destroyed.
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        mSmartRefreshLayout.finishRefresh();
        // A null bean, null data, a null list or an empty list all lead to the same no-data state
        // with the hint text.
        if (bean == null || bean.getData() == null ||
                bean.getData().getList() == null || bean.getData().getList().size() == 0) {
            ViewUtils.showStateWithText(1, mLayoutNoDataView,
                    mSmartRefreshLayout, UiUtil.getString(R.string.hint_no_data));
        } else {
            ViewUtils.showState(3, mLayoutNoDataView, mSmartRefreshLayout);

            historyAdapter.setItems(bean.getData().getList());
        }
    }

    @Override
    public void onIncomeAppended(CurrencyFundHistoryIncomeListBean bean) {
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        // finishLoadMore runs only while a load is in progress, so an append that no gesture
        // started leaves the footer alone.
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<CurrencyFundHistoryIncomeListBean.DataBean.ListBean> list = null;
        if (bean != null && bean.getData() != null) {
            list = bean.getData().getList();
        }
        // An empty page counts as the end of the list, so only a toast is shown and the adapter is
        // left unchanged.
        if (list == null || list.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            historyAdapter.addItems(list);
            // Positions are read after addItems, so lastVisiblePosition + 1 is the first appended
            // row. For example, with item 9 last visible, a 120 px row and a 1600 px list, diff is
            // 1480 and item 10's top is placed 1480 px down, which shows the first new row at the
            // bottom edge.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                View lastView = layoutManager.findViewByPosition(lastVisiblePosition);
                int layoutHeight = 0;
                // If the last view has not been laid out, its height is taken as 0, so the offset
                // becomes the full list height.
                if (lastView != null) {
                    layoutHeight = lastView.getHeight();
                }
                int visibleHeight = mRecyclerView.getHeight();
                int diff = visibleHeight - layoutHeight;
                layoutManager.scrollToPositionWithOffset(lastVisiblePosition + 1, diff);
            }
        }
    }

    @Override
    public void onIncomeError(String message) {
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        if (!TextUtil.isEmptyOrNull(message)) {
            UiUtil.showToast(message);
        }
        // Both animations are stopped because the failed request could have been either a refresh
        // or a load-more.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();

        // Only a failure with the page count at 1 or below replaces the content with the retry
        // state; a failed later page keeps the rows already shown and only shows the toast.
        if (presenter.getPage() <= 1) {
            ViewUtils.showStateWithRetry(2, mLayoutNoDataView,
                    mSmartRefreshLayout, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Gestures made before the presenter exists, or without a fund code, are ignored, so they
        // cannot start a request with no code.
        if (presenter == null || TextUtil.isEmptyOrNull(fundCode)) {
            return;
        }
        presenter.loadMoreIncome(fundCode);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter == null || TextUtil.isEmptyOrNull(fundCode)) {
            return;
        }
        presenter.refreshIncome(fundCode);
    }

    /**
     * Only the back arrow is bound to this method, so the switch has a single case.
     */
    @OnClick(R.id.iv_title_left_1)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * The presenter is told after super.onDestroy; it stays null when initData finished early,
     * hence the check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
