/*
 * First step of a password reset: it validates the phone number and asks GetCheckCodeHelper to
 * send a check code. The reply comes back through showResult or showCheckCodeError. Only a
 * status-0 reply posts PwdPhonePassEvent, which hands the phone field on to the next step. A first
 * reply with status 4031 or 4032 is retried once, using the code that came back with it.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.GetCheckCodeBean;
import com.cyralor.ppw.common.DeviceInfo;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.PwdPhonePassEvent;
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
 * 输入手机号码
 */
public class GetPhoneFragment extends BaseFragment implements GetCheckCodeView {

	@BindView(R.id.iv_title_left_1)
	ImageView ivTitleLeft1;
	@BindView(R.id.input_phonenumber)
	ClearEditText inputPhoneNumber;
	@BindView(R.id.btn_get_check_code)
	TextView btnGetCheckCode;
	@BindView(R.id.title_devider_line)
	View titleDeviderLineView;

	private EditTextValidator validator;
	private GetCheckCodeHelper checkCodeHelper;

	// 是否已重试过获取验证码
	private int retryFlag = 0;
	/**
	 * Filled from a nonzero-status reply and sent back as the code argument of later requests.
	 */
	private String checkCode;
	private String defaultCode = "0000";
	private String deviceId;// 用于获取验证码

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_forgetpwd_getphone;
	}

	@Override
	protected void initView() {
		titleDeviderLineView.setVisibility(View.GONE);
		checkCodeHelper = new GetCheckCodeHelper(this);

		//初始化Validator
		initValidator();

		DeviceInfo.init(getActivity());
		deviceId = DeviceInfo.deviceId;
	}

	private void initValidator() {
		validator = new EditTextValidator(getContext());
		// Registers the get-code button with the phone rule, and execute runs after the rule is
		// added.
		validator.setButton(btnGetCheckCode);
		validator.add(new ValidationModel(inputPhoneNumber, new UserPhoneValidation()));
		validator.execute();
	}


	@OnClick({R.id.iv_title_left_1,
			R.id.input_phonenumber,
			R.id.btn_get_check_code})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_title_left_1://返回
				getActivity().onBackPressed();
				break;
			case R.id.btn_get_check_code:// 获取验证码
				// Unlike the reset step, the statistics here are logged only when validation
				// passes.
				if (validator.validate()) {
					sendCheckCode();
					StatisticsManager.onEvent("ResetPswCheckCodeGet");
					TrackManager.logEvent(Track.trackCode10060);
				}
				break;

		}
	}


	public void sendCheckCode() {
		// The first request has no server code yet, so it sends defaultCode.
		if (StringUtil.isEmpty(checkCode)) {
			checkCode = defaultCode;
		}
		checkCodeHelper.requestCheckCode(deviceId, inputPhoneNumber.getText().toString(), checkCode, "3");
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

		// For example, a first reply of status 4032 with code "x9" stores "x9" and resends once.
		// Any later nonzero status just shows the server message.
		if (status != 0) {
			checkCode = bean.getCode();
			if ((status == 4032 || status == 4031) && retryFlag == 0) {// 用返回的code重试一次
				checkCodeHelper.requestCheckCode(deviceId, inputPhoneNumber.getText().toString(), checkCode, "3");
				retryFlag = 1;
				return;

			}
			UiUtil.showToast(bean.getMsg());

		} else {
			UiUtil.showToast(UiUtil.getString(R.string.regist_send_ok));
			// Passes the field itself rather than its text, so the next step reads the number as
			// it stands.
			EventManager.post(new PwdPhonePassEvent(inputPhoneNumber));
		}

		retryFlag = 1;
	}

	@Override
	public void showCheckCodeError(String error) {
		if (isRemoving() || isDetached())
			return;
		// An empty error leaves retryFlag unchanged.
		if (StringUtil.isEmpty(error)) {
			return;
		}
		UiUtil.showToast(error);

		retryFlag = 1;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The same access path is logged on both resume and pause.
		TrackManager.logAccess(Track.trackMemberForgetCodePath);
	}

	@Override
	public void onPause() {
		super.onPause();
		TrackManager.logAccess(Track.trackMemberForgetCodePath);
	}
}
