package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.util.UiUtil;

/**
 * 风险提示
 */
public class RiskNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_left_1)
    ImageView ivBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_risk_notice;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.fund_risk_notice_title);
        // Replaces the usual back arrow with a close icon; the icon still acts as back.
        ivBack.setImageDrawable(UiUtil.getDrawable(R.drawable.icon_login_close));
    }

    @OnClick({R.id.iv_title_left_1, R.id.tv_i_know})
    public void onclick(View view) {
        // Both ids take the same path, so tapping either one behaves like the system back key.
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.tv_i_know:
                onBackPressed();
                break;
        }
    }
}
