/*
 * Fetches the personal certification info, sending no parameter besides interface_type, and passes
 * it to PersonalAuthView when the response carries data. Missing data and request failures both go
 * to showError, the former with null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectRegulationBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 个人认证信息
 */
public class PersonalAuthPresenter extends TaggedDestroyable {

    private PersonalAuthView view;

    public PersonalAuthPresenter(PersonalAuthView view) {
        this.view = view;
    }

    public void loadAuthInfo() {
        // Sends nothing when the view has already been cleared.
        if (view != null) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("interface_type", "personal_auth_info");
            HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleSuccess((DirectRegulationBean) o);
                }

                public void handleSuccess(DirectRegulationBean directRegulationBean) {
                    // Checked again because the view may have been cleared while the request was
                    // in flight.
                    if (view == null) {
                        return;
                    }
                    if (directRegulationBean==null || directRegulationBean.getData()==null) {
                        view.showError(null);
                        return;
                    }
                    view.showAuthInfo(directRegulationBean);
                }

                @Override
                public void onFailure(Exception he) {
                    if (view != null) {
                        view.showError(he);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
