/*
 * Changes the password and reports the result to a PasswordView. The old and new passwords each go
 * through EncryptUtil.encrypt, and the new one is sent twice, as both the new and the confirmed
 * value. A returned LoginUserInfo is passed to UserUtils.onLoginSuccess before the view is told.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class PasswordPresenter extends TaggedDestroyable {
    private PasswordView view;

    public PasswordPresenter(PasswordView view) {
        this.view = view;
    }

    public void changePassword(String oldPasswd, String newPasswd) {
        Map<String, String> params = new HashMap<>();
        params.put("password_old", EncryptUtil.encrypt(oldPasswd));
        params.put("password_new", EncryptUtil.encrypt(newPasswd));
        // The confirmation is built from the same new password, so the two fields always match.
        params.put("password_confirm", EncryptUtil.encrypt(newPasswd));
        HttpManager.request(ApiUrls.CHANGE_PASSWORD_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                onPasswordResult((LoginUserInfo) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onError(e == null ? null : e.getMessage());
                }
            }

            public void onPasswordResult(LoginUserInfo result) {
                // Once the view is cleared, the UserUtils.onLoginSuccess call is skipped as well.
                if (view == null) return;
                UserUtils.onLoginSuccess(result);
                view.onPasswordChanged(result);
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
