/*
 * Changes the login password. updatePassword encodes the old and new passwords with SignUtil and
 * sends them, with the new one sent again as confirmation. It then passes the server bean or the
 * error message to a LoginPwdUpdateView. detachView clears the view so that later replies are
 * dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.UpdatePwdBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.SignUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginPwdUpdateHelper extends BaseHelper {

    private LoginPwdUpdateView view;

    public LoginPwdUpdateHelper(LoginPwdUpdateView view) {
        this.view = view;
    }

    public void updatePassword(String old, String newPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("password_old", SignUtil.encodePassword(old));
        params.put("password_new", SignUtil.encodePassword(newPassword));
        // The confirmation is filled from newPassword itself, so the server always receives
        // matching new and confirm values.
        params.put("password_confirm", SignUtil.encodePassword(newPassword));
        NetManager.request(URLConstant.UPDATE_LOGIN_PASSWORD, params,  new IRequestCallback<UpdatePwdBean>() {

            @Override
            public void onFailure(Exception e) {
                if(view != null){
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(UpdatePwdBean data) {
                if(view != null){
                    view.showResult(data);
                }
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
