/*
 * Shows a paged, pull-to-refresh list of funds for a string passed in the launching intent.
 * initViews reads that string and closes the screen when it is empty or null. Otherwise it sets up
 * the refresh layout, list and presenter, then asks the presenter for the first page. The
 * presenter answers through onFundsLoaded, onMoreFundsLoaded or onError, which stop the matching
 * spinner and switch between the no-data and data layouts. A count summary dialog is built from a
 * loaded first page and shown from a clickable row, and each click also passes through an
 * analytics join point.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.ManagerDetailMoreFundBean;
import com.cyralor.ppw.ui.adapter.ManagerDetailFundMoreAdapter;
import com.cyralor.ppw.ui.helper.ManagerFundPresenter;
import com.cyralor.ppw.ui.helper.ManagerFundView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ManagerDetailMoreFundActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, ManagerFundView {
    private ManagerDetailFundMoreAdapter fundAdapter;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_fund_count_instruct)
    TextView tvFundCountInstruct;

    private ManagerFundPresenter fundPresenter;
    /**
     * The intent string; every refresh and loadMore call passes it to the presenter.
     */
    private String jumpData;
    /**
     * Created only in onFundsLoaded, so it stays null until a first page with a positive
     * total_count arrives, and until then a tap on the count row shows nothing.
     */
    private Dialog countDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_detail_more_fund;
    }

    @Override
    protected void initViews() {
        mTitle.setText("更多基金");
        ((ImageView) findView(R.id.iv_title_left_1)).setImageResource(R.drawable.icon_login_close);
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // Without jumpData there is nothing to load, so the screen leaves before the presenter is
        // created; fundPresenter then stays null, which onDestroy checks for.
        if (TextUtil.isEmptyOrNull(jumpData)) {
            onBackPressed();
            return;
        }
        mRefreshLayout.setRefreshHeader(new RefreshHeaderView(this));
        // The activity itself receives both the refresh and the load-more callbacks, and each
        // forwards jumpData to the presenter.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fundAdapter = new ManagerDetailFundMoreAdapter(this);
        mRecyclerView.setAdapter(fundAdapter);
        // The presenter is given this activity as its ManagerFundView and reports results through
        // the three callback methods below.
        fundPresenter = new ManagerFundPresenter(this);
        fundPresenter.refresh(jumpData);
    }

    @Override
    public void onError(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            UiUtil.showToast(errMsg);
        }

        // Page number one means the failed request was a refresh. In that case the refresh spinner
        // stops and the no-data layout gets a retry that refreshes again. A failure on any later
        // page only stops the load-more spinner and keeps the list already shown.
        if (fundPresenter.getPageNo() == 1) {
            mRefreshLayout.finishRefresh();
            ViewUtils.showStateWithRetry(2,
                    mLayoutNoDataView, mLayoutData, view -> fundPresenter.refresh(jumpData));
        } else {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onFundsLoaded(ManagerDetailMoreFundBean bean) {
        // Stopped before the branches, so the spinner ends whether or not the page is empty.
        mRefreshLayout.finishRefresh();
        List<ManagerDetailMoreFundBean.DataBean.ListBean> funds = bean.getData().getList();
        ManagerDetailMoreFundBean.DataBean.CountDicBean countDic = bean.getData().getCount_dic();
        // An empty or null first page shows the no-data layout, whose retry runs a fresh refresh.
        if (funds == null || funds.size() == 0) {
            ViewUtils.showStateWithRetry(1,
                    mLayoutNoDataView, mLayoutData, view -> fundPresenter.refresh(jumpData));
        } else {
            // Count sentences are joined into the dialog message. For example, with run_count 3
            // and over_count 0, the run and over sentences are appended and the hidden-child
            // sentence is skipped, since it needs over_count above zero. A negative count skips
            // its own sentence.
            if (countDic != null && countDic.getTotal_count() > 0) {
                String title = TextUtil.formatResString(
                        R.string.manager_fund_count_instr, countDic.getTotal_count());
                StringBuffer buffer = new StringBuffer();
                if (countDic.getRun_count() >= 0) {
                    buffer.append(TextUtil.formatResString(R.string.fund_run_instr, countDic.getRun_count()));
                }
                if (countDic.getOver_count() >= 0) {
                    buffer.append(TextUtil.formatResString(R.string.fund_over_instr, countDic.getOver_count()));
                }
                if (countDic.getOver_count() > 0) {
                    buffer.append(TextUtil.formatResString(R.string.fund_hide_child_instr, countDic.getChild_count()));
                }
                countDialog = DialogHelper.createInfoDialog(this, title, buffer.toString(), 0, null, null);
            }
            // The on-screen total comes from getTotal, separate from the total_count used for the
            // dialog title.
            tvFundCountInstruct.setText(TextUtil.formatResString(R.string.fund_total_instr, bean.getData().getTotal()));
            // First-page items go through setItems, while later pages go through addItems in
            // onMoreFundsLoaded.
            fundAdapter.setItems(funds);
            ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
        }
    }

    @Override
    public void onMoreFundsLoaded(ManagerDetailMoreFundBean bean) {
        // The load-more spinner stops for every reply, empty or not.
        mRefreshLayout.finishLoadMore();
        List<ManagerDetailMoreFundBean.DataBean.ListBean> funds = bean.getData().getList();
        // An empty or null page appends nothing and is the only case that calls setNoMoreData(true).
        if (funds == null || funds.size() == 0) {
            mRefreshLayout.setNoMoreData(true);
        } else {
            fundAdapter.addItems(funds);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fundPresenter.loadMore(jumpData);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fundPresenter.refresh(jumpData);
    }

    @Override
    protected void onDestroy() {
        // fundPresenter is null when initViews returned early for missing jumpData.
        if (fundPresenter != null) {
            fundPresenter.onDestroy();
        }
        // A dialog that is still showing is dismissed before super.onDestroy, so it is not left
        // attached to the closing window.
        if (countDialog != null && countDialog.isShowing()) {
            countDialog.dismiss();
        }
        super.onDestroy();
    }

    // Join point used for click tracking
    private static JoinPoint.StaticPart onClickPointcut = null;

    /**
     * Runs once from the static block at class load, so onClickPointcut is set before any onclick
     * call builds a join point from it.
     */
    private static void initJoinPoints() {
        Factory factory =
                new Factory("ManagerDetailMoreFundActivity.java",
                        ManagerDetailMoreFundActivity.class);
        onClickPointcut =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onclick",
                                "com.cyralor.ppw.ui.activity.ManagerDetailMoreFundActivity",
                                "android.view.View", "view", "", "void"), 137);
    }

    static {
        initJoinPoints();
    }

    @OnClick({R.id.iv_title_left_1, R.id.ll_fund_count_instruct})
    public void onclick(View view) {
        try {
            // Built before the switch; it carries the activity and the clicked view for the
            // analytics aspect.
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, view);
            try {
                switch (view.getId()) {
                    // The close icon finishes the activity. The count row shows the dialog only if
                    // it exists and is not already showing, so repeated taps never open it twice.
                    case R.id.iv_title_left_1:
                        finish();
                        break;
                    case R.id.ll_fund_count_instruct:
                        if (countDialog != null && !countDialog.isShowing()) {
                            countDialog.show();
                        }
                        break;
                    default:
                        break;
                }
            } finally {
                // Placed in finally so the analytics aspect receives the join point even when the
                // click handling throws.
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable thrown) {
            // rethrow hands back the same throwable, checked or not, so callers see the original
            // exception rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so this compiles for a checked
        // Throwable without declaring it; the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
