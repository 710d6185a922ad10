/*
 * Loads a list of funds and lets the user pick several, each with an amount, to build a new
 * analysis group. initView shows the loading state, attaches the adapter and creates a presenter
 * whose loadFundList answers through showFundList or showError. Those callbacks switch between the
 * no-data and data layouts with ViewUtils.showState codes. On confirm, submitSelectedFunds reads
 * the adapter's per-item attributes and builds one request bean per checked fund. It serializes
 * them to JSON and opens OptionAnalysisResultActivity with that string.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.OptionAnalysisCreateFundListBean;
import com.cyralor.ppw.bean.local.AnalysisCreateItemAttr;
import com.cyralor.ppw.bean.net.AnalysisCreateRequestBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.OptionAnalysisCreateListAdapter;
import com.cyralor.ppw.ui.helper.MyCombinationFundListPresenter;
import com.cyralor.ppw.ui.helper.MyCombinationFundListView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 期权分析-创建分组
 *
 */

public class OptionAnalysisCreateActivity extends BaseActivity implements MyCombinationFundListView {

    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.listUIAnalysisCreate)
    RecyclerView mRecyclerView;

    /**
     * Created in initView and released in onDestroy. It calls this activity back through the
     * MyCombinationFundListView methods.
     */
    private MyCombinationFundListPresenter presenter;
    private OptionAnalysisCreateListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_analysis_create;
    }

    @Override
    protected void initView() {
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        tvTitle.setText(R.string.opt_analysis_title);
        // Code 0 is the state shown while the first request runs. showFundList or showError later
        // replaces it with 1, 2 or 3.
        ViewUtils.showState(0, mLayoutNoDataView, mLayoutData);; // 请求网络

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new OptionAnalysisCreateListAdapter(this);
        mRecyclerView.setAdapter(listAdapter);
        presenter = new MyCombinationFundListPresenter(this);
        presenter.loadFundList();
    }

    //------------- Callback Start ------------

    @Override
    public void showError(String errMsg) {
        if (!TextUtils.isEmpty(errMsg)) {
            UiUtil.showToast(errMsg);
        }
        // The retry state replaces the screen only when nothing has loaded yet. If items are
        // already listed, an error leaves them visible and only shows the toast.
        if (listAdapter.getItemCount() == 0) {
            ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry repeats the same loadFundList call made in initView, so its result
                    // comes back through these same callbacks.
                    presenter.loadFundList();
                }
            });
        }
    }

    @Override
    public void showFundList(List<OptionAnalysisCreateFundListBean.DataBean.ListBean> list) {
        // A null or empty result shows state 1 and leaves the adapter untouched. Otherwise state 3
        // is shown and the adapter gets the new list.
        if (list == null || list.size() == 0) {
            ViewUtils.showState(1, mLayoutNoDataView, mLayoutData);
        } else {
            ViewUtils.showState(3, mLayoutNoDataView, mLayoutData);
            listAdapter.setItems(list);
        }
    }

    //------------- Callback End ------------

    @OnClick({R.id.iv_title_left_1, R.id.btn_bottom_cancle, R.id.btn_bottom_sure})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            // The title back arrow and the bottom cancel button share one path: log event
            // code109007, then close the screen.
            case R.id.iv_title_left_1:
            case R.id.btn_bottom_cancle:
                TrackManager.addEvent(AppRoutes.code109007);
                finish();
                break;
            case R.id.btn_bottom_sure:
                // code109006 is logged after submitSelectedFunds returns, even when it stopped
                // early on a missing amount or too few funds.
                submitSelectedFunds();
                TrackManager.addEvent(AppRoutes.code109006);
                break;
        }
    }

    private void submitSelectedFunds() {
        if (listAdapter == null || listAdapter.getAttrMap() == null) {
            return;
        }
        Map<?, AnalysisCreateItemAttr> selectedMap = listAdapter.getAttrMap();
        List<AnalysisCreateRequestBean> list = new ArrayList<>();
        // Values are visited in the map's own iteration order. When several checked funds have no
        // amount, that order decides which fund the dialog names.
        for (AnalysisCreateItemAttr attr : selectedMap.values()) {
            if (attr.isChecked) {
                // A checked fund with amount 0 stops the whole submission. For example, with funds
                // A (5000) and B (0) both checked, the dialog highlights B's name and returns, and
                // nothing is opened.
                if (attr.money == 0) {
                    String straight = "请设置 " + attr.fundName + " 的购买金额";
                    DialogHelper.showTwoButtonDialog(
                            this, null
                            , TextUtil.highlightText(straight, UiUtil.getColor(R.color.accent), attr.fundName)
                            , getString(R.string.know), null, null, null);
                    return;
                }
                AnalysisCreateRequestBean bean = new AnalysisCreateRequestBean();
                bean.setFund_id(attr.fundId);
                // The amount is sent as a string made by String.valueOf, while the id and holding
                // date are copied unchanged from the attribute.
                bean.setFund_cost(String.valueOf(attr.money));
                bean.setHolding_date(attr.date);
                list.add(bean);
            }
        }
        // At least two checked funds are required. For example, one checked fund with an amount
        // gives a list size of 1, so only the hint toast appears.
        if (list.size() < 2) {
            UiUtil.showToastResource(R.string.opt_analysis_create_submit_hint);
            return;
        }
        // The JSON list goes to the next screen as the openActivity argument. An empty
        // serialization result opens nothing.
        String request = JsonManager.toJson(list);
        if (!TextUtils.isEmpty(request)) {
            openActivity(OptionAnalysisResultActivity.class, request);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-view event for combinationAdd is logged on every resume. onPause logs the
        // matching page-out for the same route.
        TrackManager.addEvent(AppRoutes.combinationAdd);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.combinationAdd);
    }

    @Override
    protected void onDestroy() {
        // presenter is null if initView never ran. Its onDestroy runs before super.onDestroy.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
