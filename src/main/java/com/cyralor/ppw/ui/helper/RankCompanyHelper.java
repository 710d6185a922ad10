/*
 * Loads company rankings filtered by inception year and city index, using two paging flows that
 * share those filters. refresh, reload and loadMore move page and call requestRanking, whose mode
 * decides whether the reply replaces or extends the ranking. Separately, setCompanyId then
 * loadPosition asks which page holds that company and sets currentPage and nextPage to it.
 * loadPreviousPage and loadNextPage then walk outward from that page in opposite directions.
 * detachView nulls the view, which blocks new requests and keeps late replies from reaching it.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.RankCompanyBean;
import com.cyralor.ppw.common.Const;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 公司排名 - 业务处理器
 */

public class RankCompanyHelper extends BaseHelper {

    /**
     * Modes only change how a reply is shown. Refresh and reset both replace the ranking, load
     * more appends, and only load more undoes its page step on failure.
     */
    private static final int MODE_REFRESH = 1;
    private static final int MODE_RESET = 2;
    private static final int MODE_LOAD_MORE = 3;

    /**
     * Filter values sent with every ranking and position request. Setting them sends nothing; they
     * take effect from the next request.
     */
    private int inceptionYear;
    private int cityIndex;
    /**
     * Page of the list flow, kept apart from the position flow's currentPage and nextPage.
     */
    private int page = 1;
    private RankCompanyView view;

    private String companyId;
    /**
     * Bounds of the position flow. currentPage moves down with loadPreviousPage and nextPage moves
     * up with loadNextPage, and both start at the page loadPosition returns.
     */
    private int currentPage;
    private int nextPage;

    public RankCompanyHelper(RankCompanyView view) {
        this.view = view;
        initDefaults();
    }

    /**
     * The default filters are the first entries of the year and city option lists.
     */
    private void initDefaults() {
        setYearAndCity(Const.COMPANY_INCEPTION_YEAR_OPTIONS.get(0), Const.COMPANY_CITY_OPTIONS.get(0));
    }

    public void setYearAndCity(int year, int city) {
        this.inceptionYear = year;
        this.cityIndex = city;
    }

    /**
     * Positional: index 0 holds the year and index 1 holds the city index.
     */
    public ArrayList<Integer> getFilters() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(inceptionYear);
        list.add(cityIndex);
        return list;
    }

    public void refresh() {
        if (view != null) {
            page = 1;
            requestRanking(MODE_REFRESH);
        }
    }

    public void reload() {
        if (view != null) {
            page = 1;
            requestRanking(MODE_RESET);
        }
    }

    public void loadMore() {
        if (view != null) {
            page++;
            requestRanking(MODE_LOAD_MORE);
        }
    }

    private void requestRanking(final int mode) {
        String url = String.format(URLConstant.API_URL_FORMAT, "companyRanking");
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("inception_year", String.valueOf(inceptionYear));
        // City index 0 sends a fixed literal rather than a lookup, so only indexes from 1 up are
        // read from COMPANY_CITIES.
        map.put("city", cityIndex == 0 ? "不限" : Const.COMPANY_CITIES.get(cityIndex));
        NetManager.request(url, map, new IRequestCallback<RankCompanyBean>() {
            @Override
            public void onError(Exception e) {
                // Undo the load-more increment, but never below 1; a failed page 3 returns the
                // counter to 2.
                if (mode == MODE_LOAD_MORE && page > 1) {
                    page--;
                }
                if (view != null) {
                    view.showRankingError(true, e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(RankCompanyBean bean) {
                if (view != null) {
                    switch (mode) {
                        case MODE_REFRESH:
                        case MODE_RESET:
                            view.showRanking(bean);
                            break;
                        case MODE_LOAD_MORE:
                            view.appendRanking(bean);
                            break;
                    }
                }
            }
        });
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * 加载公司位置
     */
    public void loadPosition() {
        // Needs an attached view and a non-empty id from setCompanyId; otherwise nothing is sent
        // and no loading is shown.
        if (view != null && !TextUtils.isEmpty(companyId)) {

            view.showLoading();

            // 请求位置
            String url = String.format(URLConstant.API_URL_FORMAT, "companyPosition");
            Map<String, String> map = new HashMap<>();
            map.put("company_id", companyId);
            // Sends the same filters that the later page walks use, so the returned page number
            // refers to the same ranking.
            addFilterParams(map);
            NetManager.request(url, map, new IRequestCallback<RankCompanyBean>() {
                @Override
                public void onError(Exception e) {
                    if (view != null) {
                        view.showLoadError(true, e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(RankCompanyBean bean) {
                    if (view != null) {
                        // A null body becomes a RuntimeException, so showLoadError receives a
                        // message instead of null.
                        if (bean == null) {
                            onError(new RuntimeException("数据异常"));
                        } else {
                            // Both bounds start at the company's page. If it is on page 5, the
                            // next loadPreviousPage asks for 4 and the next loadNextPage asks for
                            // 6.
                            currentPage = bean.getPage();
                            nextPage = bean.getPage();
                            view.showPosition(bean);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载上一页
     */
    public void loadPreviousPage() {
        if (view != null) {
            // Decremented before any request, so from page 1 it becomes 0 and nothing is sent.
            currentPage--;
            if (currentPage <= 0) {
                // 处理第一页的
                UiUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.showPreviousPage(null);
                        }
                    }
                }, 800L);
            } else {
                // 请求上一页
                String url = String.format(URLConstant.API_URL_FORMAT, "companyRanking");
                Map<String, String> map = new HashMap<>();
                map.put("page", String.valueOf(currentPage));
                addFilterParams(map);
                NetManager.request(url, map, new IRequestCallback<RankCompanyBean>() {
                    @Override
                    public void onError(Exception e) {
                        // Restores the bound so a retry asks for the same page. If page 4 fails,
                        // currentPage goes back to 5 and the next call requests 4 again.
                        currentPage++;
                        if (view != null) {
                            view.showLoadError(false, e == null ? null : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(RankCompanyBean bean) {
                        if (view != null) {
                            view.showPreviousPage(bean);
                        }
                    }
                });
            }
        }
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        if (view != null) {
            // 请求下一页
            String url = String.format(URLConstant.API_URL_FORMAT, "companyRanking");
            Map<String, String> map = new HashMap<>();
            // Pre-increment sends the new value, so nextPage 5 requests page 6.
            map.put("page", String.valueOf(++nextPage));
            addFilterParams(map);
            NetManager.request(url, map, new IRequestCallback<RankCompanyBean>() {
                @Override
                public void onError(Exception e) {
                    // Undoes the increment so a retry asks for the same page again.
                    nextPage--;
                    if (view != null) {
                        view.showLoadError(false, e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(RankCompanyBean bean) {
                    if (view != null) {
                        view.showNextPage(bean);
                    }
                }
            });
        }
    }

    /**
     * Adds the filters shared by the position request and both page walks, using the same city
     * rule as requestRanking.
     */
    private void addFilterParams(Map<String, String> map) {
        map.put("inception_year", String.valueOf(inceptionYear));
        map.put("city", cityIndex == 0 ? "不限" : Const.COMPANY_CITIES.get(cityIndex));
    }

    @Override
    public void detachView() {
        view = null;
    }
}
