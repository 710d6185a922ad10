/*
 * Receives LoginPresenter2's loading, success and error calls; onError may get a null message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.LoginUserInfo;

public interface LoginView2 {
    void showLoading();

    void onLoginSuccess(LoginUserInfo data);

    void onError(String msg);
}
