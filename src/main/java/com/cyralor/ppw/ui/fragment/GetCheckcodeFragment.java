/*
 * Second step of a password reset: it takes the phone field from the previous step, runs a resend
 * countdown on the check-code button, and submits the new password with the typed check code. The
 * resend button does not call the helper directly. It posts a PwdGetCheckcodeAgainEvent, and the
 * @Subscribe method for that type starts a countdown and calls checkCodeHelper. Check-code results
 * come back through showResult or showCheckCodeError. Reset results come back through showUserInfo
 * or showResetError. phoneEditText is only set by onEventStartCheckcodeFragment, so submitting and
 * resending depend on that event having arrived first.
 */
package com.cyralor.ppw.ui.fragment;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.GetCheckCodeBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.common.DeviceInfo;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.PwdBackPhoneEvent;
import com.cyralor.ppw.event.PwdGetCheckcodeAgainEvent;
import com.cyralor.ppw.event.PwdPhonePassEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.helper.ForgetPwdHelper;
import com.cyralor.ppw.ui.helper.ForgetPwdView;
import com.cyralor.ppw.ui.helper.GetCheckCodeHelper;
import com.cyralor.ppw.ui.helper.GetCheckCodeView;
import com.cyralor.ppw.util.CountDownButtonUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.EditTextValidator;
import com.cyralor.ppw.util.avalidations.ValidationModel;
import com.cyralor.ppw.util.avalidations.validations.CheckCodeValidation;
import com.cyralor.ppw.util.avalidations.validations.PasswordValidation;
import com.cyralor.ppw.view.ClearEditText;
import com.cyralor.ppw.view.dialog.CustomDialog;
import com.squareup.otto.Subscribe;

/**
 * 输入验证码并重置密码
 */
