/*
 * Fetches one manager's details by key from the direct endpoint and hands them to the view,
 * treating a response without data as an error. onDestroy clears the view so late replies are
 * dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectManagerDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class ManagerDetailPresenter extends TaggedDestroyable {
    private ManagerDetailView view;

    public ManagerDetailPresenter(ManagerDetailView callback) {
        this.view = callback;
    }

    public void loadDetail(String managerKey) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "manager_user_info");
        params.put("user_key", managerKey);

        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((DirectManagerDetailBean) o);
            }

            @Override
            public void onFailure(Exception error) {
                if (view != null) {
                    // Network failures pass the exception itself rather than its message.
                    view.onDetailError(error);
                }
            }

            public void handleResponse(DirectManagerDetailBean response) {
                if (view == null) {
                    return;
                }
                // A null response, or one with no data, is reported through onDetailError with a
                // null exception, so the view must accept null there.
                if (response != null && response.getData() != null) {
                    view.onDetailLoaded(response);
                } else {
                    view.onDetailError(null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
