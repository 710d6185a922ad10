/*
 * Receives LoginPresenter's loading signal, then user info or an error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.LoginUserInfo;

public interface LoginView {

    void showLoading();

    void showLoginError(String errorMsg);

    void showLoginSuccess(LoginUserInfo userInfo);
}
