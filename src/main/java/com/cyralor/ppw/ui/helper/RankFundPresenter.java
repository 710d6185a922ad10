/*
 * Loads a ranking list of funds filtered by combination condition, rank cycle, fund type, city,
 * grade and company type, and sorted by a key and a direction. All these choices are held in
 * fields, and applyFilters writes them into each request. refresh shows the cached JSON of the
 * last first page before requesting page 1; resetAndLoad requests page 1 and loadNextPage the
 * following page, and each successful first page replaces the cache. setFundId and requestPosition
 * find the page holding one fund, after which loadPrevPage and loadRelatedPage move two separate
 * cursors outward from it. Each failure that undoes a cursor move does so only if no later call
 * has moved that cursor since, and onDestroy clears the view that the load methods and callbacks
 * check.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.bean.RankFundBean;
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

public class RankFundPresenter extends TaggedDestroyable {

    private final static int MODE_REFRESH = 1;
    private final static int MODE_RESET = 2;
    private final static int MODE_LOAD_MORE = 3;

    private RankFundView view;

    /**
     * Page for the main list; refresh and resetAndLoad set it to 1 and loadNextPage increments it
     * before request reads it.
     */
    private int page = 1;

    /** 列表筛选条件 */
    private int combinationCondition;
    private int rankCycle;
    private int fundType;
    private int cityIndex;
    private int grade;
    private int companyType;
    private int sortKeyIndex;
    private int sortTypeIndex;

    /**
     * Endpoint URL that doubles as cache key; the filters are not part of it, so the cache holds
     * the last page-1 response whatever filters produced it.
     */
    private String cacheKey = String.format(ApiUrls.RANK_API_FORMAT, "fundRankListRequest");

    public RankFundPresenter(RankFundView view) {
        this.view = view;
        init();
    }

    ///////////////////////////////////////////////////////////////////////////
    // init
    ///////////////////////////////////////////////////////////////////////////

    private void init() {
        // Defaults take index 0 of most filter lists, but index 3 of FUND_RANK_CYCLES and index 1
        // of FUND_COMPANY_TYPES; both sort indexes start at 0.
        setFilters(AppConstants.FUND_COMBINATION_CONDITIONS.get(0),
                AppConstants.FUND_RANK_CYCLES.get(3),
                AppConstants.FUND_TYPES.get(0),
                AppConstants.FUND_CITY_INDEXES.get(0),
                AppConstants.FUND_GRADES.get(0),
                AppConstants.FUND_COMPANY_TYPES.get(1));
        setSorts(0, 0);
    }

    /**
     * Stores the values only; a later load call such as resetAndLoad sends them.
     */
    public void setFilters(int combinationCondition, int rankCycle, int fundType,
                           int cityIndex, int grade, int companyType) {
        this.combinationCondition = combinationCondition;
        this.rankCycle = rankCycle;
        this.fundType = fundType;
        this.cityIndex = cityIndex;
        this.grade = grade;
        this.companyType = companyType;
    }

    public void setSorts(int sortKeyIndex, int sortTypeIndex) {
        this.sortKeyIndex = sortKeyIndex;
        this.sortTypeIndex = sortTypeIndex;
    }

    /**
     * Order is combination condition, rank cycle, fund type, city index, grade, company type, sort
     * key index, sort type index; the fund branch of RankLocationSearchPresenter.search reads
     * positions 0 to 7 in exactly this order.
     */
    public ArrayList<Integer> getFilterParams() {
        ArrayList<Integer> params = new ArrayList<>();
        params.add(combinationCondition);
        params.add(rankCycle);
        params.add(fundType);
        params.add(cityIndex);
        params.add(grade);
        params.add(companyType);
        params.add(sortKeyIndex);
        params.add(sortTypeIndex);

        return params;
    }

    ///////////////////////////////////////////////////////////////////////////
    // refresh
    ///////////////////////////////////////////////////////////////////////////

    public void refresh() {
        if (view != null) {
            // The cached page fills the screen at once; the request below still runs and shows
            // fresh data on success.
            RankFundBean cacheBean = JsonManager.fromJson(CacheManager.get(cacheKey), RankFundBean.class);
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
        // Page as sent, so the failure handler can tell whether page has moved on since.
        final int requestPage = page;
        params.put("page", String.valueOf(page));
        applyFilters(params);

        HttpManager.post(cacheKey, params, new ResponseCallback() {

            @Override
            public void onSuccess(Object response) {
                handleResult((RankFundBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                // If a load-more for page 4 fails while page is still 4, page returns to 3 and the
                // next call retries 4; if a refresh has already set page to 1, the rollback is
                // skipped.
                if (mode == MODE_LOAD_MORE && page == requestPage) {
                    page--;
                }
                if (view != null) {
                    // The view is told nothing could be shown only when a page-1 load failed and
                    // no cached list exists.
                    boolean cacheEmpty = TextUtils.isEmpty(CacheManager.get(cacheKey));
                    boolean isFirstPage = mode == MODE_REFRESH || mode == MODE_RESET;

                    view.showError(cacheEmpty && isFirstPage,
                            e == null ? null : e.getMessage());
                }
            }

            public void handleResult(RankFundBean bean) {
                if (view != null) {
                    // A missing body or data block goes through the failure path with a null
                    // exception, so the message is null.
                    if (bean == null || bean.getData() == null) {
                        onFailure(null);
                        return;
                    }

                    switch (mode) {
                        case MODE_REFRESH:
                        case MODE_RESET:
                            LogUtils.d(TAG, "data from net...");
                            // Only successful first pages are cached; load-more results are
                            // appended and never stored.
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

    private String fundId;
    /**
     * Position-mode cursors: positionPage is the lowest page loaded and maxPage the highest;
     * requestPosition sets both to the page the server reports.
     */
    private int positionPage, maxPage;

    public void setFundId(String fundId) {
        this.fundId = fundId;
    }

    /**
     * 请求基金所在的排名列表页
     */
    public void requestPosition() {
        if (view != null) {
            // Without a fund id the call returns before the loading indicator is shown.
            if (TextUtils.isEmpty(fundId)) {
                return;
            }

            view.showLoading();

            String url = String.format(ApiUrls.RANK_API_FORMAT, "fundRankPositionRequest");

            Map<String, String> params = new LinkedHashMap<>();
            params.put("fund_id", fundId);
            applyFilters(params);

            HttpManager.post(url, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((RankFundBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showNextError(true, e == null ? null : e.getMessage());
                    }
                }

                public void handleResult(RankFundBean bean) {
                    if (view != null) {
                        if (bean == null || bean.getData() == null) {
                            // Unlike the paging failures, this passes an exception so the view
                            // gets a message, and the true flag marks it as a locate failure.
                            onFailure(new RuntimeException("数据异常"));
                            return;
                        }

                        // If the fund is on page 5, the next loadPrevPage asks for 4 and the next
                        // loadRelatedPage for 6.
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
            positionPage--;
            // Below page 1 there is nothing to fetch; showPrevPage(null) is posted through
            // UiUtil.postDelayedOnMain with the value 800, and the cursor keeps its decremented
            // value.
            if (positionPage <= 0) {
                // 提示无上一页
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

            String url = String.format(ApiUrls.RANK_API_FORMAT, "fundRankListRequest");
            Map<String, String> params = new LinkedHashMap<>();
            params.put("page", String.valueOf(positionPage));
            // Captured after the decrement, so it is exactly the page this request asks for.
            final int requestPage = positionPage;
            applyFilters(params);

            HttpManager.post(url, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((RankFundBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    // Restores the cursor only if no later loadPrevPage has moved it, so
                    // overlapping failures cannot step past the page that failed.
                    if (positionPage == requestPage) {
                        positionPage++;
                    }
                    if (view != null) {
                        view.showNextError(false, e == null ? null : e.getMessage());
                    }
                }

                public void handleResult(RankFundBean bean) {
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
            Map<String, String> params = new LinkedHashMap<>();

            String url = String.format(ApiUrls.RANK_API_FORMAT, "fundRankListRequest");
            // maxPage is incremented before it is sent, so each call fetches one page past the
            // last loaded one.
            maxPage++;
            params.put("page", String.valueOf(maxPage));
            // Value sent with this request, compared in onFailure with the live maxPage.
            final int requestPage = maxPage;
            applyFilters(params);

            HttpManager.post(url, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((RankFundBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    // If page 7 fails while maxPage is still 7, it drops back to 6 and the next
                    // call retries 7; a later call that already moved maxPage is not undone.
                    if (maxPage == requestPage) {
                        maxPage--;
                    }
                    if (view != null) {
                        view.showNextError(false, e == null ? null : e.getMessage());
                    }
                }

                public void handleResult(RankFundBean bean) {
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
        params.put("combination_condition", String.valueOf(combinationCondition));
        params.put("rank_cycle", String.valueOf(rankCycle));
        params.put("fund_type", String.valueOf(fundType));
        params.put("city", AppConstants.FUND_CITIES.get(cityIndex));
        params.put("grade", String.valueOf(grade));
        params.put("company_type", String.valueOf(companyType));

        params.put("sort_key", AppConstants.FUND_SORT_KEYS.get(sortKeyIndex));
        params.put("sort_type", AppConstants.SORT_TYPES.get(sortTypeIndex));
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
