/*
 * Logs a user in through a LoginView. login sends the account with an encoded password and shows
 * loading when the request starts. On success it records the account id for statistics, saves the
 * login info and tells the view. Failures pass the exception message, which may be null, to
 * showLoginError, and after detachView the callbacks skip the view.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.SignUtil;
import com.cyralor.ppw.util.Util;

import java.util.HashMap;
import java.util.Map;

public class LoginHelper extends BaseHelper {

    private LoginView view;

    public LoginHelper(LoginView view) {
        this.view = view;
    }

    public void login(String account, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", SignUtil.encodePassword(password));
        NetManager.request(URLConstant.LOGIN, params,  new IRequestCallback<LoginUserInfo>() {
            @Override
            public void onStart() {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(Exception e) {
                if(view != null){
                    view.showLoginError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(LoginUserInfo loginBean) {
                if(view != null){
                    // The account id and login info are recorded only while a view is attached, so
                    // a reply arriving after detachView stores nothing.
                    StatisticsManager.setAccountId(loginBean.getData().getAccount_id());
                    Util.saveLoginUserInfo(loginBean);
                    view.showLoginSuccess(loginBean);
                }
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
