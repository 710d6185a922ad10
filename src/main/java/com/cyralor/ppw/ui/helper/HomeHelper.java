/*
 * Fetches home data with no parameters on each load call and passes the result or the error
 * message to a HemoView. detachView clears the view, and the callbacks check it so that late
 * replies are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.HomeBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;

public class HomeHelper extends BaseHelper{

    private HemoView view;

    public HomeHelper(HemoView view){
        this.view = view;
    }

    public void load(){
        // load has no view check, so the request is still sent after detachView; only the
        // callbacks skip the view.
        NetManager.request(URLConstant.HOME, new HashMap<String, String>(), new IRequestCallback<HomeBean>() {
            @Override
            public void onFailure(Exception e) {
                if(view != null){
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(HomeBean homeData) {
                if(view != null){
                    view.showHome(homeData);
                }
            }
        });
    }

    @Override
    public void detachView() {
        view = null;
    }
}
