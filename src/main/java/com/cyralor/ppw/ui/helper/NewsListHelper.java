/*
 * Loads a paged news list for one of three list types and can show a cached copy of page one
 * before the network answers. loadList resets the shared page counter to 1, optionally shows the
 * cache, fetches page one and stores the fresh JSON under the list's URL; loadNextPage advances
 * the counter and appends. buildListUrl gives the URL used both for the request and as the cache
 * key. detach clears the view, and callbacks check it.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.NewsListBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.Logg;

import java.util.HashMap;
import java.util.Map;

/**
 * 系列新闻数据控制类
 */

public class NewsListHelper extends BaseHelper {

    public static final String HOT_LIST = "hotList";
    public static final String REPORT_LIST = "reportList";
    public static final String INTERVIEW_LIST = "interviewList";
    /**
     * Last page requested; loadList resets it to 1.
     */
    private int page = 1;
    private NewsListView view;

    public NewsListHelper(NewsListView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    /**
     * 获取系列新闻列表，refresh，isCache.
     *
     * @param isCache 是否显示缓存
     * @param type    分页类型，hotList，interviewList
     */
    public void loadList(boolean isCache, String type) {
        if (view == null) return;
        page = 1;
        final String url = buildListUrl(type);
        if (isCache) {
            // The cache is keyed by the full list URL, so each list type has its own entry. When
            // parsing gives null, nothing is shown from the cache.
            NewsListBean bean = JsonManager.parseObject(CacheManager.getString(url), NewsListBean.class);
            if (bean != null) {
                Logg.e(simpleName, "get data from cache...");
                view.showNewsList(bean);
            }
        }
        final Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        NetManager.request(url, params, new IRequestCallback<NewsListBean>() {
            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(NewsListBean result) {
                if (view != null) {
                    // Only page one is written to the cache, replacing the previous copy, and only
                    // while a view is attached.
                    CacheManager.put(url, JsonManager.toJson(result));
                    view.showNewsList(result);
                }
            }
        });
    }

    /**
     * 获取系列新闻列表，load more.
     *
     * @param type 分页类型，hotList，interviewList
     */
    public void loadNextPage(String type) {
        if (view == null) return;
        final String url = buildListUrl(type);
        final Map<String, String> params = new HashMap<>();
        // Advanced before sending. A failed request moves it back.
        page += 1;
        final int requestedPage = page;
        params.put("page", String.valueOf(page));
        NetManager.request(url, params, new IRequestCallback<NewsListBean>() {
            @Override
            public void onError(Exception e) {
                // Rolls back only when nothing moved the counter meanwhile. Page 2 failing while
                // the counter is still 2 returns it to 1, but after a loadList reset the value 1
                // is kept.
                if (page == requestedPage) {
                    page--;
                }
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(NewsListBean result) {
                if (view != null) {
                    view.appendNewsList(result);
                }
            }
        });
    }

    public String buildListUrl(String type) {
        // Any type other than hotList or interviewList falls back to reportList; for example "abc"
        // yields the reportList URL. A null type throws.
        return type.equals(HOT_LIST) ? String.format(URLConstant.NEWS_LIST_FORMAT, HOT_LIST) :
                type.equals(INTERVIEW_LIST) ? String.format(URLConstant.NEWS_LIST_FORMAT, INTERVIEW_LIST) :
                        String.format(URLConstant.NEWS_LIST_FORMAT, REPORT_LIST);
    }
}
