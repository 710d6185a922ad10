package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.LoginUserInfo;

/**
 * Callbacks for the reset flow. showError2 can receive a null message.
 */
public interface ForgetPwdView {

	void showUserInfo(LoginUserInfo info);

	void showResetSuccess();

	void showError2(String msg);
}