public class GetCheckcodeFragment extends BaseFragment implements ForgetPwdView, GetCheckCodeView{

    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.btn_get_check_code)
    Button btnGetCheckCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.title_devider_line)
    View titleDeviderLineView;
    @BindView(R.id.tv_pwd_phone)
    TextView tvPhone;

    private ForgetPwdHelper forgetPwdHelper;
    /**
     * Starts true, so the first eye tap switches the field to masked text and the closed-eye icon.
     */
    private boolean passwordVisible = true;
    private EditTextValidator validator;

    private GetCheckCodeHelper checkCodeHelper;

    // 是否已重试过获取验证码
    private int retryFlag = 0;
    /**
     * Holds the code the server returned with a nonzero status and is reused as the code argument
     * of the next request; defaultCode is used while it is empty.
     */
    private String checkCode;
    private String defaultCode = "0000";
    private String deviceId;// 用于获取验证码

    /**
     * A new instance is created on every start; it is cancelled on back, on a reported error, and
     * on a nonzero status that is not retried.
     */
    private CountDownButtonUtil countDown;
    /**
     * The previous step's phone field, received through PwdPhonePassEvent rather than bound from
     * this layout.
     */
    private ClearEditText phoneEditText;
    private CustomDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forgetpwd_getcheckcode;
    }

    @Override
    protected void initView() {
        titleDeviderLineView.setVisibility(View.GONE);
        //初始化辅助类
        forgetPwdHelper = new ForgetPwdHelper(this);
        checkCodeHelper = new GetCheckCodeHelper(this);
        //初始化Validator
        initValidator();

        // DeviceInfo.init runs before its static deviceId is read.
        DeviceInfo.init(getActivity());
        deviceId = DeviceInfo.deviceId;

    }

    @OnClick({R.id.btn_submit,
            R.id.iv_eye,
            R.id.iv_title_left_1,
            R.id.btn_get_check_code})
    public void onClick(View v) {
        String password;
        switch (v.getId()) {
            case R.id.btn_submit:// 提交
                password = etPassword.getText().toString().trim();
                if (!password.equals(password)) {
                    UiUtil.showToastWithDuration(UiUtil.getString(R.string.pwd_not_same), Gravity.CENTER);
                    break;
                }
                // The reset request is sent only when the validator passes, but both statistics
                // events below are logged on every tap.
                if (validator.validate()) {
                    forgetPwdHelper.resetPassword(phoneEditText.getText().toString(), password, etCheckCode.getText().toString());
                }
                StatisticsManager.onEvent("ResetPswSubmit");
                TrackManager.logEvent(Track.trackCode10062);

                break;
            case R.id.iv_eye:// 密码是否可见
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivEye.setImageResource(R.drawable.icon_pwd_eye_open);
                } else {
                    ivEye.setImageResource(R.drawable.icon_pwd_eye_close);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // 密码可见性切换后强制重绘
                etPassword.postInvalidate();
                // The cast assumes the field's text is Spannable, as an EditText's Editable is;
                // the cursor would otherwise jump after the transformation change.
                CharSequence text = etPassword.getText();
                if (text != null) {
                    // 将光标移动到文本结尾
                    Selection.setSelection((Spannable) text, text.length());
                }
                break;
            case R.id.iv_title_left_1:
                // Stops the countdown before returning to the phone step so it does not keep
                // driving this button.
                if(countDown!=null){
                    countDown.cancel();
                }
                EventManager.post(new PwdBackPhoneEvent());
                break;
            case R.id.btn_get_check_code:// 获取验证码
                EventManager.post(new PwdGetCheckcodeAgainEvent());
                StatisticsManager.onEvent("ResetPswCheckCodeGet");
                TrackManager.logEvent(Track.trackCode10060);
                break;

        }
    }

    //初始化验证工具
    private void initValidator() {
        validator = new EditTextValidator(getActivity());
        // The submit button is registered together with the password and check-code rules, and
        // execute is called only after both are added.
        validator.setButton(btnSubmit);
        validator.add(new ValidationModel(etPassword, new PasswordValidation()));
        validator.add(new ValidationModel(etCheckCode, new CheckCodeValidation()));
        validator.execute();
    }


    @Override
    public void showResetSuccess() {
        // Only shows the loading state; showUserInfo or showResetError hide it again.
        showLoading();
    }

    @Override
    public void showUserInfo(LoginUserInfo info) {
        // Statistics are logged before the detach check, so they are recorded even if the fragment
        // is already gone.
        StatisticsManager.onEvent("ResetPswSubmitSuccess");
        TrackManager.logEvent(Track.trackCode10063);

        if (isRemoving() || isDetached()) {
            return;
        }
        hideLoading();
        String string = "找回密码成功";
        UiUtil.showToast(string);

        ((MyApp) getActivity().getApplication()).finishActivity(LoginActivity.class);

        getActivity().onBackPressed();

    }

    @Override
    public void showResetError(String error) {

        StatisticsManager.onEvent("ResetPswSubmitFailed");
        TrackManager.logEvent(Track.trackCode10064);

        if (isRemoving() || isDetached()) {
            return;
        }
        hideLoading();
        if (error != null) {
            UiUtil.showToast(error);
        }
    }

    @Override
    public void showResult(GetCheckCodeBean bean) {

        if (isRemoving() || isDetached())
            return;
        if (bean == null) {
            UiUtil.showToast(UiUtil.getString(R.string.regist_send_fail));
            return;
        }

        int status = bean.getStatus();

        // Status 0 means the code was sent. For example, if the first reply has status 4031 and
        // code "ab12", then checkCode becomes "ab12", one retry is sent with it, and retryFlag
        // becomes 1. A second 4031 then cancels the countdown and shows the server message.
        if (status != 0) {
            checkCode = bean.getCode();
            if ((status == 4032 || status == 4031) && retryFlag == 0) {// 用返回的code重试一次
                checkCodeHelper.requestCheckCode(deviceId, phoneEditText.getText().toString(), checkCode, "3");
                retryFlag = 1;
                return;
            }
            if(countDown!=null){
                countDown.cancel();
            }

            UiUtil.showToast(bean.getMsg());
        } else {
            UiUtil.showToast(UiUtil.getString(R.string.regist_send_ok));
        }

        retryFlag = 1;
    }


    @Override
    public void showCheckCodeError(String error) {
        if (isRemoving() || isDetached())
            return;
        // An empty error returns here without cancelling the countdown or setting retryFlag.
        if (StringUtil.isEmpty(error)) {
            return;
        }
        UiUtil.showToast(error);

        if(countDown!=null){
            countDown.cancel();
        }

        retryFlag = 1;
    }


    @Subscribe
    public void onEventStartCheckcodeFragment(PwdPhonePassEvent event) {
        if (event != null) {
            phoneEditText = event.phoneField;
            // The message reads the field's current text.
            tvPhone.setText("已向 "+phoneEditText.getText().toString()+" 发送短信，请查收");
            // The countdown is tied to both the check-code input and the resend button.
            countDown = new CountDownButtonUtil(etCheckCode,btnGetCheckCode);
            countDown.start();
        }
    }


    @Subscribe
    public void onEventGetCheckcodeAgain(PwdGetCheckcodeAgainEvent event) {
        if (event != null) {
            // The first resend uses defaultCode until a server reply has supplied one.
            if(StringUtil.isEmpty(checkCode)){
                checkCode = defaultCode;
            }
            // A fresh countdown starts before the request is sent, so the button counts down even
            // if the request later fails.
            countDown = new CountDownButtonUtil(etCheckCode,btnGetCheckCode);
            countDown.start();
            checkCodeHelper.requestCheckCode(deviceId, phoneEditText.getText().toString(), checkCode, "3");
        }
    }


}
