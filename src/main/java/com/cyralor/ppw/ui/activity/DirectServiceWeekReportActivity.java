/*
 * Shows the weekly service report layout, with an empty initView that adds no setup of its own.
 */
package com.cyralor.ppw.ui.activity;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;

public class DirectServiceWeekReportActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_service_week_report;
    }

    @Override
    protected void initView() {

    }
}
