/*
 * Loads the home page data, optionally showing a cached copy first and then always asking the
 * network. The request URL is also the cache key: a good network response is shown, and its JSON
 * is stored under that key for a later loadHome(true) to read. With a usable cache, showHome runs
 * twice, first with the cached data and then with the fresh data. A network failure still calls
 * showLoadError even when cached data is on screen.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadshowBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UserUtils;

import java.util.Map;

public class HomePresenter3 extends TaggedDestroyable {
    private HomeView2 view;

    public HomePresenter3(HomeView2 theView) {
        this.view = theView;
    }

    public void loadHome(boolean fromCache) {
        // Once onDestroy has run, neither the cache nor the network is touched.
        if (view != null) {
            final String url = String.format(ApiUrls.REQUEST_URL_FORMAT, "homeRequest");
            if (fromCache) {
                String cache = CacheManager.get(url);
                RoadshowBean roadshowBean = JsonManager.fromJson(cache, RoadshowBean.class);
                // A cache that yields no bean or no data is skipped silently, and the network
                // request still goes out.
                if (roadshowBean != null && roadshowBean.getData() != null) {
                    LogUtils.v(TAG, "get data from cache...");
                    view.showHome(roadshowBean.getData());
                }
            }
            HttpManager.request(url, (Map) null, new ResponseCallback<RoadshowBean>() {
                @Override
                public void onSuccess(RoadshowBean response) {
                    handleHome(response);
                }

                @Override
                public void onFailure(Exception reason) {
                    if (view != null) {
                        UserUtils.showThrowableMessage(reason);
                        view.showLoadError();
                    }
                }

                public void handleHome(RoadshowBean bean) {
                    if (view != null) {
                        if (bean == null || bean.getData() == null) {
                            onFailure(null);
                        } else {
                            view.showHome(bean.getData());
                            // Only responses that have data reach the cache, which matches the
                            // check applied when the cache is read.
                            CacheManager.put(url, JsonManager.toJson(bean));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
