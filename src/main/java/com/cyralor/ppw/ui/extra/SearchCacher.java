/*
 * Keeps fourteen search result sets, seven hot and seven recommended, and loads each one by
 * sending an interface_type value to one of two endpoints. Each response is stored as a raw JSON
 * string in a shared preferences file, under a key equal to that type, and is held in memory as
 * parsed beans. prefetchAll starts all fourteen requests. Each success writes the JSON and then,
 * on the IO pool, clears that type's memory copy and calls its getter to parse it again. The
 * getters are lazy and read storage only when their memory copy is null or empty, so data stored
 * by an earlier run is served before any request finishes.
 */
package com.cyralor.ppw.ui.extra;

import android.text.TextUtils;

import com.cyralor.ppw.bean.SearchHotAllBean;
import com.cyralor.ppw.bean.SearchHotCompanyBean;
import com.cyralor.ppw.bean.SearchHotFundBean;
import com.cyralor.ppw.bean.SearchHotManagerBean;
import com.cyralor.ppw.bean.SearchHotNewsBean;
import com.cyralor.ppw.bean.SearchHotRoadshowBean;
import com.cyralor.ppw.bean.SearchHotStockBean;
import com.cyralor.ppw.bean.SearchRecommendAllBean;
import com.cyralor.ppw.bean.SearchRecommendCompanyBean;
import com.cyralor.ppw.bean.SearchRecommendFundBean;
import com.cyralor.ppw.bean.SearchRecommendManagerBean;
import com.cyralor.ppw.bean.SearchRecommendNewsBean;
import com.cyralor.ppw.bean.SearchRecommendRoadshowBean;
import com.cyralor.ppw.bean.SearchRecommendStockBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.ThreadPoolManager;
import com.cyralor.ppw.manager.ApiManager;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 搜索数据预加载和缓存
 */

public class SearchCacher {
    // 预加载方式
    public static final String HOT_ALL = "hot_all"; // 热门搜索
    /**
     * Each hot value is sent as interface_type and is also the preference key for that response.
     */
    public static final String HOT_FUND = "hot_fund"; // 热门基金
    public static final String HOT_EQUITY = "hot_equity"; // 热门股票
    public static final String HOT_MANAGER = "hot_manager"; // 热门私募经理
    public static final String HOT_COMPANY = "hot_company"; // 热门私募公司
    public static final String HOT_ROADSHOW = "hot_roadshow"; // 热门路演
    public static final String HOT_ARTICLE = "hot_article"; // 热门资讯
    /**
     * Recommend values share the same preferences file as the hot ones, so every value in both
     * groups must stay distinct or one response would overwrite another.
     */
    public static final String ALL = "all"; // 为您推荐
    public static final String FUND = "fund"; // 相关基金
    public static final String EQUITY = "equity"; // 相关股票
    public static final String MANAGER = "manager"; // 相关私募经理
    public static final String COMPANY = "company"; // 相关私募公司
    public static final String ROADSHOW = "roadshow"; // 相关路演
    public static final String ARTICLE = "article"; // 相关资讯
    // 标签
    private static final String TAG = "SearchCacher";
    // 配置文件
    private static final String CACHE_PREFS_NAME = "search_cache_data";
    // 热门搜索
    private static SearchHotAllBean.DataBean cachedHotAll; // 热门搜索
    /**
     * These lists are CopyOnWriteArrayList, so a caller iterating a returned list works on a
     * snapshot while the IO pool clears and refills it. The same instances live for the whole
     * process, so a caller holding one sees later refreshes.
     */
    private static List<SearchHotFundBean.DataBean.ListBean> cachedHotFund = new CopyOnWriteArrayList<>(); // 热门基金
    private static List<SearchHotStockBean.DataBean.ListBean> cachedHotStock = new CopyOnWriteArrayList<>(); // 热门股票
    private static List<SearchHotManagerBean.DataBean.ListBean> cachedHotManager = new CopyOnWriteArrayList<>(); // 热门私募经理
    private static List<SearchHotCompanyBean.DataBean.ListBean> cachedHotCompany = new CopyOnWriteArrayList<>(); // 热门私募公司
    private static List<SearchHotRoadshowBean.DataBean.ListBean> cachedHotRoadshow = new CopyOnWriteArrayList<>(); // 热门路演
    private static List<SearchHotNewsBean.DataBean.ListBean> cachedHotNews = new CopyOnWriteArrayList<>(); // 热门资讯
    // 相关推荐
    private static SearchRecommendAllBean.DataBean cachedRecommendAll; // 为您推荐
    /**
     * Same sharing rules as the hot lists: one instance each, refilled in place.
     */
    private static List<SearchRecommendFundBean.DataBean.ListBean> cachedRecommendFund = new CopyOnWriteArrayList<>(); // 相关基金
    private static List<SearchRecommendStockBean.DataBean.ListBean> cachedRecommendStock = new CopyOnWriteArrayList<>(); // 相关股票
    private static List<SearchRecommendManagerBean.DataBean.ListBean> cachedRecommendManager = new CopyOnWriteArrayList<>(); // 相关私募经理
    private static List<SearchRecommendCompanyBean.DataBean.ListBean> cachedRecommendCompany = new CopyOnWriteArrayList<>(); // 相关私募公司
    private static List<SearchRecommendRoadshowBean.DataBean.ListBean> cachedRecommendRoadshow = new CopyOnWriteArrayList<>(); // 相关路演
    private static List<SearchRecommendNewsBean.DataBean.ListBean> cachedRecommendNews = new CopyOnWriteArrayList<>(); // 相关资讯

