/*
 * Loads a paged ranking of managers from one list endpoint and hands the results to a
 * RankListView. Each request is filtered by background, staff year, sort key and sort type. There
 * are two separate cursors: page drives the init, refresh and load-more list, while previousPage
 * and lastPage walk outward in both directions from a manager's position found by
 * loadManagerPosition. Each request keeps its own page number, so a failure can undo its own step
 * without undoing a later one. After onDestroy clears the view, late responses are ignored, but
 * the cursor rollback still runs.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RankManagerBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class RankListPresenter extends TaggedDestroyable {
    private RankListView view;
    /**
     * This string is both the request key passed to HttpManager.post and the CacheManager key. The
     * cache therefore holds the last page-1 response of this endpoint.
     */
    private String cacheKey;
    /**
     * Current page of the main list. refresh and loadFromCache reset it to 1, and loadMore
     * advances it before sending.
     */
    private int page = 1;
    /**
     * The mode decides whether a response replaces or appends, whether it is cached, and whether a
     * failure may show the full error page.
     */
    private static final int MODE_INIT = 1;
    private static final int MODE_REFRESH = 2;
    private static final int MODE_LOAD_MORE = 3;
    /**
     * Both cursors start at the manager's page from loadManagerPosition. previousPage moves down
     * and lastPage moves up. Example: a position on page 5 means the next previous and next calls
     * request pages 4 and 6.
     */
    private int previousPage, lastPage;
    //接口过滤参数
    private int background, staffYear, sortKeyIndex, sortTypeIndex;
    private String managerId;

    public RankListPresenter(RankListView view) {
        this.view = view;
        cacheKey = String.format(ApiUrls.MANAGER_URL_FORMAT, "managerRankListRequest");
        initDefaults();
    }

    private void initDefaults() {
        // Defaults are the first entries of the two constant lists and index 0 for sort key and
        // sort type. Nothing is requested here.
        setBackgroundAndStaffYear(AppConstants.CATEGORY_LIST.get(0), AppConstants.WEEKDAY_LIST.get(0));
        setSortKeyAndType(0, 0);
    }

    /**
     * Only stores the values. putFilterParams reads them when the next request is built, so no
     * reload happens here.
     */
    public void setBackgroundAndStaffYear(int background, int staffYear) {
        this.background = background;
        this.staffYear = staffYear;
    }

    /**
     * Both are indexes into RANK_MANAGER_SORT_KEYS and RANK_SORT_TYPE_LIST. They are only checked
     * when putFilterParams looks them up, and an out-of-range index fails there.
     */
    public void setSortKeyAndType(int sortKeyIndex, int sortTypeIndex) {
        this.sortKeyIndex = sortKeyIndex;
        this.sortTypeIndex = sortTypeIndex;
    }

    /**
     * Returns a new list in a fixed order: background, staff year, sort key index, sort type
     * index. Changing the list does not change the presenter.
     */
    public ArrayList<Integer> getFilters() {
        ArrayList<Integer> filters = new ArrayList<>();
        filters.add(background);
        filters.add(staffYear);
        filters.add(sortKeyIndex);
        filters.add(sortTypeIndex);
        return filters;
    }

    /**
     * Cached data that parses and has data is shown at once. It is then replaced by the network
     * result, because an init request is sent afterwards in every case.
     */
    public void loadFromCache() {
        if (null == view) return;
        RankManagerBean rankListBean = JsonManager.fromJson(CacheManager.get(cacheKey), RankManagerBean.class);
        if (rankListBean != null && rankListBean.getData() != null) {
            LogUtils.d(TAG, "data from cache...");
            view.showRankData(rankListBean.getData());
        }
        page = 1;
        requestRankList(MODE_INIT);
    }

    public void refresh() {
        if (null == view) return;
        page = 1;
        requestRankList(MODE_REFRESH);
    }

    public void loadMore() {
        if (null == view) return;
        // The page moves before the request is sent, and the failure handler moves it back.
        page++;
        requestRankList(MODE_LOAD_MORE);
    }

    private void requestRankList(final int requestType) {
        Map<String, String> data = new LinkedHashMap<>();
        final int requestPage = page;
        data.put("page", String.valueOf(page));
        putFilterParams(data);
        HttpManager.post(cacheKey, data, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleRankData((RankManagerBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                // Undo the load-more step only if no other call has moved page since. Example:
                // loadMore raises page 2 to 3, then refresh sets it to 1; when the page-3 request
                // fails, page stays 1.
                if (requestType == MODE_LOAD_MORE && page == requestPage) page--;
                if (null != view) {
                    //本地无缓存时才显示错误页面 (初始化, 刷新)
                    boolean showErrorPage = TextUtils.isEmpty(CacheManager.get(cacheKey))
                            && (requestType == MODE_INIT || requestType == MODE_REFRESH);
                    // A null exception, passed when the response had no data, gives the view a
                    // null message.
                    view.showError(showErrorPage, e == null ? null : e.getMessage());
                }
            }

            public void handleRankData(RankManagerBean rankListBean) {
                if (view != null) {
                    if (rankListBean != null && rankListBean.getData() != null) {
                        switch (requestType) {
                            //初始化, 刷新
                            case MODE_INIT:
                            case MODE_REFRESH:
                                LogUtils.d(TAG, "data from net...");
                                // Only init and refresh responses are cached. Both are sent for
                                // page 1, so loadFromCache always shows a first page.
                                CacheManager.put(cacheKey, JsonManager.toJson(rankListBean));
                                view.showRankData(rankListBean.getData());
                                break;
                            //加载更多
                            case MODE_LOAD_MORE:
                                view.showMoreRankData(rankListBean.getData());
                                break;
                            default:
                                break;
                        }
                    } else {
                        // A missing body or data counts as a failure without an exception, so
                        // load-more still rolls back its page.
                        onFailure(null);
                    }
                }
            }
        });
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    /**
     * 获取经理快速定位
     */
    public void loadManagerPosition() {
        // A manager id must be set through setManagerId first. Without it nothing is requested and
        // initPointcuts is not called.
        if (null == view || TextUtils.isEmpty(managerId)) return;
        view.initPointcuts();
        final String hashKey = String.format(ApiUrls.MANAGER_URL_FORMAT, "managerRankPositionRequest");
        Map<String, String> data = new LinkedHashMap<>();
        data.put("manager_id", managerId);
        putFilterParams(data);
        HttpManager.post(hashKey, data, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handlePosition((RankManagerBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (null != view) {
                    view.showLoadError(true, e == null ? null : e.getMessage());
                }
            }

            public void handlePosition(RankManagerBean positionBean) {
                if (view != null) {
                    if (positionBean != null && positionBean.getData() != null) {
                        // Both cursors start at the returned page, so the first previous and next
                        // calls fetch the pages directly around it.
                        previousPage = positionBean.getData().getPage();
                        lastPage = positionBean.getData().getPage();
                        view.showPosition(positionBean.getData());
                    } else {
                        // Position failures pass true to showLoadError. Previous and next page
                        // failures pass false, so the view can tell them apart.
                        onFailure(new RuntimeException("数据异常"));
                    }
                }
            }
        });
    }

    /**
     * 前往排名获取前一页的数据
     */
    public void loadPreviousPage() {
        if (null == view) return;
        // The cursor is decremented first. At 0 or lower there is no earlier page, so instead of a
        // request the view gets null after an 800 ms delay on the main thread.
        --previousPage;
        if (previousPage <= 0) {
            UiUtil.postDelayedOnMain(new Runnable() {
                @Override
                public void run() {
                    if (null != view) view.showPrevPage(null);
                }
            }, 800l);
        } else {
            // This is the same list endpoint as cacheKey, but these responses are never written to
            // the cache.
            String requestPrevUrl = String.format(ApiUrls.MANAGER_URL_FORMAT, "managerRankListRequest");
            Map<String, String> data = new LinkedHashMap<>();
            final int requestPage = previousPage;
            data.put("page", String.valueOf(previousPage));
            putFilterParams(data);
            HttpManager.post(requestPrevUrl, data, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handlePreviousPage((RankManagerBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    // Restore the cursor only if no later call has moved it.
                    if (previousPage == requestPage) previousPage++;
                    if (null != view) {
                        view.showLoadError(false, e == null ? null : e.getMessage());
                    }
                }

                public void handlePreviousPage(RankManagerBean rankListBean) {
                    if (view != null) {
                        if (rankListBean != null && rankListBean.getData() != null) {
                            view.showPrevPage(rankListBean.getData());
                        } else {
                            onFailure(null);
                        }
                    }
                }
            });
        }
    }

    /**
     * 前往排名获取后一页数据
     */
    public void loadNextPage() {
        if (null == view) return;
        Map<String, String> data = new LinkedHashMap<>();
        final String hashKey = String.format(ApiUrls.MANAGER_URL_FORMAT, "managerRankListRequest");
        // lastPage advances before sending, and a failure moves it back if it is unchanged.
        final int requestPage = ++lastPage;
        data.put("page", String.valueOf(requestPage));
        putFilterParams(data);
        HttpManager.post(hashKey, data, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleNextPage((RankManagerBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (lastPage == requestPage) lastPage--;
                if (null != view) {
                    view.showLoadError(false, e == null ? null : e.getMessage());
                }
            }

            public void handleNextPage(RankManagerBean rankListBean) {
                if (view != null) {
                    if (rankListBean != null && rankListBean.getData() != null) {
                        view.showNextPage(rankListBean.getData());
                    } else {
                        onFailure(null);
                    }
                }
            }
        });
    }

    /**
     * Every request gets these four parameters. Background and staff year are sent as plain
     * numbers, while sort key and sort type are looked up by index in the constant lists.
     */
    private void putFilterParams(Map<String, String> data) {
        data.put("background", String.valueOf(background));
        data.put("staff_year", String.valueOf(staffYear));
        data.put("sort_key", AppConstants.RANK_MANAGER_SORT_KEYS.get(sortKeyIndex));
        data.put("sort_type", AppConstants.RANK_SORT_TYPE_LIST.get(sortTypeIndex));
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes callbacks still in flight skip their view calls. It does not
        // cancel the requests.
        view = null;
    }
}
