/*
 * First registration step: validates the phone input and asks GetCheckCodeHelper to send an SMS
 * check code. Results come back through the GetCheckCodeView callbacks. On status 0, showResult
 * posts RegistPhonePassEvent with the input field so the check-code step can take over. verifyCode
 * and autoRetried carry state from each request to its result, allowing one automatic retry when
 * the status is 4031 or 4032.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.GetCheckCodeBean;
import com.cyralor.ppw.common.DeviceInfo;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.RegistPhonePassEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.helper.GetCheckCodeHelper;
import com.cyralor.ppw.ui.helper.GetCheckCodeView;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.avalidations.EditTextValidator;
import com.cyralor.ppw.util.avalidations.ValidationModel;
import com.cyralor.ppw.util.avalidations.validations.UserPhoneValidation;
import com.cyralor.ppw.view.ClearEditText;

/**
 * @description:注册第一步输入手机号或者邮箱
 */
public class RegistGetPhoneFragment extends BaseFragment implements GetCheckCodeView {
    @BindView(R.id.input_phonenumber)
    ClearEditText inputPhonenumber;
    @BindView(R.id.btn_get_check_code)
    TextView btnGetCheckCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // 标题下面的分割线
    @BindView(R.id.title_devider_line)
    View titleDeviderLineView;

    private GetCheckCodeHelper checkCodeHelper;
    private EditTextValidator validator;
    private String deviceId;
    /**
     * Only ever set to 1 here, never reset, so this fragment retries automatically at most once.
     */
    private int autoRetried = 0;           //是否已经自动重试过， 默认为未自动重试
    /**
     * Empty until a nonzero response supplies a code; requestCheckCode sends defaultCode until
     * then.
     */
    private String verifyCode;
    private String defaultCode = "0000";

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regist_phoneregister;
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        titleDeviderLineView.setVisibility(View.GONE);
        checkCodeHelper = new GetCheckCodeHelper(this);
        initValidation();
        // 获取设备号
        DeviceInfo.init(getActivity());
        // Read after DeviceInfo.init, and sent with every code request.
        deviceId = DeviceInfo.deviceId;
    }

    @OnClick({R.id.input_phonenumber, R.id.iv_title_left_1, R.id.btn_get_check_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                getActivity().onBackPressed();
                break;
            case R.id.btn_get_check_code:
                // A request is sent only when the phone field passes UserPhoneValidation.
                if (validator.isValid()) {
                    requestCheckCode();
                    StatisticsManager.recordEvent("RegistCheckCodeGet");
                    TrackManager.logEvent(Track.trackCode10054);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Public, and it reads the field's current text, so each call sends whatever number is shown
     * then.
     */
    public void requestCheckCode() {
        if(StringUtil.isEmpty(verifyCode)){
                verifyCode = defaultCode;
            }
        // The device id, number, code and "1" go to the helper; its answer comes back in
        // showResult or showCheckCodeError.
        checkCodeHelper.requestCheckCode(deviceId, inputPhonenumber.getText().toString(), verifyCode, "1");
    }

    /**
     * 验证器初始化
     */
    private void initValidation() {
        validator = new EditTextValidator(getContext());
        // btnGetCheckCode is the submit view for the validator, which checks the one phone
        // validation added below.
        validator.setSubmitView(btnGetCheckCode);
        validator.addValidation(new ValidationModel(inputPhonenumber, new UserPhoneValidation()));
        validator.enable();
    }

    @Override
    public void showResult(GetCheckCodeBean result) {
        // No UI work once the fragment is being removed or detached.
        if (!isRemoving() && !isDetached()) {
            if (result == null) {
                UiUtil.showToast(UiUtil.getString(R.string.regist_send_fail));
            } else {
                int status = result.getStatus();

                if (status == 0) {
                    //发送成功的通知
                    EventManager.post(new RegistPhonePassEvent(inputPhonenumber));
                    UiUtil.showToast(UiUtil.getString(R.string.regist_send_ok));
                } else {
                    // Stored before the retry check, so the retry and any later manual request
                    // send the response's code.
                    verifyCode = result.getCode();
                    // 校验失败时自动重试一次
                    if ((status == 4032 || status == 4031) && autoRetried == 0) {
                        // Example: a first response of 4032 triggers exactly one more request with
                        // the new code and returns; a second 4032 shows the message instead.
                        checkCodeHelper.requestCheckCode(deviceId, inputPhonenumber.getText().toString(), verifyCode, "1");
                        autoRetried = 1;
                        return;
                    } else {
                        //其他自定义错误的时候提示错误信息
                        UiUtil.showToast(result.getMsg());
                    }

                }
                // Any non-null response that was not retried, success included, uses up the retry.
                autoRetried = 1;
            }
        }
    }

    @Override
    public void showCheckCodeError(String result) {
        if (!isRemoving() && !isDetached()) {
            // An empty error message is ignored and leaves the retry flag unchanged.
            if (!StringUtil.isEmpty(result)) {
                UiUtil.showToast(result);
                autoRetried = 1;
            }

        }
    }
}
