/*
 * Shows an enlarged dynamic-drawdown chart for one fund. initData reads the drawdown bean (as
 * JSON), the page title and a tracking string from the intent. If the bean extra is missing it
 * closes the screen; otherwise it parses the bean and bindChartData feeds the axis range, limit
 * line, legend labels, date and drawdown arrays and end date to the chart view. A chart callback
 * writes the current value into a text view. The close button records analytics events and
 * finishes, with each click passed to a click-tracking aspect through a prebuilt static join
 * point. onResume and onPause log page entry and exit only when the tracking string is non-empty.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RiskParamsAndDynamicBackBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.ProfitChartTitleLayout;
import com.cyralor.ppw.view.chartwrap.FundDetailDynamicBackChart;
import com.cyralor.ppw.view.chartwrap.OnRefreshContentListener;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *
 *  基金详情页 动态回撤大图
 *
 */

public class FundDynamicBackChartBigActivity extends BaseActivity {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_back_value)
    TextView tvBackValue;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.fundDetailDynamicBackChart)
    FundDetailDynamicBackChart fundDetailDynamicBackChart;
    @BindView(R.id.fl_chart)
    FrameLayout flChart;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;

    /**
     * Intent extra keys; the drawdown extra must hold the bean as a JSON string, and the title
     * extra becomes the fund-name legend and chart label.
     */
    public static final String EXTRA_DRAWDOWN_DIC_BEAN = "drawdownDicBean";
    public static final String EXTRA_TITLE = "title";
    /*点击埋点切面的连接点*/
    private static JoinPoint.StaticPart onclickStaticPart = null;
    /*主要用于埋点*/
    private String jumpData;
    /**
     * Stays null when the title extra is absent, and is then passed as null to the legend and the
     * label list.
     */
    private String pageTitle;
    @BindView(R.id.tv_back_value_histroy)
    ProfitChartTitleLayout tvBackValueHistroy;
    @BindView(R.id.tv_fund_name)
    ProfitChartTitleLayout tvFundName;
    /**
     * Assigned once in initData; if parsing gives null, bindChartData leaves the chart empty.
     */
    private RiskParamsAndDynamicBackBean.DataBean.DrawdownDicBean drawdownDicBean;

    static {
        // Runs once at class load, so onclickStaticPart is set before any click can reach onclick.
        initJoinPoints();
    }

    /**
     * The signature strings describe onclick(View), so they must be edited if that handler is
     * renamed or its parameter changes, or tracking will report the wrong method.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FundDynamicBackChartBigActivity.java", FundDynamicBackChartBigActivity.class);
        onclickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onclick", "com.cyralor.ppw.ui.activity.FundDynamicBackChartBigActivity",
                        "android.view.View", "view", "", "void"), 86);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_dynamic_back_chart_big;
    }

    @Override
    protected void initData() {
        // jumpData and pageTitle are read before the null check, so onResume and onPause still see
        // jumpData even when the screen finishes at once.
        String drawdownDic = getIntent().getStringExtra(EXTRA_DRAWDOWN_DIC_BEAN);
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        pageTitle = getIntent().getStringExtra(EXTRA_TITLE);
        if (drawdownDic == null) {
            finish();
            return;
        }
        drawdownDicBean = JsonManager.fromJson(drawdownDic, RiskParamsAndDynamicBackBean.DataBean.DrawdownDicBean.class);
        bindChartData();
    }

    private void bindChartData() {
        if (drawdownDicBean != null) {
            // Both bounds come from strings through NumberUtil.parseFloat; the minimum drawdown
            // also sets the horizontal limit line.
            float max_drawdown = NumberUtil.parseFloat(drawdownDicBean.getMax_drawdown());
            float min_drawdown = NumberUtil.parseFloat(drawdownDicBean.getMin_drawdown());
            fundDetailDynamicBackChart.setMaxAndMinOfYAxis(max_drawdown, min_drawdown);

            float minValue = NumberUtil.parseFloat(drawdownDicBean.getMin_drawdown());
            fundDetailDynamicBackChart.setLimitLine(minValue);

            //底部单位描述名
            List<String> labelName = new ArrayList<>();
            // Legend colour index 0 marks the history series and index 1 marks the fund; labelName
            // is built with the fund title first and the history label second.
            tvBackValueHistroy.setTitle(UiUtil.getString(R.string.history_mast_back_value));
            tvBackValueHistroy.setRectangleViewColor(0);

            tvFundName.setTitle(pageTitle);
            tvFundName.setRectangleViewColor(1);

            if (drawdownDicBean != null) {
                labelName.add(pageTitle);
            }
            labelName.add(UiUtil.getString(R.string.history_mast_back_value));


            fundDetailDynamicBackChart.setDatas(labelName, drawdownDicBean.getDate_arr(), drawdownDicBean.getDrawdown_arr(), true);
            // The end_time resource is a format string, and the end date is put into its single
            // placeholder.
            tvEndDate.setText(String.format(UiUtil.getString(R.string.end_time), drawdownDicBean.getEnd_date()));

            // On each refresh the value is shown as a positive percentage (for example -12.5
            // becomes "12.5%"), and tvBack becomes visible the first time this happens.
            fundDetailDynamicBackChart.setOnRefreshContentListener(new OnRefreshContentListener() {
                @Override
                public void onRefreshContent(String date, float value) {
                    tvBack.setVisibility(View.VISIBLE);
                    tvBackValue.setText(String.valueOf(Math.abs(value)) + "%");
                }
            });
        }
    }


    @OnClick({R.id.iv_close})
    public void onclick(View view) {
        try {
            // The join point is built before the switch so the finally block reports every click
            // to the aspect, even if tracking or finish throws.
            JoinPoint joinPoint = Factory.makeJP(onclickStaticPart, this, this, view);
            try {
                switch (view.getId()) {
                    case R.id.iv_close:
                        AnalyticsManager.trackEvent("FundBackChartClose");
                        TrackManager.addEvent(AppRoutes.code101012);
                        finish();
                        break;
                }
            } finally {
                /*点击事件埋点*/
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, so checked exceptions are not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The route is a format string that takes jumpData; nothing is logged when jumpData is
        // null or empty, and onPause applies the same check so entries and exits stay paired.
        if (!TextUtil.isEmptyOrNull(jumpData)) {
            TrackManager.addPageIn(String.format(AppRoutes.fundDrawndownEnlarge, jumpData));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!TextUtil.isEmptyOrNull(jumpData)) {
            TrackManager.addPageOut(String.format(AppRoutes.fundDrawndownEnlarge, jumpData));
        }
    }

    /*不经包装地重新抛出任意异常*/
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)", since the
        // method never returns.
        throw (T) thrown;
    }

}
