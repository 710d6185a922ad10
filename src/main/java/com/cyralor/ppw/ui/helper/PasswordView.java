/*
 * Receives PasswordPresenter's results: the returned LoginUserInfo on success, or an error message
 * that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.LoginUserInfo;

public interface PasswordView {
    void onPasswordChanged(LoginUserInfo data);

    void onError(String msg);
}
