/*
 * Registers an account from a phone number, captcha, invite code and password. On success it
 * records the event, stores the returned login info and tells RegistView. A channel value saved
 * under key_channel goes along as source when present. Loading is cleared only in onFinish.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.SignUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.Util;

import java.util.HashMap;
import java.util.Map;

public class RegistHelper extends BaseHelper {

    private RegistView view;

    public RegistHelper(RegistView view) {
        this.view = view;
    }

    public void register(String phone, String plainPwd, String captcha, String inviteCode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", captcha);
        // The invite code is sent under the source_url key.
        params.put("source_url", inviteCode);
        // Only the result of SignUtil.encryptPassword is sent; plainPwd itself never goes into
        // params.
        params.put("password", SignUtil.encryptPassword(plainPwd));
        String source = SpUtil.getString("key_channel", "");
        if (!StringUtil.isEmpty(source)) {
            // 当本地存在具体到来源值才提交给服务器，否则不处理
            params.put("source", source);
        }
        NetManager.request(URLConstant.REGISTER_URL, params, new IRequestCallback<LoginUserInfo>() {

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(LoginUserInfo response) {
                if (view != null) {
                    // Tracking runs before the login info is saved and the view is told. A
                    // detached view skips all three steps, so nothing is stored.
                    StatisticsManager.trackRegister(response.getData().getAccount_id());
                    Util.saveLoginUserInfo(response);
                    view.onRegisterSuccess(response);
                }
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
