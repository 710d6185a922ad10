/*
 * Fetches the fund list for one manager id and hands the bean, or the exception message, to a
 * ManagerFundView. Each loadFunds call sends one request carrying only manager_id and keeps no
 * paging state. detachView clears the view so that replies arriving afterwards are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.ManagerFundBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class ManagerFundHelper extends BaseHelper {

    /**
     * Both callbacks read this when the reply arrives, so clearing it between sending and the
     * reply suppresses the update.
     */
    private ManagerFundView view;

    public  ManagerFundHelper(ManagerFundView view){
        this.view = view;
    }

    public void loadFunds(String id){
        // No request is sent once the view is cleared. The callbacks check again because detachView
        // may run while the request is pending.
        if(view == null){
            return;
        }else{
            Map<String, String> params = new HashMap<>();
            params.put("manager_id", id);
            NetManager.request(URLConstant.MANAGER_FUND, params, new IRequestCallback<ManagerFundBean>() {
                @Override
                public void onFailure(Exception e) {
                    if(view != null){
                        // With a null exception the view gets a null message.
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(ManagerFundBean data) {
                    if(view != null){
                        view.showFunds(data);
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
