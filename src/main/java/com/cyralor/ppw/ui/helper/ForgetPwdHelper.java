package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.SignUtil;
import com.cyralor.ppw.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a password reset and reports the outcome to the attached view. After detachView every
 * callback does nothing.
 */
public class ForgetPwdHelper extends BaseHelper {

    private ForgetPwdView view;

    public ForgetPwdHelper(ForgetPwdView view) {
        this.view = view;
    }

    public void resetPassword(String phone, String user_new_pw, String nonce) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        // The new password goes through SignUtil.encrypt before it is sent. The phone and code go
        // as given.
        map.put("password", SignUtil.encrypt(user_new_pw));
        map.put("code", nonce);

        NetManager.request(URLConstant.RESET_PWD_URL, map, new IRequestCallback<LoginUserInfo>() {
            @Override
            public void onSuccess() {
                if (view != null) view.showResetSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                // e may be null, and then showResetError receives null.
                if (view != null) view.showResetError(e == null ? null : e.getMessage());
            }

            @Override
            public void onSuccess(LoginUserInfo loginUserInfo) {
                // The returned login info is saved only while a view is attached, so after
                // detachView it is not stored at all.
                if (view != null) {
                    Util.saveLoginUserInfo(loginUserInfo);
                    view.showUserInfo(loginUserInfo);
                }
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }

}
