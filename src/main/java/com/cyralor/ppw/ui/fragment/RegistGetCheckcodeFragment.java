/*
 * Second registration step: shows where the SMS went, collects the check code and password, and
 * submits the registration. It gets the phone field from the first step through
 * RegistPhonePassEvent, which also starts the resend countdown. The resend button posts
 * RegistGetCheckcodeAgainEvent, which this same fragment subscribes to; it restarts the countdown
 * and asks GetCheckCodeHelper for a new code. Results come back through the GetCheckCodeView
 * callbacks (showResult, showCheckCodeError) and the RegistView callbacks (onRegisterSuccess,
 * showError). Resend and register both read phoneInput, which only the pass event sets. verifyCode
 * and autoRetried carry state from each request to its result, allowing one automatic retry.
 */
package com.cyralor.ppw.ui.fragment;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.cyralor.ppw.event.RegistBackPhoneEvent;
import com.cyralor.ppw.event.RegistGetCheckcodeAgainEvent;
import com.cyralor.ppw.event.RegistPhonePassEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.ProtocolActivity;
import com.cyralor.ppw.ui.activity.RegistActivity;
import com.cyralor.ppw.ui.activity.RiskAssessmentActivity;
import com.cyralor.ppw.ui.helper.GetCheckCodeHelper;
import com.cyralor.ppw.ui.helper.GetCheckCodeView;
import com.cyralor.ppw.ui.helper.RegistHelper;
import com.cyralor.ppw.ui.helper.RegistView;
import com.cyralor.ppw.util.CountDownButtonUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.EditTextValidator;
import com.cyralor.ppw.util.avalidations.ValidationModel;
import com.cyralor.ppw.util.avalidations.validations.CheckCodeValidation;
import com.cyralor.ppw.util.avalidations.validations.PasswordValidation;
import com.cyralor.ppw.view.ClearEditText;
import com.squareup.otto.Subscribe;

/**
 * @description:注册第二步输入密码
 */
