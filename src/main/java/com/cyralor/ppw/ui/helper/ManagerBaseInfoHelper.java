/*
 * Fetches base information for one manager id and hands the bean, or the exception message, to a
 * ManagerBaseInfoView. The request sends only manager_id. There is no paging or cached state, so
 * each loadBaseInfo call issues a new request and each reply is shown while a view is attached.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.ManagerBaseInfoBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class ManagerBaseInfoHelper extends BaseHelper {

    /**
     * Set by the constructor and cleared by detachView; the callbacks read it when the reply
     * arrives, not when the request is sent.
     */
    private ManagerBaseInfoView view;

    public ManagerBaseInfoHelper(ManagerBaseInfoView view) {
        this.view = view;
    }

    public void loadBaseInfo(String id) {
        // No request is sent once the view is cleared. The callbacks check again because detachView
        // may run while the request is pending.
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("manager_id", id);
            NetManager.request(URLConstant.MANAGER_BASE_INFO, params, new IRequestCallback<ManagerBaseInfoBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(ManagerBaseInfoBean data) {
                    if (view != null) {
                        view.showBaseInfo(data);
                    }
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
