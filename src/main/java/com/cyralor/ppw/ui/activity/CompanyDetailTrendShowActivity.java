/*
 * Shows a company's trend chart from data passed in the launching intent, under the intent's title
 * and with a back button that finishes the activity. Each resume re-reads the company id, loads
 * the chart and reports a page-in for a route built from that id; pause reports the matching
 * page-out, and destroy records a separate event.
 */
package com.cyralor.ppw.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.CompanyDetailTrendBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.view.chartwrap.TrendChartLayoutView;

/**
 * 公司详情-趋势图展示页
 */
public class CompanyDetailTrendShowActivity extends BaseActivity {

    @BindView(R.id.mTrendChart)
    TrendChartLayoutView mTrendChart;
    @BindView(R.id.extraTextMarker)
    TextView mExtraTextMarker;
    /**
     * Set in onResume and reused by onPause, so both tracking calls format the same route.
     */
    private String companyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_detail_trend_show;
    }

    @Override
    protected void initView() {
        TextView tv_title = (TextView) findView(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("title"));
        findView(R.id.iv_title_left_1).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        companyId = getIntent().getStringExtra("id");
        CompanyDetailTrendBean.DataBean dataBean = getIntent().getParcelableExtra("data");
        mTrendChart.setDataBean(dataBean, true);
        mTrendChart.setOnRefreshContentListener((highlight, value) -> {
            // For a value of 120 the marker shows 业绩:120万.
            String performanceStr = "业绩:" + value + "万";
            // Unbind sets the marker field to null, so a chart callback that arrives afterwards
            // skips the update.
            if (mExtraTextMarker != null) {
                mExtraTextMarker.setText(performanceStr);
            }
        });
        TrackManager.addPageIn(String.format(AppRoutes.companyDetailsEnlarge, companyId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(String.format(AppRoutes.companyDetailsEnlarge, companyId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TrackManager.addEvent(AppRoutes.code103006);
    }
}
