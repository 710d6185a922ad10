/*
 * Loads the group list for one of three product kinds and shows it through a GroupListView,
 * optionally showing a cached copy first. On first load, loadGroups reads the cache and then calls
 * fetchFromNet. That callback shows a response with data and stores it in the cache, or else
 * reports showError.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.OptionListGroupBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class GroupListPresenter extends TaggedDestroyable{

    private int type;
    private GroupListView view;
    private String cacheKey;

    public GroupListPresenter(GroupListView view,int type){
        this.view = view;
        this.type = type;
        // Types 0 and 1 pick their own kinds and every other value picks the third, matching the
        // interface_type sent in fetchFromNet, so the cache key and the request stay paired.
        this.cacheKey = ApiUrls.OPTION_LIST_GROUP_URL+(this.type==0?"sun_private":this.type==1?"equity_investment":"monetary_fund");
    }

    public void loadGroups(boolean isFirstLoad) {
        if(view==null)return;
        if(isFirstLoad){
            // Cached data is shown only when it parses and has data; the network request follows
            // either way, so the view may receive groups twice.
            OptionListGroupBean bean = JsonManager.fromJson(CacheManager.get(cacheKey),OptionListGroupBean.class);
            if(bean!=null
                    &&bean.getData()!=null){
                LogUtils.e(TAG,"get data from cache...");
                LogUtils.e(TAG, JsonManager.toJson(bean));
                view.showGroups(bean);
            }
        }

        fetchFromNet();
    }

    private void fetchFromNet(){

        Map<String, String> map = new LinkedHashMap<>();
        map.put("interface_type",type==0?"sun_private":type==1?"equity_investment":"monetary_fund");
        HttpManager.request(ApiUrls.OPTION_LIST_GROUP_URL, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleGroups((OptionListGroupBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if(view==null)return;
                // The first argument is true when nothing is cached for this key.
                view.showError(TextUtils.isEmpty(CacheManager.get(cacheKey)),e==null?null:e.getMessage());
            }

            public void handleGroups(OptionListGroupBean bean){
                if(bean==null||bean.getData()==null){
                    onFailure(null);
                }else{
                    if(view!=null)view.showGroups(bean);
                    LogUtils.d(TAG,"load data from net...");
                    CacheManager.put(cacheKey,JsonManager.toJson(bean));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
