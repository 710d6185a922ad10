/*
 * Sends a login request with phone, password and message code, and reports progress to a
 * LoginView. The view gets showLoading when the request starts, then either the returned
 * LoginUserInfo or an error message. Every callback checks the view, so nothing reaches it after
 * onDestroy.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BasePresenter;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.RequestCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.EncryptUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter {

    private LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {

        view = null;
    }

    public void login(final String phone, final String pwd, final String msgCode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);

        // Only the password goes through EncryptUtil. Phone and code are sent as given, and
        // is_login is always the string "1".
        params.put("password", EncryptUtil.encrypt(pwd));
        params.put("code", msgCode);
        params.put("is_login", "1");

        HttpManager.instance.request(ApiUrls.LOGIN, params, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((LoginUserInfo) result);
            }

            @Override
            public void onStart() {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showLoginError(e == null ? null : e.getMessage());
                }

            }

            public void handleSuccess(LoginUserInfo bean) {

                if (view != null) {
                    view.showLoginSuccess(bean);

                }
            }
        });

    }
}
