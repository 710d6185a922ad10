/*
 * Logs in with an account and password and reports the outcome to a LoginView2. The password goes
 * through EncryptUtil.encrypt before it is sent, and the loading indicator is shown from the
 * callback's onStart. A parsed response counts as success only when it holds data with an
 * account_dic. onDestroy clears the view, and the callbacks then ignore late responses.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.EncryptUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class LoginPresenter2 extends TaggedDestroyable {
    private LoginView2 view;

    public LoginPresenter2(LoginView2 view) {
        this.view = view;
    }

    public void login(String mobile, String passwd) {
        // A LinkedHashMap keeps account before password in iteration order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("account", mobile);
        params.put("password", EncryptUtil.encrypt(passwd));

        HttpManager.request(ApiUrls.LOGIN_URL, params, new ResponseCallback() {
            @Override
            public void onStart() {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onSuccess(Object result) {
                onLoginResult((LoginUserInfo) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // When the exception is null, onError receives a null message.
                    view.onError(e == null ? null : e.getMessage());
                }
            }

            public void onLoginResult(LoginUserInfo result) {
                if (view == null) return;

                // A response without data or account_dic is treated as a failure, and onError then
                // receives the server's message (a wrong password, for one).
                if (result == null || result.getData() == null || result.getData().getAccount_dic() == null) {
                    // When the response itself is null there is no server message, so onError gets
                    // null.
                    view.onError(result == null ? null : result.getMsg());
                    return;
                }
                view.onLoginSuccess(result);
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
