/*
 * Loads the home roadshow list in pages for RoadshowView, with an optional cache for page 1.
 * loadRoadshows resets to page 1 and can show the cached copy at once. It then requests the
 * network copy, which replaces that copy on arrival and refreshes the cache. loadNextPage moves
 * the shared page counter forward and appends, so it relies on loadRoadshows having reset page
 * first.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.RoadshowBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.Logg;

import java.util.HashMap;
import java.util.Map;

public class RoadshowHelper extends BaseHelper {

    private RoadshowView view;
    /**
     * Last page requested. loadRoadshows resets it and loadNextPage raises it; a failure lowers it
     * again only if no later call has moved it since.
     */
    private int page = 1;

    public RoadshowHelper(RoadshowView view) {
        this.view = view;
    }

    public void loadRoadshows(boolean loadCache) {
        if (view != null) {
            page = 1;
            String url = String.format(URLConstant.ROADSHOW_URL, "homeList");
            if (loadCache) {
                // The cache key is the formatted URL, the same key onSuccess writes. When parsing
                // gives null, nothing is shown from cache.
                String json = CacheManager.getString(url);
                RoadshowBean localData = JsonManager.parseObject(json, RoadshowBean.class);
                if (localData != null) {
                    Logg.logError(simpleName, "get data from cache...");
                    view.showRoadshows(localData);
                }
            }
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));

            NetManager.request(url, params, new IRequestCallback<RoadshowBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(RoadshowBean response) {
                    if (view != null) {
                        view.showRoadshows(response);
                        // page is read when the response arrives, so if loadNextPage has already
                        // moved it on, this response is shown but not cached.
                        if (page == 1) {
                            CacheManager.put(url, JsonManager.toJson(response));
                        }
                    }
                }
            });
        }
    }

    public void loadNextPage() {
        if (view != null) {
            String url = String.format(URLConstant.ROADSHOW_URL, "homeList");
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(++page));
            // Captures the page this request is for. If page 2 fails while page is still 2, it
            // drops back to 1. If loadRoadshows has reset page in the meantime, the rollback is
            // skipped.
            final int requestedPage = page;

            NetManager.request(url, params, new IRequestCallback<RoadshowBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (page == requestedPage) {
                        page--;
                    }
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(RoadshowBean response) {
                    if (view != null) {
                        view.appendRoadshows(response);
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
