/*
 * Shows a fund's risk parameters and its dynamic drawdown chart on one screen. The id from the
 * launching intent is handed to RiskParamsPresenter, which answers through showRiskParams or
 * showError. A successful answer fills the risk list and the chart separately, so each can fall
 * back to its own empty layout. The drawdown data that was shown is kept so a click on the chart
 * can pass it, as JSON, to the full-screen chart screen.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RiskParamsAndDynamicBackBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.adapter.FundRiskAdapter;
import com.cyralor.ppw.ui.helper.RiskParamsPresenter;
import com.cyralor.ppw.ui.helper.RiskParamsView;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.chartwrap.FundDetailDynamicBackChart;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险参数和动态回撤
 */
public class RiskParamsAndDynamicBackActivity extends BaseActivity implements RiskParamsView {
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * 风险参数
     */
    @BindView(R.id.params_layout_data)
    LinearLayout paramsLayoutData;
    @BindView(R.id.ll_risk)
    LinearLayout llRisk;
    @BindView(R.id.params_no_data)
    LinearLayout paramsNoData;
    @BindView(R.id.lv_fund_risk_params)
    MeasuredListView lvFundRiskParams;

    /**
     * 动态回撤
     */
    @BindView(R.id.fundDetailDynamicBackChart)
    FundDetailDynamicBackChart fundDetailDynamicBackChart;
    @BindView(R.id.dynamic_layout_no_data)
    LinearLayout dynamicLayoutNoData;
    @BindView(R.id.dynamic_layout_data)
    FrameLayout dynamicLayoutData;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;


    private RiskParamsPresenter riskParamsPresenter;
    /**
     * Id read from the intent extra "key_intent_jump_data". It is reused by the retry in showError
     * and forwarded to the full-screen chart screen.
     */
    private String jumpData;
    private String fundName;

