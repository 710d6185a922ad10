/*
 * Loads one manager's detail by id and passes it to a ManagerDetailView2. A null response, or one
 * without data, is reported as onError(null); a request failure reports the exception's message.
 * Once onDestroy clears the view, loadManagerDetail sends nothing and pending responses are
 * dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.ManagerDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class ManagerDetailPresenter2 extends TaggedDestroyable {
    private ManagerDetailView2 view;

    public ManagerDetailPresenter2(ManagerDetailView2 view) {
        this.view = view;
    }

    public void loadManagerDetail(String managerId) {
        // Once destroyed, no request is sent at all.
        if (view == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("manager_id", managerId);
        HttpManager.request(ApiUrls.MANAGER_DETAIL_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                onDetailResult((ManagerDetailBean) data);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onError(e == null ? null : e.getMessage());
                }
            }

            public void onDetailResult(ManagerDetailBean data) {
                if (view == null) return;
                if (data == null || data.getData() == null) {
                    // No message is available here, so the view must handle a null error text.
                    view.onError(null);
                    return;
                }

                view.onDetailLoaded(data);
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
