/*
 * Runs a fingerprint prompt in one of two modes, chosen by a boolean intent extra. In one mode it
 * verifies the user for login; in the other it offers to turn fingerprint login on, with a skip
 * option. initData sets the texts for the mode, creates the fingerprint helper and starts
 * authentication at once, or finishes if the sensor is not ready. A successful scan marks
 * fingerprint as enabled for the current account and closes the screen. Choosing another login
 * method disables it, opens the login screen and logs out. Back is ignored, and on destroy outside
 * verify mode a logged-in user gets an AuthDialogHelper dialog.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.fingerprint.FingerprintUtilHelper;

public class FingerprintPwdSetOrAuthActivity extends BaseActivity {

    private FingerprintUtilHelper fingerprintHelper;
    /**
     * True in verify mode and false in enable mode. It sets the screen texts, and onDestroy reads
     * it to decide whether to show a dialog.
     */
    private boolean isFromJump;

    @BindView(R.id.tv_title_right_txt)
    TextView tvPass;
    @BindView(R.id.tv_instruct_title)
    TextView tvInstructTitle;
    @BindView(R.id.btn_open_fingerprint)
    TextView btnOpenFingerprint;
    @BindView(R.id.tv_use_other_login_method)
    TextView tvUserOtherLoginMethod;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fingerprint_pwd_set_or_auth;
    }

    @Override
    protected void initData() {

        isFromJump = getIntent().getBooleanExtra("key_intent_jump_data", false);
        updateUi(isFromJump);
        fingerprintHelper = FingerprintUtilHelper.create(this);
        // Finishing here skips authentication, but onDestroy still runs, so its dialog check
        // applies in this case too.
        if (!fingerprintHelper.isFingerprintReady()) {
            finish();
            return;
        }
        startAuth();
    }

    /**
     * Receives isFromJump. True hides the skip link and shows the other-login option; false shows
     * a coloured skip link and hides that option.
     */
    private void updateUi(boolean noIntent) {
        findView(R.id.iv_title_left_1).setVisibility(View.GONE);
        ((TextView) findView(R.id.tv_title)).setText("指纹密码");
        if (noIntent) {
            tvPass.setVisibility(View.GONE);
            tvUserOtherLoginMethod.setVisibility(View.VISIBLE);
            tvInstructTitle.setText("示例应用\n请通过指纹验证进行登录");
            btnOpenFingerprint.setText("点击验证指纹");
        } else {
            tvPass.setVisibility(View.VISIBLE);
            tvPass.setTextColor(UiUtil.getColor(R.color.blue_1a7dff));
            tvPass.setText("跳过");
            tvInstructTitle.setText("开启指纹密码");
            btnOpenFingerprint.setText("开启");
            tvUserOtherLoginMethod.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_open_fingerprint, R.id.tv_title_right_txt,
            R.id.btn_open_fingerprint, R.id.tv_use_other_login_method})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_open_fingerprint:
            case R.id.iv_open_fingerprint:
                // The sensor is checked again on each tap, so a tap does nothing while it is not
                // ready.
                if (fingerprintHelper.isFingerprintReady()) {
                    startAuth();
                }
                break;
            case R.id.tv_title_right_txt:
                finish();
                break;
            case R.id.tv_use_other_login_method:
                // The account id is read here, before UserUtils.logout runs; the login screen is
                // opened before logout and finish.
                SpUtil.setFingerprintEnabled(UserUtils.getAccountId(), false);
                openActivity(LoginActivity.class);
                UserUtils.logout();
                finish();
                break;
            default:
                break;
        }
    }

    private void startAuth() {
        fingerprintHelper.startAuthentication(new FingerprintUtilHelper.FingerprintListener() {
            @Override
            public void onAuthSucceeded() {
                // Without an account id there is nothing to store the flag under, so the screen
                // only finishes.
                if (!TextUtil.isEmptyOrNull(UserUtils.getAccountId())) {
                    SpUtil.setFingerprintEnabled(UserUtils.getAccountId(), true);
                }
                finish();
            }

            @Override
            public void onAuthError(int errMsgId, CharSequence errString) {

            }

            @Override
            public void onAuthHelp(int helpMsgId, CharSequence helpString) {

            }

            @Override
            public void onAuthFailed() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs in every mode after finish. The dialog is hosted on the app's top activity because
        // this one is going away.
        if (UserUtils.getLoginUserInfo() != null && !isFromJump) {
            // A force-risk status of exactly 1 takes the checking path. Any other value shows the
            // dialog directly, with -1, null and the current user state.
            if (UserState.getForceRiskStatus() == 1) {
                AuthDialogHelper.checkAuthAndShowDialog(MyApp.getInstance().getTopActivity());
            } else {
                AuthDialogHelper.showAuthDialog(MyApp.getInstance().getTopActivity(), -1,
                        null, UserStateHelper.currentState());
            }
        }
    }
}
