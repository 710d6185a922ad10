/*
 * Screen shown after registration that offers to start real-name authentication or to skip it.
 * Both buttons close the screen, and the first also opens RealNameAuthActivity.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.util.UiUtil;

/**
 * 注册成功提示页面
 */
public class RegisterSuccessTipActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_success_tip;
    }

    @Override
    protected void initView() {
        ((TextView)findView(R.id.tv_title)).setText(UiUtil.getString(R.string.login_regist_account));
        // Hides the title's left icon, so the page offers the two buttons as its way forward.
        findView(R.id.iv_title_left_1).setVisibility(View.GONE);
    }

    @OnClick({
            R.id.tv_go_auth,
            R.id.tv_not_auth
    })
    public void onClick(View view) {

        switch (view.getId()) {

            //去认证
            case R.id.tv_go_auth:
                // The screen finishes after opening the auth screen, so leaving that screen does
                // not return here.
                openActivity(RealNameAuthActivity.class);
                finish();
                break;

            //稍候再说
            case R.id.tv_not_auth:
                finish();
                break;

            default:
                break;

        }
    }

}
