/*
 * Loads a ranking list of companies filtered by inception year and city and sorted by a key and a
 * direction. All four choices are kept in fields, and applyFilters writes them into every request.
 * refresh first shows the cached JSON of the last first page and then requests page 1;
 * resetAndLoad requests page 1 and loadNextPage the following page, and each successful first page
 * overwrites the cache. A second mode centres the list on one company: setCompanyId then
 * requestPosition finds the page that holds it, after which loadPrevPage and loadRelatedPage walk
 * backwards and forwards from that page with their own cursors. onDestroy clears the view, which
 * the load methods and callbacks check before touching it.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.bean.RankCompanyBean;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class RankCompanyPresenter extends TaggedDestroyable {

    /**
     * Request modes; the callback uses them to choose between caching and replacing the list or
     * appending to it, and to decide whether a failure gives back the page increment.
     */
    private final static int MODE_REFRESH = 1;
    private final static int MODE_RESET = 2;
    private final static int MODE_LOAD_MORE = 3;

    private RankCompanyView view;

    /**
     * Page for the main list; refresh and resetAndLoad set it to 1 and loadNextPage increments it
     * before request reads it.
     */
    private int page = 1;

    /** 列表筛选条件 */
    private int inceptionYear;
    private int cityIndex;
    private int sortKeyIndex;
    private int sortTypeIndex;

    /**
     * Endpoint URL for the list request, also used as the cache key; the key does not include the
     * filters, so the cache holds the last successful page-1 response whatever filters it was
     * fetched with.
     */
    private String cacheKey = String.format(ApiUrls.RANK_API_FORMAT, "companyRankListRequest");

    public RankCompanyPresenter(RankCompanyView view) {
        this.view = view;
        init();
    }

    ///////////////////////////////////////////////////////////////////////////
    // init
    ///////////////////////////////////////////////////////////////////////////

    private void init() {
        // Defaults take the first entry of each filter list and index 0 for both sort fields.
        setFilters(AppConstants.COMPANY_INCEPTION_YEARS.get(0),
                AppConstants.COMPANY_CITY_INDEXES.get(0));
        setSorts(0, 0);
    }

    /**
     * Only stores the values; nothing is fetched until a load method runs, and setSorts works the
     * same way.
     */
    public void setFilters(int inceptionYear, int cityIndex) {
        this.inceptionYear = inceptionYear;
        this.cityIndex = cityIndex;
    }

    public void setSorts(int sortKeyIndex, int sortTypeIndex) {
        this.sortKeyIndex = sortKeyIndex;
        this.sortTypeIndex = sortTypeIndex;
    }

    /**
     * Returns year, city index, sort key index and sort type index in that order; the company
     * branch of RankLocationSearchPresenter.search reads them by these positions.
     */
    public ArrayList<Integer> getFilterParams() {
        ArrayList<Integer> params = new ArrayList<>();
        params.add(inceptionYear);
        params.add(cityIndex);
        params.add(sortKeyIndex);
        params.add(sortTypeIndex);

        return params;
    }

    ///////////////////////////////////////////////////////////////////////////
    // refresh
    ///////////////////////////////////////////////////////////////////////////

    public void refresh() {
        if (view != null) {
            // The cached page fills the screen at once; the request below still runs, and on
            // success showFirstPage is called again with fresh data.
            RankCompanyBean cacheBean = JsonManager.fromJson(CacheManager.get(cacheKey), RankCompanyBean.class);
            if (cacheBean != null && cacheBean.getData() != null) {
                LogUtils.d(TAG, "data from cache...");
                view.showFirstPage(cacheBean.getData());
            }

            page = 1;
            request(MODE_REFRESH);
        }
    }

    public void resetAndLoad() {
        if (view != null) {
            page = 1;

            request(MODE_RESET);
        }
    }

    public void loadNextPage() {
        if (view != null) {
            page++;

            request(MODE_LOAD_MORE);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // request
    ///////////////////////////////////////////////////////////////////////////

    private void request(final int mode) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        applyFilters(params);

        HttpManager.post(cacheKey, params, new ResponseCallback() {

            @Override
            public void onSuccess(Object response) {
                handleResult((RankCompanyBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed load-more gives back its page so the next loadNextPage asks for the
                // same number again; refresh and reset failures leave page unchanged.
                if (mode == MODE_LOAD_MORE) {
                    page--;
                }
                if (view != null) {
                    // The first argument is true only when a page-1 load failed and no cached list
                    // exists, so the view knows nothing is on screen; a failed load-more, or a
                    // failure with a cached page, passes false.
                    boolean cacheEmpty = TextUtils.isEmpty(CacheManager.get(cacheKey));
                    boolean isFirstPage = mode == MODE_REFRESH || mode == MODE_RESET;

                    view.showError(cacheEmpty && isFirstPage,
                            e == null ? null : e.getMessage());
                }
            }

            public void handleResult(RankCompanyBean bean) {
                if (view != null) {
                    // A missing body or data block is treated like a network failure without an
                    // exception, so the view receives a null message.
                    if (bean == null || bean.getData() == null) {
                        onFailure(null);
                        return;
                    }

                    switch (mode) {
                        case MODE_REFRESH:
                        case MODE_RESET:
                            LogUtils.d(TAG, "data from net...");
                            // Only first pages reach the cache, and only after a successful
                            // network load.
                            CacheManager.put(cacheKey, JsonManager.toJson(bean));
                            view.showFirstPage(bean.getData());
                            break;
                        case MODE_LOAD_MORE:
                            view.showNextPage(bean.getData());
                            break;
                    }
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 小巧功能
    ///////////////////////////////////////////////////////////////////////////

    private String companyId;
    /**
     * Cursors for position mode: positionPage is the lowest page loaded so far and maxPage the
     * highest; requestPosition sets both to the page the server reports.
     */
    private int positionPage, maxPage;

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * 请求公司所在的排名列表页
     */
    public void requestPosition() {
        // Without a company id nothing happens, not even the loading indicator.
        if (view != null && !TextUtils.isEmpty(companyId)) {
            view.showLoading();

            String url = String.format(ApiUrls.RANK_API_FORMAT, "companyRankPositionRequest");

            Map<String, String> params = new LinkedHashMap<>();
            params.put("company_id", companyId);
            applyFilters(params);

            HttpManager.post(url, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((RankCompanyBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showNextError(true, e == null ? null : e.getMessage());
                    }
                }

                public void handleResult(RankCompanyBean bean) {
                    if (view != null) {
                        if (bean == null || bean.getData() == null) {
                            onFailure(new RuntimeException("数据异常"));
                            return;
                        }

                        // Both cursors start at the located page: if it is page 5, the next
                        // loadPrevPage asks for 4 and the next loadRelatedPage asks for 6.
                        positionPage = bean.getData().getPage();
                        maxPage = bean.getData().getPage();
                        view.showPosition(bean.getData());
                    }
                }
            });
        }
    }

    /**
     * 加载上一页数据，返回null时表示首页无上一页
     */
    public void loadPrevPage() {
        if (view != null) {
            // The cursor moves before the request, so each call asks for the page just before the
            // last one loaded.
            positionPage--;
            // At 0 or below the located page was already the first, so no request is sent;
            // showPrevPage(null) is posted through UiUtil.postDelayedOnMain with the value 800,
            // and the cursor keeps its decremented value.
            if (positionPage <= 0) {
                UiUtil.postDelayedOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.showPrevPage(null);
                        }
                    }
                }, 800);
                return;
            }

            String url = String.format(ApiUrls.RANK_API_FORMAT, "companyRankListRequest");
            Map<String, String> params = new LinkedHashMap<>();
            params.put("page", String.valueOf(positionPage));
            applyFilters(params);

            HttpManager.post(url, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((RankCompanyBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    // Restores the cursor so the next loadPrevPage asks for the same page again.
                    positionPage++;
                    if (view != null) {
                        // The false flag tells the view the failure came from paging around the
                        // position, not from locating the company.
                        view.showNextError(false, e == null ? null : e.getMessage());
                    }
                }

                public void handleResult(RankCompanyBean bean) {
                    if (view != null) {
                        if (bean == null || bean.getData() == null) {
                            onFailure(null);
                            return;
                        }

                        view.showPrevPage(bean.getData());
                    }
                }
            });
        }
    }

    /**
     * 加载定位页之后的下一页数据
     */
    public void loadRelatedPage() {
        if (view != null) {
            String url = String.format(ApiUrls.RANK_API_FORMAT, "companyRankListRequest");
            Map<String, String> params = new LinkedHashMap<>();

            // The cursor is incremented before the request, so each call asks for the page after
            // the last one loaded.
            maxPage++;
            params.put("page", String.valueOf(maxPage));
            applyFilters(params);

            HttpManager.post(url, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((RankCompanyBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    // Undoes the increment so the next loadRelatedPage retries the same page.
                    maxPage--;
                    if (view != null) {
                        view.showNextError(false, e == null ? null : e.getMessage());
                    }
                }

                public void handleResult(RankCompanyBean bean) {
                    if (view != null) {
                        if (bean == null || bean.getData() == null) {
                            onFailure(null);
                            return;
                        }

                        view.showLoadMore(bean.getData());
                    }
                }
            });
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // utils
    ///////////////////////////////////////////////////////////////////////////

    private void applyFilters(Map<String, String> params) {
        params.put("inception_year", String.valueOf(inceptionYear));
        params.put("city", cityIndex == 0 ? "不限" : AppConstants.COMPANY_CITIES.get(cityIndex));

        params.put("sort_key", AppConstants.COMPANY_SORT_KEYS.get(sortKeyIndex));
        params.put("sort_type", AppConstants.SORT_TYPES.get(sortTypeIndex));
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