    private SearchCacher() {
    }

    /**
     * 预加载数据并缓存
     */
    public static void prefetchAll() {
        // 请求热门搜索
        cacheHotData(HOT_ALL, null);
        // The requests are started one after another with no callback, so results arrive
        // independently. A failed request leaves the previously stored JSON as it was.
        cacheHotData(HOT_FUND, null);
        cacheHotData(HOT_EQUITY, null);
        cacheHotData(HOT_MANAGER, null);
        cacheHotData(HOT_COMPANY, null);
        cacheHotData(HOT_ROADSHOW, null);
        cacheHotData(HOT_ARTICLE, null);
        // 请求为您推荐
        cacheRecommendData(ALL, null);
        cacheRecommendData(FUND, null);
        cacheRecommendData(EQUITY, null);
        cacheRecommendData(MANAGER, null);
        cacheRecommendData(COMPANY, null);
        cacheRecommendData(ROADSHOW, null);
        cacheRecommendData(ARTICLE, null);
    }

    /**
     * 请求热门搜索数据
     *
     * @param interfaceType 接口方式
     */
    public static void cacheHotData(String interfaceType, final CompletionCallback callback) {
        // interface_type is the only parameter. An unknown type is still requested and stored
        // under its own key, but no in-memory list is refreshed for it, and the callback still
        // gets true.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("interface_type", interfaceType);
        ApiManager.request(ApiUrls.SEARCH_HOT, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                // The success result is cast to String; any other type throws here.
                cacheResponse((String) result);
            }

            @Override
            public void onFailure(Exception e) {
                // On failure, neither the stored JSON nor the memory copy changes.
                if (callback != null) {
                    callback.onCompleted(false);
                }
            }

            public void cacheResponse(String result) {
                // 将结果缓存下来
                LogUtils.d(TAG, "hot-cache: " + interfaceType + ": " + result);
                // The JSON is written before the memory copy is cleared, so the getter called
                // below parses this new response and not the old one.
                SpUtil.setString(CACHE_PREFS_NAME, interfaceType, result);
                // 清空内存缓存并重新读取
                ThreadPoolManager.getIoPool().execute(() -> {
                    // The clear and reload run on the IO pool rather than on the response thread,
                    // and the callback runs there too, after the reload.
                    if (TextUtils.equals(HOT_ALL, interfaceType)) {
                        // Setting the field to null forces getCachedHotAll to parse again, because
                        // it reads storage only when the field is null.
                        cachedHotAll = null;
                        getCachedHotAll();
                    } else if (TextUtils.equals(HOT_FUND, interfaceType)) {
                        // Clearing the list forces the getter to refill it from storage, because
                        // it reads only when the list is empty.
                        cachedHotFund.clear();
                        getCachedHotFund();
                    } else if (TextUtils.equals(HOT_EQUITY, interfaceType)) {
                        cachedHotStock.clear();
                        getCachedHotStock();
                    } else if (TextUtils.equals(HOT_MANAGER, interfaceType)) {
                        cachedHotManager.clear();
                        getCachedHotManager();
                    } else if (TextUtils.equals(HOT_COMPANY, interfaceType)) {
                        cachedHotCompany.clear();
                        getCachedHotCompany();
                    } else if (TextUtils.equals(HOT_ROADSHOW, interfaceType)) {
                        cachedHotRoadshow.clear();
                        getCachedHotRoadshow();
                    } else if (TextUtils.equals(HOT_ARTICLE, interfaceType)) {
                        cachedHotNews.clear();
                        getCachedHotNews();
                    }
                    // The callback gets true even if the stored JSON yields no data and the list
                    // stays empty.
                    if (callback != null) {
                        callback.onCompleted(true);
                    }
                });
            }
        });
    }

    /**
     * 从内存或者配置文件中取出缓存
     *
     * @return 热门搜索数据
     */
    // 热门搜索
    public static SearchHotAllBean.DataBean getCachedHotAll() {
        // Parses the stored JSON only while the field is null. If the parse yields no bean or no
        // data, the field stays null, so the next call tries again and the caller must handle
        // null.
        if (cachedHotAll == null) {
            String json = SpUtil.getString(CACHE_PREFS_NAME, HOT_ALL, null);
            SearchHotAllBean bean = JsonManager.fromJson(json, SearchHotAllBean.class);
            if (bean != null && bean.getData() != null) {
                cachedHotAll = bean.getData();
            }
        }
        LogUtils.d(TAG, "cachedHotAll: data=" + cachedHotAll);
        return cachedHotAll;
    }

    // 热门基金
    public static synchronized List<SearchHotFundBean.DataBean.ListBean> getCachedHotFund() {
        // Synchronized on the class, so two concurrent first calls cannot both see an empty list
        // and add the stored items twice. The live list is returned, not a copy.
        if (cachedHotFund.size() == 0) {
            String json = SpUtil.getString(CACHE_PREFS_NAME, HOT_FUND, null);
            SearchHotFundBean bean = JsonManager.fromJson(json, SearchHotFundBean.class);
            // A missing bean, data or list leaves the cache empty, so the caller gets an empty
            // list rather than null. A stored response with an empty list is parsed again on every
            // call.
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedHotFund.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedHotFund: size=" + cachedHotFund.size());
        return cachedHotFund;
    }

    // 热门股票
    public static synchronized List<SearchHotStockBean.DataBean.ListBean> getCachedHotStock() {
        // Same lazy fill as the fund list. The stock list is stored under the HOT_EQUITY key.
        if (cachedHotStock.size() == 0) {
            String json = SpUtil.getString(CACHE_PREFS_NAME, HOT_EQUITY, null);
            SearchHotStockBean bean = JsonManager.fromJson(json, SearchHotStockBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedHotStock.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedHotStock: size=" + cachedHotStock.size());
        return cachedHotStock;
    }

    // 热门私募经理
    public static synchronized List<SearchHotManagerBean.DataBean.ListBean> getCachedHotManager() {
        // Same lazy fill and locking, reading the HOT_MANAGER key.
        if (cachedHotManager.size() == 0) {
            String json = SpUtil.getString(CACHE_PREFS_NAME, HOT_MANAGER, null);
            SearchHotManagerBean bean = JsonManager.fromJson(json, SearchHotManagerBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedHotManager.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedHotManager: size=" + cachedHotManager.size());
        return cachedHotManager;
    }

    // 热门私募公司
    public static synchronized List<SearchHotCompanyBean.DataBean.ListBean> getCachedHotCompany() {
        // Same lazy fill and locking, reading the HOT_COMPANY key.
        if (cachedHotCompany.size() == 0) {
            String json = SpUtil.getString(CACHE_PREFS_NAME, HOT_COMPANY, null);
            SearchHotCompanyBean bean = JsonManager.fromJson(json, SearchHotCompanyBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedHotCompany.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedHotCompany: size=" + cachedHotCompany.size());
        return cachedHotCompany;
    }

    // 热门路演
    public static synchronized List<SearchHotRoadshowBean.DataBean.ListBean> getCachedHotRoadshow() {
        // Same lazy fill and locking, reading the HOT_ROADSHOW key.
        if (cachedHotRoadshow.size() == 0) {
            String json = SpUtil.getString(CACHE_PREFS_NAME, HOT_ROADSHOW, null);
            SearchHotRoadshowBean bean = JsonManager.fromJson(json, SearchHotRoadshowBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedHotRoadshow.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedHotRoadshow: size=" + cachedHotRoadshow.size());
        return cachedHotRoadshow;
    }

    // 热门资讯
    public static synchronized List<SearchHotNewsBean.DataBean.ListBean> getCachedHotNews() {
        // Same lazy fill and locking. The news list is stored under the HOT_ARTICLE key.
        if (cachedHotNews.size() == 0) {
            String json = SpUtil.getString(CACHE_PREFS_NAME, HOT_ARTICLE, null);
            SearchHotNewsBean bean = JsonManager.fromJson(json, SearchHotNewsBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedHotNews.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedHotNews: size=" + cachedHotNews.size());
        return cachedHotNews;
    }

    /**
     * 请求相关推荐数据
     *
     * @param interfaceType 接口方式
     */
    public static void cacheRecommendData(String interfaceType, final CompletionCallback callback) {
        // Works like cacheHotData but calls the recommend endpoint. An unknown type is stored
        // without refreshing any list, and the callback still gets true.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("interface_type", interfaceType);
        ApiManager.request(ApiUrls.SEARCH_RECOMMEND, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                cacheResponse((String) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onCompleted(false);
                }
            }

            public void cacheResponse(String result) {
                // 将结果缓存下来
                LogUtils.d(TAG, "recommend-cache: " + interfaceType + ": " + result);
                // The JSON is written before clearing, so the reload below parses this response.
                SpUtil.setString(CACHE_PREFS_NAME, interfaceType, result);
                // 清空内存缓存并重新读取
                ThreadPoolManager.getIoPool().execute(() -> {
                    // The branch for the matched type clears that type's memory copy and then
                    // calls its getter to refill it from the JSON just written.
                    if (TextUtils.equals(ALL, interfaceType)) {
                        cachedRecommendAll = null;
                        getCachedRecommendAll();
                    } else if (TextUtils.equals(FUND, interfaceType)) {
                        cachedRecommendFund.clear();
                        getCachedRecommendFund();
                    } else if (TextUtils.equals(EQUITY, interfaceType)) {
                        cachedRecommendStock.clear();
                        getCachedRecommendStock();
                    } else if (TextUtils.equals(MANAGER, interfaceType)) {
                        cachedRecommendManager.clear();
                        getCachedRecommendManager();
                    } else if (TextUtils.equals(COMPANY, interfaceType)) {
                        cachedRecommendCompany.clear();
                        getCachedRecommendCompany();
                    } else if (TextUtils.equals(ROADSHOW, interfaceType)) {
                        cachedRecommendRoadshow.clear();
                        getCachedRecommendRoadshow();
                    } else if (TextUtils.equals(ARTICLE, interfaceType)) {
                        cachedRecommendNews.clear();
                        getCachedRecommendNews();
                    }
                    // Runs after the reload on the pool thread, with true even when nothing was
                    // parsed.
                    if (callback != null) {
                        callback.onCompleted(true);
                    }
                });
            }
        });
    }

    /**
     * 获取相关推荐数据
     *
     * @return 相关推荐数据
     */
    // 为您推荐
    public static SearchRecommendAllBean.DataBean getCachedRecommendAll() {
        // Unlike getCachedHotAll, only the bean is checked. A response without data therefore
        // keeps the field null, and the next call parses again.
        if (cachedRecommendAll == null) {
            String json = SpUtil.getString(CACHE_PREFS_NAME, ALL, null);
            SearchRecommendAllBean bean = JsonManager.fromJson(json, SearchRecommendAllBean.class);
            if (bean != null) {
                cachedRecommendAll = bean.getData();
            }
        }
        LogUtils.d(TAG, "cachedRecommendAll: bean");
        return cachedRecommendAll;
    }

    // 相关基金
    public static synchronized List<SearchRecommendFundBean.DataBean.ListBean> getCachedRecommendFund() {
        // Same lazy fill as the hot lists: synchronized, refilled only when empty, and never null.
        if (cachedRecommendFund.size() == 0) {
            String json = SpUtil.getString(CACHE_PREFS_NAME, FUND, null);
            SearchRecommendFundBean bean = JsonManager.fromJson(json, SearchRecommendFundBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedRecommendFund.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedRecommendFund: size=" + cachedRecommendFund.size());
        return cachedRecommendFund;
    }

    // 相关股票
    public static synchronized List<SearchRecommendStockBean.DataBean.ListBean> getCachedRecommendStock() {
        if (cachedRecommendStock.size() == 0) {
            // The stock list reads the EQUITY key.
            String json = SpUtil.getString(CACHE_PREFS_NAME, EQUITY, null);
            SearchRecommendStockBean bean = JsonManager.fromJson(json, SearchRecommendStockBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedRecommendStock.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedRecommendStock: size=" + cachedRecommendStock.size());
        return cachedRecommendStock;
    }

    // 相关私募经理
    public static synchronized List<SearchRecommendManagerBean.DataBean.ListBean> getCachedRecommendManager() {
        if (cachedRecommendManager.size() == 0) {
            // Reads the MANAGER key; a missing list leaves it empty.
            String json = SpUtil.getString(CACHE_PREFS_NAME, MANAGER, null);
            SearchRecommendManagerBean bean = JsonManager.fromJson(json, SearchRecommendManagerBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedRecommendManager.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedRecommendManager: size=" + cachedRecommendManager.size());
        return cachedRecommendManager;
    }

    // 相关私募公司
    public static synchronized List<SearchRecommendCompanyBean.DataBean.ListBean> getCachedRecommendCompany() {
        if (cachedRecommendCompany.size() == 0) {
            // Reads the COMPANY key; a missing list leaves it empty.
            String json = SpUtil.getString(CACHE_PREFS_NAME, COMPANY, null);
            SearchRecommendCompanyBean bean = JsonManager.fromJson(json, SearchRecommendCompanyBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedRecommendCompany.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedRecommendCompany: size=" + cachedRecommendCompany.size());
        return cachedRecommendCompany;
    }

    // 相关路演
    public static synchronized List<SearchRecommendRoadshowBean.DataBean.ListBean> getCachedRecommendRoadshow() {
        if (cachedRecommendRoadshow.size() == 0) {
            // Reads the ROADSHOW key; a missing list leaves it empty.
            String json = SpUtil.getString(CACHE_PREFS_NAME, ROADSHOW, null);
            SearchRecommendRoadshowBean bean = JsonManager.fromJson(json, SearchRecommendRoadshowBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedRecommendRoadshow.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedRecommendRoadshow: size=" + cachedRecommendRoadshow.size());
        return cachedRecommendRoadshow;
    }

    // 相关资讯
    public static synchronized List<SearchRecommendNewsBean.DataBean.ListBean> getCachedRecommendNews() {
        if (cachedRecommendNews.size() == 0) {
            // The news list reads the ARTICLE key.
            String json = SpUtil.getString(CACHE_PREFS_NAME, ARTICLE, null);
            SearchRecommendNewsBean bean = JsonManager.fromJson(json, SearchRecommendNewsBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
                cachedRecommendNews.addAll(bean.getData().getList());
            }
        }
        LogUtils.d(TAG, "cachedRecommendNews: size=" + cachedRecommendNews.size());
        return cachedRecommendNews;
    }
}