    /**
     * Set whenever the server returned a non-null drawdown object, before its points are checked.
     * The chart click opens the full-screen view whenever this is non-null.
     */
    private RiskParamsAndDynamicBackBean.DataBean.DrawdownDicBean drawdownDicBean;
    @BindView(R.id.layout_no_data)
    LinearLayout mNodate;
    @BindView(R.id.date)
    RelativeLayout mDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_params_dynamic_back;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(UiUtil.getString(R.string.title_fund_detail_risk_params));//风险参数
        // Sets an initial state on the risk section before any data arrives.
        ViewUtils.toggleViews(0, paramsLayoutData, paramsNoData);
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        fundName = getIntent().getStringExtra("fundName");
        // Without an id there is nothing to load, so the screen closes and no presenter is
        // created.
        if (TextUtil.isEmptyOrNull(jumpData)) {
            finish();
        } else {
            riskParamsPresenter = new RiskParamsPresenter(this);
            riskParamsPresenter.loadRiskParams(jumpData);
        }
    }

    /**
     * 风险参数
     *
     * @param riskDataList
     */
    private void showRiskDataList(List<RiskParamsAndDynamicBackBean.DataBean.RiskDataListBean> riskDataList) {
        // Any null or empty list takes the same state code that the drawdown method uses for its
        // empty cases.
        if (riskDataList == null || riskDataList.size() == 0) {
            ViewUtils.toggleViews(1, paramsLayoutData, paramsNoData);
        } else {
            llRisk.setVisibility(View.VISIBLE);
            ViewUtils.toggleViews(3, paramsLayoutData, paramsNoData);
            // Builds a new adapter on each call, so repeated results replace the list rather than
            // append to it.
            FundRiskAdapter adapter = new FundRiskAdapter(riskDataList);
            lvFundRiskParams.setAdapter(adapter);
        }
    }

    /**
     * 显示动态回撤的图
     *
     * @param drawdownDic
     */
    private void showDrawdownChart(RiskParamsAndDynamicBackBean.DataBean.DrawdownDicBean drawdownDic) {
        // Any exception while parsing or charting lands in the no-data state instead of crashing
        // the screen.
        try {
            if (drawdownDic == null) {
                ViewUtils.toggleViews(1, dynamicLayoutData, dynamicLayoutNoData);
            } else {
                drawdownDicBean = drawdownDic;
                List<Float> drawdown_arr = drawdownDic.getDrawdown_arr();
                // A line needs at least two points, so zero or one point counts as no data.
                if (drawdown_arr == null || drawdown_arr.size() <= 1) {
                    ViewUtils.toggleViews(1, dynamicLayoutData, dynamicLayoutNoData);
                } else {
                    ViewUtils.toggleViews(3, dynamicLayoutData, dynamicLayoutNoData);
                    float max_drawdown = NumberUtil.parseFloat(drawdownDic.getMax_drawdown());
                    float min_drawdown = NumberUtil.parseFloat(drawdownDic.getMin_drawdown());
                    // When the max and min are equal, for example both "0", the y axis would have
                    // zero height, so the empty state is shown instead.
                    if (max_drawdown == min_drawdown) {
                        ViewUtils.toggleViews(1, dynamicLayoutData, dynamicLayoutNoData);
                    } else {
                        // For example, a max of "0" and a min of "-12.5" give a y axis from -12.5
                        // to 0, with a limit line at -12.5 marking the deepest drawdown.
                        fundDetailDynamicBackChart.setMaxAndMinOfYAxis(max_drawdown, min_drawdown);
                        fundDetailDynamicBackChart.setLimitLine(NumberUtil.parseFloat(drawdownDic.getMin_drawdown()));
                        List<String> chartTitles = new ArrayList<>();
                        // The chart takes a list of series titles. There is one series here,
                        // labelled with the fund name from the intent.
                        chartTitles.add(fundName);
                        fundDetailDynamicBackChart.setDatas(chartTitles, drawdownDic.getDate_arr(), drawdownDic.getDrawdown_arr(), false);
                        tvEndDate.setText(String.format(UiUtil.getString(R.string.end_time), drawdownDic.getEnd_date()));
                    }
                }
            }
        } catch (Exception e) {
            ViewUtils.toggleViews(1, dynamicLayoutData, dynamicLayoutNoData);
        }
    }

    @Override
    public void showRiskParams(RiskParamsAndDynamicBackBean bean) {
        hideLoading();
        // A null bean or null data leaves both sections in whatever state they already had. Only
        // the loading indicator is hidden.
        if (bean != null && bean.getData() != null) {
            List<RiskParamsAndDynamicBackBean.DataBean.RiskDataListBean> riskDataList = bean.getData().getRisk_data_list();
            // The whole risk block is hidden when there are no rows. The drawdown chart below is
            // still processed either way.
            if (riskDataList == null || riskDataList.size() <= 0) {
                llRisk.setVisibility(View.GONE);
            } else {
                llRisk.setVisibility(View.VISIBLE);
                showRiskDataList(bean.getData().getRisk_data_list());
            }
            showDrawdownChart(bean.getData().getDrawdown_dic());
        }
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        // Switches mNodate and mDate to an error state with a retry handler. The retry shows
        // loading again and repeats the same request with the stored id.
        ViewUtils.showStateWithRetry(2, mNodate, mDate, (view) -> {
            showLoading();
            riskParamsPresenter.loadRiskParams(jumpData);
        });

        // The toast is shown only when the presenter supplied a message.
        if (!TextUtil.isEmptyOrNull(msg)) {
            UiUtil.showToast(msg);
        }
    }

    @OnClick({R.id.iv_title_left_1,
            R.id.ll_fund_risk_xiapu,
            R.id.ll_fund_risk_strb,
            R.id.ll_fund_risk_year,
            R.id.fl_chart,
            R.id.tv_i_know})
    public void onClickOfBtns(View view) {

        switch (view.getId()) {
            case R.id.iv_title_left_1:
            case R.id.tv_i_know:
                finish();
                break;
            // Each of the three risk rows opens the same kind of dialog, with its own title and
            // explanation strings.
            case R.id.ll_fund_risk_xiapu:
                showExplainDialog(getString(R.string.fund_risk_xiapu1), getString(R.string.fund_risk_xiapu_explain));
                break;
            case R.id.ll_fund_risk_strb:
                showExplainDialog(getString(R.string.fund_risk_strb1), getString(R.string.fund_risk_strb_explain));
                break;
            case R.id.ll_fund_risk_year:
                showExplainDialog(getString(R.string.fund_risk_year), getString(R.string.fund_risk_year_explain));
                break;
            case R.id.fl_chart://动态回撤--------点击图表，全屏展示起来
                // Nothing happens on a chart click until drawdown data has arrived.
                if (drawdownDicBean != null) {
                    Intent intent = new Intent(this, FundDynamicBackChartBigActivity.class);
                    intent.putExtra("key_intent_jump_data", jumpData);
                    intent.putExtra("title", fundName);
                    // The drawdown object is passed as a JSON string, so the next screen can draw
                    // it without another request.
                    intent.putExtra("drawdownDicBean", JsonManager.toJson(drawdownDicBean));
                    startActivity(intent);
                }
                break;
        }
    }

    private void showExplainDialog(String title, String msg) {//提示的对话框
        Dialog dialog = DialogHelper.showMessageDialog(this, title, msg);
        // Lets the user dismiss the explanation by tapping outside it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
