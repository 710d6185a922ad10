/*
 * Screen with one switch that turns fingerprint unlock on or off. initView reads the stored flag
 * from UserUtils to set the switch and its colour, then attaches the listener. Turning the switch
 * off stores false at once. Turning it on stores true only after FingerprintUtilHelper reports a
 * successful authentication, and an authentication error puts the switch back to off. In both of
 * those outcomes the helper's dialog is closed after a short delay.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.fingerprint.FingerprintUtilHelper;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

/**
 * 我的-指纹密码-开关页
 */
public class MineFingerprintOpActivity extends BaseActivity {

    @BindView(R.id.switchButton)
    SwitchButton mSwitchButton;

    /**
     * Created in initView, so initView must run before the listener can start an authentication.
     */
    private FingerprintUtilHelper fingerprintHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_fingerprint_op;
    }

    @Override
    protected void initView() {
        ((TextView) findView(R.id.tv_title)).setText("指纹密码");

        fingerprintHelper = new FingerprintUtilHelper(this);

        // The listener is attached only after this, so setting the initial state does not pass
        // through the listener.
        mSwitchButton.setChecked(UserUtils.isFingerprintEnabled());
        mSwitchButton.setBackColorRes(UserUtils.isFingerprintEnabled() ? R.color.accent: R.color._ccc);
        mSwitchButton.setOnCheckedChangeListener(checkedChangeListener);
    }

    @OnClick({R.id.iv_title_left_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
        }
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                UserUtils.setFingerprintEnabled(false);
                mSwitchButton.setBackColorRes(R.color._ccc);
            } else {
                // While authentication runs, the switch already shows on but the stored flag is
                // unchanged. It only becomes true in onAuthSucceeded.
                fingerprintHelper.startAuthentication(new FingerprintUtilHelper.FingerprintListener() {
                    @Override
                    public void onAuthSucceeded() {
                        mSwitchButton.setChecked(true);
                        mSwitchButton.setBackColorRes(R.color.accent);
                        UserUtils.setFingerprintEnabled(true);
                        // The dialog is closed 500 ms after success. The error path waits 1000 ms.
                        UiUtil.postDelayedOnMain(() -> fingerprintHelper.dismissDialog(), 500);
                    }

                    @Override
                    public void onAuthError(int code, CharSequence errString) {
                        mSwitchButton.setChecked(false);    // 变灰
                        UserUtils.setFingerprintEnabled(false);
                        mSwitchButton.setBackColorRes(R.color._ccc);
                        UiUtil.postDelayedOnMain(() -> fingerprintHelper.dismissDialog(), 1000);
                    }

                    // Help messages and single failed attempts change neither the switch nor the
                    // flag, and this code does not close the dialog for them.
                    @Override
                    public void onAuthHelp(int code, CharSequence helpString) {
                    }

                    @Override
                    public void onAuthFailed() {
                    }
                });
            }
        }
    };

}
