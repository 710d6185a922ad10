/*
 * Fixed explanation page: it sets its title text, closes on either the back icon or the bottom
 * acknowledge area, and records page-in on resume and page-out on pause under the
 * income-calculation route.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.manager.TrackManager;

public class RankIncomExplainActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rank_income_explain;
    }

    @Override
    protected void initViews() {
        mTitle.setText("收益率计算说明");
    }

    @OnClick({R.id.iv_title_left_1, R.id.mLayoutBottomIKnow})
    public void onClickOfBtns(View view) {
        // Both bound ids close the page, so the clicked view is not checked.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackManager.addPageIn(AppRoutes.pageIncomeCalculation);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so each visible stretch is logged as one in/out pair.
        TrackManager.addPageOut(AppRoutes.pageIncomeCalculation);
    }
}