public class RegistGetCheckcodeFragment extends BaseFragment implements GetCheckCodeView, RegistView {

    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.btn_get_check_code)
    Button btnGetCheckCode;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_regist)
    TextView btnRegist;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_regist_phone)
    TextView tvPhone;
    // 标题下面的分割线
    @BindView(R.id.title_devider_line)
    View titleDeviderLineView;

    private GetCheckCodeHelper checkCodeHelper;
    private RegistHelper registHelper;
    /**
     * Replaced by a new instance every time a countdown starts; cancelled on back, on a final
     * check-code failure and on a registration error.
     */
    private CountDownButtonUtil countDownButton;
    private EditTextValidator validator;
    /**
     * Set from the pass event; its current text is read at every code request and at register
     * time, so it is never copied.
     */
    private ClearEditText phoneInput;      //第一步输入的手机号
    /**
     * Starts true, so the first tap on the eye switches the password to masked.
     */
    private boolean passwordVisible = true;
    /**
     * Only ever set to 1 in this class, never back to 0, so a fragment instance makes at most one
     * automatic retry.
     */
    private int autoRetried = 0;           //是否已经自动重试过， 默认为未自动重试
    private String deviceId;
    /**
     * Sent with every code request; defaultCode when empty, and replaced by the response's code on
     * any nonzero status.
     */
    private String verifyCode;
    /**
     * Overwritten in initView; getStringExtra returns null when the extra is absent, replacing
     * this empty default.
     */
    private String jumpData = "";           // 跳转数据

    private String defaultCode = "0000";
    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist_entercheckcode;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        titleDeviderLineView.setVisibility(View.GONE);
        // Both helpers take this fragment as their view, so their results arrive in the callbacks
        // below.
        registHelper = new RegistHelper(this);
        checkCodeHelper = new GetCheckCodeHelper(this);
        initValidation();
        // 获取设备号
        DeviceInfo.init(getActivity());
        // Read only after DeviceInfo.init has run, because every code request sends this value.
        deviceId = DeviceInfo.deviceId;
        // Assumes the host is RegistActivity; the value is later passed unchanged to register.
        jumpData = ((RegistActivity) getActivity()).getIntent().getStringExtra("key_intent_jump_data");
    }

    @OnClick({R.id.iv_title_left_1, R.id.iv_eye, R.id.tv_protocol, R.id.btn_get_check_code, R.id.btn_regist})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                // The countdown is cancelled before going back, so it does not keep running on the
                // hidden step.
                if (countDownButton != null) {
                    countDownButton.cancel();
                }
                EventManager.post(new RegistBackPhoneEvent());
                break;
            case R.id.iv_eye:
                // HideReturnsTransformationMethod shows plain text, PasswordTransformationMethod
                // masks it.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    ivEye.setImageResource(R.drawable.icon_pwd_eye_open);
                } else {
                    ivEye.setImageResource(R.drawable.icon_pwd_eye_close);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPassword.postInvalidate();
                // Puts the caret after the last character once the transformation changes; an
                // EditText holds Editable text, which is Spannable, so the cast holds.
                CharSequence text = etPassword.getText();
                if (text != null) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                break;
            case R.id.btn_get_check_code:
                // 点击重新获取验证码，发送重新获取的事件
                EventManager.post(new RegistGetCheckcodeAgainEvent());
                // The actual request is made in onEventGetCheckcode when it receives this event.
                StatisticsManager.recordEvent("RegistCheckCodeGet");
                TrackManager.logEvent(Track.trackCode10054);
                break;
            case R.id.tv_protocol:
                openActivity(ProtocolActivity.class, "1");
                StatisticsManager.recordEvent("RegistOpenPPWProtocol");
                TrackManager.logEvent(Track.trackCode10055);
                break;
            case R.id.btn_regist:
                // Registers only when both the password and the check code pass their validations;
                // the phone number comes from the first step's field.
                if (validator.isValid()) {
                    registHelper.register(phoneInput.getText().toString(), etPassword.getText().toString(), etCheckCode.getText().toString(), jumpData);
                    StatisticsManager.recordEvent("RegistOpenRegist");
                    TrackManager.logEvent(Track.trackCode10056);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 成功输入手机号或者邮箱，发送短信指令
     */
    @Subscribe
    public void onEventStartCheckcodeFragment(RegistPhonePassEvent event) {
        if (event != null) {
            // Keeps the field itself rather than its text, so later requests use whatever it holds
            // then.
            phoneInput = event.phoneField;
            tvPhone.setText("已向 " + phoneInput.getText().toString() + " 发送短信，请查收");
            //开始倒计时
            countDownButton = new CountDownButtonUtil(etCheckCode, btnGetCheckCode);
            countDownButton.start();
        }
    }

    /**
     * 重新获取验证码的时候，重新请求
     *
     * @param event
     */
    @Subscribe
    public void onEventGetCheckcode(RegistGetCheckcodeAgainEvent event) {
        if (event != null) {
            // Before any response has supplied a code, requests send defaultCode.
            if(StringUtil.isEmpty(verifyCode)){
                verifyCode = defaultCode;
            }
            //开始倒计时
            countDownButton = new CountDownButtonUtil(etCheckCode, btnGetCheckCode);
            countDownButton.start();
            // The countdown starts before the request, so the resend button is locked while the
            // request is pending.
            checkCodeHelper.requestCheckCode(deviceId, phoneInput.getText().toString(), verifyCode, "1");
        }
    }

    /**
     * 接口返回验证码的结果
     *
     * @param result
     */
    @Override
    public void showResult(GetCheckCodeBean result) {

        // Results can arrive after the fragment is being removed or detached; in that case no UI
        // work is done.
        if (!isRemoving() && !isDetached()) {
            if (result == null) {
                UiUtil.showToast(UiUtil.getString(R.string.regist_send_fail));
            } else {
                int status = result.getStatus();

                // Status 0 only shows a toast; the countdown keeps running.
                if (status == 0) {
                    UiUtil.showToast(UiUtil.getString(R.string.regist_send_ok));
                } else {
                    // The code from the response is stored first, so the retry below and any later
                    // resend send it.
                    verifyCode = result.getCode();
                    // 校验失败时自动重试一次
                    if ((status == 4032 || status == 4031) && autoRetried == 0) {
                        // Example: first response 4031 sends one more request with the new code
                        // and returns early, keeping the countdown running; if the retry also gets
                        // 4031, autoRetried is 1, so the countdown is cancelled and the message is
                        // shown.
                        checkCodeHelper.requestCheckCode(deviceId, phoneInput.getText().toString(), verifyCode, "1");
                        autoRetried = 1;
                        return;
                    } else {
                        if (countDownButton != null) {
                            countDownButton.cancel();
                        }
                        //其他自定义错误的时候提示错误信息
                        UiUtil.showToast(result.getMsg());
                    }

                }
                // Any non-null response that was not retried uses up the retry, including a
                // success, so a later 4031 or 4032 goes straight to the error branch.
                autoRetried = 1;
            }
        }
    }

    /**
     * 验证码返回结果
     *
     * @param result
     */
    @Override
    public void showCheckCodeError(String result) {
        if (!isRemoving() && !isDetached()) {
            // An empty message is ignored: no toast, the countdown continues and the retry flag
            // stays as it was.
            if (!StringUtil.isEmpty(result)) {
                UiUtil.showToast(result);
                if (countDownButton != null) {
                    countDownButton.cancel();
                }
                autoRetried = 1;
            }

        }
    }


    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Statistics are recorded even while the fragment is being removed; the UI steps run only
     * while it is attached.
     */
    @Override
    public void onRegisterSuccess(LoginUserInfo userInfo) {
        // 注册成功的统计
        StatisticsManager.recordEvent("RegistSuccessRegist");
        TrackManager.logEvent(Track.trackCode10059);

        if (!isRemoving() && !isDetached()) {
            dismissProgress();
            UiUtil.showToast(UiUtil.getString(R.string.regist_ok));

            ((MyApp) getActivity().getApplication()).resetTo(LoginActivity.class);
            // 注册后自动到风测页面
            openActivity(RiskAssessmentActivity.class);
            getActivity().onBackPressed();
        }
    }

    /**
     * The failure is counted before the attachment check, so it is recorded whatever the fragment
     * state.
     */
    @Override
    public void showError(String result) {
        // 注册失败的统计
        StatisticsManager.recordEvent("RegistFailedRegist");
        TrackManager.logEvent(Track.trackCode10058);

        if (!isRemoving() && !isDetached()) {
            dismissProgress();
            if (countDownButton != null) {
                countDownButton.cancel();
            }
            // The toast appears only when a loading dialog exists and a message was given; a null
            // result shows nothing.
            if (loadingDialog != null && result != null) {
                loadingDialog.dismiss();
                UiUtil.showToast(result);
            }
        }
    }

    /**
     * 验证器初始化
     */
    private void initValidation() {
        validator = new EditTextValidator(getActivity());
        // btnRegist is the submit view for the validator, which checks the password and check-code
        // fields added below.
        validator.setSubmitView(btnRegist);
        validator.addValidation(new ValidationModel(etPassword, new PasswordValidation()));
        validator.addValidation(new ValidationModel(etCheckCode, new CheckCodeValidation()));
        validator.enable();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with logClose in onPause, so each visible period of this step is logged as one
        // access.
        TrackManager.logAccess(Track.trackMemberRegisterCodePath);
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackManager.logClose(Track.trackMemberRegisterCodePath);

    }
}
