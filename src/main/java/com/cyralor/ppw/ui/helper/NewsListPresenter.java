/*
 * Pages through a news list for one column and article type, with an optional cached first page.
 * loadFirstPage resets the shared page counter to 1, may show the cached copy at once, then
 * requests page 1 and writes its reply to the cache before showing it. loadNextPage advances the
 * counter and shows later pages, which are never cached. A failed next-page request rolls the
 * counter back unless a newer request has moved it.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.NewsListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯列表
 */
public class NewsListPresenter extends TaggedDestroyable {

    private NewsListCallback callback;
    /**
     * Starts at 1, so calling loadNextPage before loadFirstPage requests page 2.
     */
    private int page = 1;

    public NewsListPresenter(NewsListCallback callback) {
        this.callback = callback;
    }

    public void loadFirstPage(boolean isLoadCache, String columnId, int articleType) {
        // With no callback attached nothing is loaded and page keeps its value.
        if (callback != null) {
            page = 1;
            // Example: column 12 with type 3 gives NEWS_LIST_URL?column_id=12&strategy=3; the key
            // is built once here and reused by the reply handler.
            final String cacheKey = ApiUrls.NEWS_LIST_URL + "?column_id=" + columnId + "&strategy=" + articleType;
            if (isLoadCache) {
                // The cache is keyed by NEWS_LIST_URL together with columnId and articleType, so
                // each column reads and writes its own entry.
                NewsListBean bean = JsonManager.fromJson(CacheManager.get(cacheKey), NewsListBean.class);
                if (bean != null) {
                    LogUtils.e(TAG, "get data from cache...");
                    // With isLoadCache the view can get showFirstPage twice, first from cache and
                    // then from the network.
                    callback.showFirstPage(bean);
                }
            }
            Map<String, String> params = new HashMap<>();
            // Page was reset just above, so the first-page request sends page 1.
            params.put("page", String.valueOf(page));
            params.put("column_id", columnId);
            params.put("strategy", String.valueOf(articleType));
            HttpManager.request(ApiUrls.NEWS_LIST_URL, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleResult((NewsListBean) o);
                }

                public void handleResult(NewsListBean response) {
                    if (callback != null) {
                        // The network reply replaces the column's previous cache entry.
                        CacheManager.put(cacheKey, JsonManager.toJson(response));
                        callback.showFirstPage(response);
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
    }

    public void loadNextPage(String columnId, int articleType) {
        if (callback != null) {
            Map<String, String> params = new HashMap<>();
            // Example: after the first page, page goes from 1 to 2 and requestPage keeps 2 for
            // onFailure.
            final int requestPage = ++page;
            params.put("page", String.valueOf(requestPage));
            params.put("column_id", columnId);
            params.put("strategy", String.valueOf(articleType));
            HttpManager.request(ApiUrls.NEWS_LIST_URL, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleResult((NewsListBean) o);
                }

                public void handleResult(NewsListBean response) {
                    if (callback != null) {
                        callback.showNextPage(response);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // Rolls back only if this was the newest request: if pages 2 and 3 are pending
                    // and page 2 fails, page stays 3.
                    if (page == requestPage) {
                        page--;
                    }
                    if (callback != null) {
                        callback.showError(e == null ? null : e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
