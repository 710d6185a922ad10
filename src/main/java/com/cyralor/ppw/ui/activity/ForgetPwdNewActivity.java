/*
 * Lets a user reset the password by phone number. One validator ties the phone, code and
 * new-password fields to the submit button. The countdown button asks one presenter to send a
 * code, and submit passes phone, new password and code to a second presenter. Both presenters
 * answer through the view callbacks here, which open or dismiss the progress dialog, show a toast
 * and, on success, close the screen. onDestroy releases both presenters and stops the countdown.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.GetCheckCodeBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.helper.LoginPresenter;
import com.cyralor.ppw.ui.helper.LoginView;
import com.cyralor.ppw.ui.helper.PhoneCheckCodePresenter;
import com.cyralor.ppw.ui.helper.PhoneCheckCodeView;
import com.cyralor.ppw.util.avalidations.EditTextRule;
import com.cyralor.ppw.util.avalidations.EditTextValidator;
import com.cyralor.ppw.util.avalidations.rules.PasswordValidator;
import com.cyralor.ppw.util.avalidations.rules.StrictMobileValidator;
import com.cyralor.ppw.util.avalidations.rules.VerifyCodeValidator;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.ClearEditText;
import com.cyralor.ppw.view.CountdownButton;
import com.cyralor.ppw.view.InputEditText;

public class ForgetPwdNewActivity extends BaseActivity implements LoginView, PhoneCheckCodeView {

    /**
     * Sends the verification code; its results come back through onSendSuccess and onSendError.
     */
    private PhoneCheckCodePresenter checkCodePresenter;
    /**
     * Submits the reset; its results come back through showLoading, showLoginSuccess and
     * showLoginError.
     */
    private LoginPresenter resetPasswordPresenter;
    private EditTextValidator validator;
    @BindView(R.id.input_phonenumber)
    ClearEditText edtUserPhone;
    @BindView(R.id.input_code)
    ClearEditText edtCode;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.btn_get_code)
    CountdownButton btnGetCode;
    @BindView(R.id.it_newPwd)
    InputEditText inputEditText;
    /**
     * Holds DeviceInfo.deviceUUID, taken in init, and goes as the first argument of every code
     * request.
     */
    private String requestType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd_new;
    }

    @Override
    protected void init() {
        requestType = DeviceInfo.deviceUUID;
        initValidator();
        checkCodePresenter = new PhoneCheckCodePresenter(this);
        resetPasswordPresenter = new LoginPresenter(this);
        // The lambda reads requestType and the phone field when the button is pressed, not when
        // the listener is set, so later edits to the number are picked up; the literal "2" is
        // passed through unchanged.
        btnGetCode.setOnCountdownButtonClickListener(view -> checkCodePresenter.sendCheckCode(requestType, edtUserPhone.getText().toString(), "2"));
    }

    private void initValidator() {
        validator = new EditTextValidator(this);
        // All three rules (phone, code, new password) are added before execute() runs once, and
        // the submit button is handed to the same validator.
        validator.setButton(btnSubmit)
                .add(new EditTextRule(edtUserPhone, new StrictMobileValidator()))
                .add(new EditTextRule(edtCode, new VerifyCodeValidator()))
                .add(new EditTextRule(inputEditText.getEditText(), new PasswordValidator()))
                .execute();
    }

    @OnClick({R.id.iv_title_left_1, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.btn_submit:
                // Arguments go in the order phone, new password, code; the progress dialog opens
                // only when the presenter calls showLoading.
                resetPasswordPresenter.login(edtUserPhone.getText().toString(), inputEditText.getText().toString(), edtCode.getText().toString());
                break;
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void showLoginSuccess(LoginUserInfo loginUserInfo) {
        dismissProgressDialog();
        // The stored session is updated only when UserUtils.hasAccount accepts the returned info;
        // the analytics event, tracking, toast and finish run either way.
        if (UserUtils.hasAccount(loginUserInfo)) {
            UserUtils.onLoginSuccess(loginUserInfo);
        }
        AnalyticsManager.onEvent("ResetPswSubmitSuccess");
        TrackManager.addEvent(AppRoutes.code115004);
        UiUtil.showToast("找回密码成功");
        finish();
    }

    @Override
    public void showLoginError(String error) {
        AnalyticsManager.onEvent("ResetPswSubmitFailed");
        TrackManager.addEvent(AppRoutes.code115005);
        dismissProgressDialog();
        // A null message skips the toast, but the dialog has already been dismissed above.
        if (error != null) {
            UiUtil.showToast(error);
        }
    }

    @Override
    public void onSendSuccess(GetCheckCodeBean info) {
        UiUtil.showToast(UiUtil.getString(R.string.regist_send_ok));
    }

    @Override
    public void onSendError(String error) {
        UserUtils.showToast(error);
    }

    @Override
    protected void onDestroy() {
        // The null checks keep onDestroy working even if init never assigned the presenters.
        if (checkCodePresenter != null){
            checkCodePresenter.onDestroy();
        }

        if (resetPasswordPresenter != null){
            resetPasswordPresenter.onDestroy();
        }
        // Stops the code button's countdown together with releasing the presenters, before the
        // base class tears down.
        btnGetCode.stopCountdown();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Back and a successful reset both close through here, so each leaves with no enter
        // animation and translate_bottom_out as the exit animation.
        super.finish();
        overridePendingTransition(0,R.anim.translate_bottom_out);
    }
}
