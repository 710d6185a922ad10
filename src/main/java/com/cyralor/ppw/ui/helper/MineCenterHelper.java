/*
 * Loads the personal center data and, on success, copies its account fields into the locally
 * stored login user info before showing the result. The view reference is cleared by detach, and
 * every callback checks it, so late responses do nothing afterwards. The stored login info is
 * rewritten as JSON through SpUtil, so code that reads it later sees the refreshed name, phone,
 * email, address, icon and style.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.MineCenterBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：我的模块控制类
 */

public class MineCenterHelper extends BaseHelper {

    private MineCenterView view;

    public MineCenterHelper(MineCenterView view) {
        this.view = view;
    }

    public void loadMineCenter() {
        Map<String, String> params = new HashMap<>();
        NetManager.request(URLConstant.MINE_CENTER, params,
                new IRequestCallback<MineCenterBean>() {

                    @Override
                    public void onError(Exception e) {
                        if (view != null) {
                            view.showError(e == null ? null : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(MineCenterBean result) {
                        // The stored copy is refreshed only while a view is attached; a response
                        // arriving after detach neither updates storage nor reaches the UI.
                        if(view != null) {
                            LoginUserInfo oldUserInfo = Util.loadLoginUserInfo();
                            MineCenterBean.AccountInfoBean accountInfoBean = result.getAccount_info();
                            // If the stored info has no data block, nothing is written, but the
                            // result is still shown.
                            if(oldUserInfo.getData() != null) {
                                LoginUserInfo.DataBean dataBean = oldUserInfo.getData();
                                dataBean.setAccount_address(accountInfoBean.getAccount_address());
                                dataBean.setAccount_phone(accountInfoBean.getAccount_phone());
                                dataBean.setAccount_name(accountInfoBean.getAccount_name());
                                dataBean.setAccount_email(accountInfoBean.getAccount_email());
                                dataBean.setAccount_icon(accountInfoBean.getAccount_icon());
                                dataBean.setForce_style(accountInfoBean.getForce_style());

                                oldUserInfo.setData(dataBean);
                                SpUtil.setString("key_login_user_info", JsonManager.toJson(oldUserInfo));
                            }

                            view.showMineCenter(result);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        view = null;
    }
}
