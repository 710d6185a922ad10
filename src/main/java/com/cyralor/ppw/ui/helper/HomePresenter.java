/*
 * Loads home page data, optionally showing a cached copy first and then refreshing from the
 * network. The cache is keyed by the HOME URL and stores the reply as JSON. Each successful
 * network load therefore becomes the cached copy for the next fromCache call.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.HomeBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;

import java.util.Map;

public class HomePresenter extends TaggedDestroyable {

    private HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    /**
     * With fromCache true, the view may get showHome twice: once from the cache, then again when
     * the network reply arrives. The network request is sent on every call.
     */
    public void loadHome(boolean fromCache) {
        String url = ApiUrls.HOME;
        if (fromCache) {
            String cache = CacheManager.get(url);
            HomeBean cachedBean = JsonManager.fromJson(cache, HomeBean.class);
            if (cachedBean != null && cachedBean.getData() != null) {
                LogUtils.d(TAG, "home data from cache...");
                view.showHome(cachedBean.getData());
            }
        }
        HttpManager.request(url, (Map<String,String>) null, new ResponseCallback() {

            @Override
            public void onSuccess(Object o) {
                handleBean((HomeBean) o);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            public void handleBean(HomeBean netBean) {
                if (view != null) {
                    LogUtils.d(TAG, "home data from net...");
                    // A missing bean or missing data is reported through onFailure(null), which
                    // reaches showError with a null message, and the cache is left unchanged.
                    if (netBean == null || netBean.getData() == null) {
                        onFailure(null);
                        return;
                    }
                    CacheManager.put(url, JsonManager.toJson(netBean));
                    view.showHome(netBean.getData());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
