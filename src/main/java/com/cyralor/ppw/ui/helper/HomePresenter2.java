/*
 * Loads the home screen, optionally showing a cached copy first and then refreshing from the
 * network. The cache entry is keyed by HOME_URL and holds the JSON of the last network response
 * that had data. With isLoadCache true the view can receive showHome twice, first from cache and
 * then from the network.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.NewHomeBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;

import java.util.Map;

/**
 * 首页
 */
public class HomePresenter2 extends TaggedDestroyable {

    private HomeCallback callback;

    public HomePresenter2(HomeCallback callback) {
        this.callback = callback;
    }

    public void loadHome(boolean isLoadCache) {
        String homeUrl = ApiUrls.HOME_URL;
        if (isLoadCache) {
            // The stored JSON string is parsed back into a bean; a cached bean without data is
            // skipped and nothing is shown from cache.
            NewHomeBean cacheBean = JsonManager.fromJson(CacheManager.get(homeUrl), NewHomeBean.class);
            if (cacheBean != null && cacheBean.getData() != null) {
                LogUtils.d(TAG, "home data from cache...");
                callback.showHome(cacheBean.getData());
            }
        }
        // The cast to Map selects the request overload that takes a parameter map, since a bare
        // null would not pick one; the home request sends no parameters.
        HttpManager.request(homeUrl, (Map<String, String>) null, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((NewHomeBean) o);
            }

            public void handleResult(NewHomeBean response) {
                if (callback != null) {
                    LogUtils.d(TAG, "home data from net...");
                    if (response != null && response.getData() != null) {
                        CacheManager.put(homeUrl, JsonManager.toJson(response));
                        callback.showHome(response.getData());
                    } else {
                        // A reply without data is routed to onFailure(null), so the view gets
                        // showError with a null message and the cache keeps its previous entry.
                        onFailure(null);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.showError(e == null ? null : e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
