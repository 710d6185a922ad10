/*
 * Loads the insurance home page data and shows it through an InsuranceHomeView, optionally showing
 * a cached copy first. On first load, loadHome reads the cache and then requests the page. A
 * response with data goes to showHome, and an empty response or a failure goes to showError.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.InsuranceTopBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;

import java.util.LinkedHashMap;

public class InsuranceHomePresenter extends TaggedDestroyable{
    private InsuranceHomeView view;

    /**
     * This key is only read in this class; the network result is shown but not written to the
     * cache here.
     */
    private final String cacheKey = ApiUrls.INSURANCE_URL+"home_page";

    public InsuranceHomePresenter(InsuranceHomeView view){
        this.view = view;
    }

    public void loadHome(boolean isFirstLoad){
        if(view==null)return;
        if(isFirstLoad){
            InsuranceTopBean bean = JsonManager.fromJson(CacheManager.get(cacheKey),InsuranceTopBean.class);
            if(bean!=null
                    &&bean.getData()!=null){
                LogUtils.d(TAG,"data from cache...");
                view.showHome(bean);
            }
        }

        LinkedHashMap<String,String> map = new LinkedHashMap<>();
        map.put("interface_type","home_page");
        HttpManager.request(ApiUrls.INSURANCE_URL, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                // The view is checked before handleHome is called, so handleHome can use the view
                // without checking again.
                if(view==null)return;
                handleHome((InsuranceTopBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if(view==null)return;
                // The first argument is true when nothing is cached under the key.
                view.showError(TextUtils.isEmpty(CacheManager.get(cacheKey)),e==null?null:e.getMessage());
            }

            public void handleHome(InsuranceTopBean bean){
                if(bean==null||bean.getData()==null){
                    onFailure(null);
                }else{
                    view.showHome(bean);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
