package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.LoginUserInfo;

/**
 * Callbacks for the reset flow. showResetError can receive a null message.
 */
public interface ForgetPwdView {

	void showUserInfo(LoginUserInfo info);

	void showResetSuccess();

	void showResetError(String msg);
}
