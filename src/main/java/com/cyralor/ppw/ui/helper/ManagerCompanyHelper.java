/*
 * Fetches company information for one manager id and passes the bean or the exception message to a
 * ManagerCompanyView. Each loadCompany call sends a fresh request with only manager_id and keeps
 * no state besides the view. detachView clears the view so that replies arriving later are
 * dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.ManagerCompanyBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class ManagerCompanyHelper extends BaseHelper{

    /**
     * Both callbacks read this when the reply arrives, so clearing it between sending and the
     * reply suppresses the update.
     */
    private ManagerCompanyView view;

    public ManagerCompanyHelper(ManagerCompanyView view){
        this.view = view;
    }

    public void loadCompany(String id){
        // No request is sent once the view is cleared. The callbacks check again because detachView
        // may run while the request is pending.
        if(view == null){
            return;
        }else{
            Map<String, String> params = new HashMap<>();
            params.put("manager_id", id);
            NetManager.request(URLConstant.MANAGER_COMPANY, params, new IRequestCallback<ManagerCompanyBean>() {
                @Override
                public void onFailure(Exception e) {
                    if(view != null){
                        // A null exception gives a null message.
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(ManagerCompanyBean data) {
                    if(view != null){
                        view.showCompany(data);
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
