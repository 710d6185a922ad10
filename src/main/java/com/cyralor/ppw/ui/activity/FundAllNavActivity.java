/*
 * Shows a paged list of a fund's net-value history and lets the user flip between two value
 * display types. initData reads the jump data string from the intent, builds the views and a
 * FundIncomePresenter2, then asks it for the first page. The presenter answers through the
 * FundIncomeView2 callbacks showIncome, showMoreIncome and showError. Pull-to-refresh and
 * load-more route back to loadFirstPage and loadNextPage with the same jump data. navType, the
 * adapter type, the popup type, the title arrow and the explanation text are set together by
 * updateNavExplain at start and by the view_has_tip click afterwards.
 */
package com.cyralor.ppw.ui.activity;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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
import com.cyralor.ppw.bean.FundIncomeBean;
import com.cyralor.ppw.event.OffsetEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.AllNavAdapter;
import com.cyralor.ppw.ui.helper.FundIncomePresenter2;
import com.cyralor.ppw.ui.helper.NavListTypePopup;
import com.cyralor.ppw.ui.helper.FundIncomeView2;
import com.cyralor.ppw.util.RecyclerViewScrollHelper;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.InnerBubbleLayout;

import java.util.List;

public class FundAllNavActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, FundIncomeView2 {


    @BindView(R.id.innerBubbleLayout)
    InnerBubbleLayout innerBubbleLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_left_1)
    ImageView ivBack;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.fund_income_nav_explain)
    TextView tvFundIncomeNavExplain;


    private AllNavAdapter adapter;
    private FundIncomePresenter2 presenter;
    /**
     * Key passed to every presenter load; initData finishes the activity when it is null or empty,
     * so later loads can rely on it being set.
     */
    private String jumpData;
    /**
     * Holds the inverse of navType: it gets 0 when navType is 1 and 1 otherwise, both at
     * construction and on each toggle.
     */
    private NavListTypePopup navSwitcher;
    private boolean showTip;
    /**
     * Display type read from the intent extra "type" (default 1); 1 selects adapter type 1 and the
     * first explanation text, any other value selects adapter type 0 and the second.
     */
    private int navType;

    @BindView(R.id.title_devider_line)
    View titleDeviderLine;
    @BindView(R.id.layout_data)
    FrameLayout layoutData;
    @BindView(R.id.tv_income_title)
    TextView tvIncomeTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_all_income;
    }

    @Override
    protected void initData() {
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // Without jump data nothing can be loaded, so the activity closes; the return keeps
        // initViews and the presenter from running, which leaves presenter null for onDestroy's
        // check.
        if (TextUtil.isEmptyOrNull(jumpData)) {
            finish();
            return;
        }
        navType = getIntent().getIntExtra("type", 1);
        // Example: type 1 gives popup type 0, type 0 gives popup type 1.
        navSwitcher = new NavListTypePopup(this, navType == 1 ? 0 : 1);
        initViews();
        presenter = new FundIncomePresenter2(this);
        presenter.loadFirstPage(jumpData);
    }

    protected void initViews() {
        tvTitle.setText(R.string.fund_income);
        ivBack.setImageDrawable(UiUtil.getDrawable(R.drawable.icon_login_close));
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new AllNavAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Must run after the adapter is created, since it sets the adapter's type from navType.
        updateNavExplain();
    }

    @Override
    public void showIncome(FundIncomeBean bean) {
        // Results can arrive while the screen is closing; the guards skip UI work then, and the
        // null check covers views already cleared by the binding's unbind.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mRefreshLayout == null) return;
        // Both indicators are stopped because a first-page result can answer either a refresh or a
        // retry, so neither keeps running whichever one started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        List<FundIncomeBean.NavListBean> list =
                (bean == null) ? null : bean.getList();
        // A missing bean, missing list or empty list all take the same path: the content gives way
        // to state 1, whose retry reloads the first page.
        if (bean == null || list == null || list.size() == 0) {
            ViewUtils.showStateWithRetry(
                    1,
                    mLayoutNoDataView,
                    layoutData, view -> {
                        presenter.loadFirstPage(jumpData);
                    });
            return;
        }
        // With data present the one-time tip may show, then state 3 is applied and the adapter's
        // items are replaced by this page rather than appended.
        showTipBubble();
        ViewUtils.showState(3, mLayoutNoDataView, layoutData);
        adapter.setItems(list);
    }

    @Override
    public void showError(String error) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mRefreshLayout == null) return;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (!TextUtils.isEmpty(error)) {
            UiUtil.showToast(error);
        }
        // While the presenter still reports more pages, the error only shows a toast and the
        // current list stays; otherwise the view switches to state 2 with a retry that reloads the
        // first page.
        if (!presenter.hasMore()) {
            ViewUtils.showStateWithRetry(
                    2,
                    mLayoutNoDataView,
                    layoutData, v -> {
                        presenter.loadFirstPage(jumpData);
                    });
        }

    }

    @Override
    public void showMoreIncome(FundIncomeBean bean) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mRefreshLayout == null) return;
        // Only the load-more indicator is stopped, since this callback answers onLoadMore.
        mRefreshLayout.finishLoadMore();
        List<FundIncomeBean.NavListBean> list =
                (bean == null) ? null : bean.getList();
        // An empty next page ends paging: a toast says there is no more data and the list is left
        // as is.
        if (bean == null || list == null || list.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            return;
        }
        // New rows are appended, then RecyclerViewScrollHelper.scrollToNextPage moves the list on.
        adapter.addItems(list);
        RecyclerViewScrollHelper.scrollToNextPage(mRecyclerView);
    }

    /**
     * 显示累计净值提示引导
     */
    private void showTipBubble() {
        // The tip needs tipKey true (default true) and key_big_picture_tip_showing explicitly
        // false, because that key also defaults to true when unset; tipKey is then stored false so
        // the tip shows only once.
        showTip = SpUtil.getBoolean(tipKey, true);
        if (showTip
                &&
                !SpUtil.getBoolean("key_big_picture_tip_showing", true)) {
            innerBubbleLayout.setPosition(InnerBubbleLayout.Position.BOTTOM);
            innerBubbleLayout.setTipText("点击可切换累计净值类型");
            innerBubbleLayout.show();
            View helpView = innerBubbleLayout.getTipView();
            // Tapping the bubble's tip view hides it.
            View.OnClickListener hideTips = v ->
                    innerBubbleLayout.hide();
            helpView.setOnClickListener(hideTips);
            SpUtil.setBoolean(tipKey, false);
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.view_has_tip})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.view_has_tip: {
                // The switch makes no request; the loading indicator is shown and dismissed 500 ms
                // later.
                showLoading();
                UiUtil.postDelayedOnMain(() -> hideLoading(), 500L);
                // Toggle example: adapter type 0 becomes 1 with explanation 1, popup type 0, up
                // arrow and OffsetEvent(0); any other type becomes 0 with explanation 2, popup
                // type 1, down arrow and OffsetEvent(1).
                if (adapter.getType() == 0) {
                    navType = 1;
                    adapter.setType(1);
                    tvFundIncomeNavExplain.setText(UiUtil.getString(R.string.fund_income_nav_explain1));
                    navSwitcher.setNavType(0);
                    updateTitleArrow(0);
                    EventManager.post(new OffsetEvent(0));
                } else {
                    navType = 0;
                    tvFundIncomeNavExplain.setText(UiUtil.getString(R.string.fund_income_nav_explain2));
                    adapter.setType(0);
                    navSwitcher.setNavType(1);
                    updateTitleArrow(1);
                    EventManager.post(new OffsetEvent(1));

                }
                // Rebinds all rows so existing items redraw under the new type.
                adapter.notifyDataSetChanged();
            }
            default:
                break;
        }
    }

    /**
     * Start-up counterpart of the toggle: applies the same mapping from navType without touching
     * the popup or posting an event.
     */
    private void updateNavExplain() {
        if (navType == 1) {
            adapter.setType(1);
            tvFundIncomeNavExplain.setText(UiUtil.getString(R.string.fund_income_nav_explain1));
            updateTitleArrow(0);
        } else {
            tvFundIncomeNavExplain.setText(UiUtil.getString(R.string.fund_income_nav_explain2));
            adapter.setType(0);
            updateTitleArrow(1);
        }
    }

    /**
     * Arrow 0 picks the black up arrow, anything else the down arrow, drawn to the right of the
     * income title.
     */
    private void updateTitleArrow(int arrow) {
        Drawable drawable;
        if (arrow == 0) {
            drawable = UiUtil.getDrawable(R.drawable.filter_arrow_black_up);
        } else {
            drawable = UiUtil.getDrawable(R.drawable.filter_arrow_down);
        }
        // setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
        // size first or it would draw with empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvIncomeTitle.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Both listeners reuse jumpData; the presenter decides which page is next.
        presenter.loadNextPage(jumpData);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadFirstPage(jumpData);
    }

    @Override
    protected void onDestroy() {
        // presenter is null when initData finished early for lack of jump data.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
