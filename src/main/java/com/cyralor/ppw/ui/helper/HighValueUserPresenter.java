/*
 * Loads one client's detail by user key from ApiUrls.DIRECT_URL and hands it to HighValueUserView,
 * or reports an error. The view field is cleared by onDestroy, and both callbacks return early
 * once it is gone.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectClientDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 高净值用户
 */
public class HighValueUserPresenter extends TaggedDestroyable {

    private HighValueUserView view;

    public HighValueUserPresenter(HighValueUserView view) {
        this.view = view;
    }

    public void loadHighValueUser(String userKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "high_value_user_info");
        params.put("user_key", userKey);
        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((DirectClientDetailBean) o);
            }

            public void handleSuccess(DirectClientDetailBean directClientDetailBean) {
                if (view == null) {
                    return;
                }
                // Also requires the nested base_dic, not just data, so a response without it goes
                // to showError(null) instead of showUserDetail. The checks short-circuit left to
                // right, so getData() is only read on a non-null bean.
                if (directClientDetailBean==null || directClientDetailBean.getData()==null || directClientDetailBean.getData().getBase_dic()==null) {
                    view.showError(null);
                    return;
                }
                view.showUserDetail(directClientDetailBean);
            }

            @Override
            public void onFailure(Exception he) {
                if (view == null) {
                    return;
                }
                view.showError(he);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Responses arriving after this are dropped by the callbacks.
        view = null;
    }
}
