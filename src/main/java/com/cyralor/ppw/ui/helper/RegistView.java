/*
 * Screen callbacks for a registration error, success, and the end of loading.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.LoginUserInfo;

public interface RegistView {
    void showError(String errMsg);

    void onRegisterSuccess(LoginUserInfo loginUserInfo);

    void hideLoading();
}
