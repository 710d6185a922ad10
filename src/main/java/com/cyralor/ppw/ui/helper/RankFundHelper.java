/*
 * Loads fund rankings under eight integer filters, using two paging flows that share them.
 * refresh, reload and loadMore move page and call requestRanking, where the mode decides whether
 * the reply replaces or extends the ranking. setFundId then loadPosition asks which page holds
 * that fund and sets rankPage and nextPage to it. loadPreviousPage and loadNextPage then walk down
 * and up from there. Request parameters go into a LinkedHashMap, so they are sent in a fixed
 * insertion order. detachView nulls the view, which blocks new requests and keeps late replies
 * from reaching it.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.RankFundBean;
import com.cyralor.ppw.common.Const;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 基金排名 - 业务处理器
 */
public class RankFundHelper extends BaseHelper {

    /**
     * Refresh and reset both replace the ranking, and load more appends; only load more undoes its
     * page step on failure.
     */
    private static final int MODE_REFRESH = 1;
    private static final int MODE_RESET = 2;
    private static final int MODE_LOAD_MORE = 3;

    /**
     * Filter values sent with every request through addFilterParams. Changing them with setFilters
     * sends nothing by itself.
     */
    private int strategy;
    private int sortKey;
    private int rankModel;
    private int fundType;
    private int companyType;
    private int cityIndex;
    private int tiered;
    private int umbrellaFund;
    /**
     * Page of the list flow, kept apart from rankPage and nextPage.
     */
    private int page = 1;
    private RankFundView view;

    private String fundId;
    /**
     * Bounds of the position flow: rankPage moves down and nextPage moves up, both starting at the
     * fund's page.
     */
    private int rankPage;
    private int nextPage;

    public RankFundHelper(RankFundView view) {
        this.view = view;
        initDefaults();
    }

    private void initDefaults() {
        // Each default is the first option, except company type and umbrella fund, which take the
        // second entry of their lists.
        setFilters(Const.FUND_STRATEGY_OPTIONS.get(0), Const.FUND_SORT_KEY_OPTIONS.get(0),
                Const.FUND_RANK_MODEL_OPTIONS.get(0), Const.FUND_TYPE_OPTIONS.get(0),
                Const.FUND_COMPANY_TYPE_OPTIONS.get(1), Const.FUND_CITY_OPTIONS.get(0),
                Const.FUND_TIERED_OPTIONS.get(0), Const.FUND_UMBRELLA_OPTIONS.get(1));
    }

    public void setFilters(int strategy, int sortKey, int rankModel, int fundType, int companyType, int cityIndex,
                           int tiered, int umbrellaFund) {
        this.strategy = strategy;
        this.sortKey = sortKey;
        this.rankModel = rankModel;
        this.fundType = fundType;
        this.companyType = companyType;
        this.cityIndex = cityIndex;
        this.tiered = tiered;
        this.umbrellaFund = umbrellaFund;
    }

    /**
     * Positional list in the same order as the setFilters parameters, from strategy to
     * umbrellaFund.
     */
    public ArrayList<Integer> getFilters() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(strategy);
        list.add(sortKey);
        list.add(rankModel);
        list.add(fundType);
        list.add(companyType);
        list.add(cityIndex);
        list.add(tiered);
        list.add(umbrellaFund);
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
        String url = String.format(URLConstant.API_URL_FORMAT, "fundRanking");
        // LinkedHashMap keeps page first, then the filters in the order addFilterParams adds them.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        addFilterParams(map);

        NetManager.request(url, map, new IRequestCallback<RankFundBean>() {

            @Override
            public void onError(Exception e) {
                // Undo the load-more increment, so a failed page 3 sets the counter back to 2.
                if (mode == MODE_LOAD_MORE) {
                    page--;
                }
                if (view != null) {
                    view.showRankingError(true, e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(RankFundBean bean) {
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

    public void setFundId(String fundId) {
        this.fundId = fundId;
    }

    /**
     * 加载基金位置
     */
    public void loadPosition() {
        // Needs an attached view and a non-empty id from setFundId; otherwise nothing is sent and
        // no loading is shown.
        if (view != null && !TextUtils.isEmpty(fundId)) {

            // 显示loading
            view.showLoading();

            // 请求位置
            String url = String.format(URLConstant.API_URL_FORMAT, "fundPosition");
            Map<String, String> map = new LinkedHashMap<>();
            map.put("fund_id", fundId);
            // Sends the same filters that the page walks use, so the returned page refers to the
            // same ranking.
            addFilterParams(map);
            NetManager.request(url, map, new IRequestCallback<RankFundBean>() {
                @Override
                public void onError(Exception e) {
                    if (view != null) {
                        view.showLoadError(true, e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(RankFundBean bean) {
                    if (view != null) {
                        // A null body becomes a RuntimeException, so showLoadError receives a
                        // message instead of null.
                        if (bean == null) {
                            onError(new RuntimeException("数据异常"));
                        } else {
                            // If the fund is on page 7, the next loadPreviousPage requests 6 and
                            // the next loadNextPage requests 8.
                            rankPage = bean.getPage();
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
            // Decremented before any request; from page 1 it reaches 0 and the branch below sends
            // nothing.
            rankPage--;
            if (rankPage <= 0) {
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
                String url = String.format(URLConstant.API_URL_FORMAT, "fundRanking");
                Map<String, String> map = new LinkedHashMap<>();
                map.put("page", String.valueOf(rankPage));
                addFilterParams(map);
                NetManager.request(url, map, new IRequestCallback<RankFundBean>() {
                    @Override
                    public void onError(Exception e) {
                        // Restores the bound so the next call retries the same page.
                        rankPage++;
                        if (view != null) {
                            view.showLoadError(false, e == null ? null : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(RankFundBean bean) {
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
            Map<String, String> map = new LinkedHashMap<>();
            String url = String.format(URLConstant.API_URL_FORMAT, "fundRanking");
            // Pre-increment sends the new value, so nextPage 7 requests page 8.
            map.put("page", String.valueOf(++nextPage));
            addFilterParams(map);
            NetManager.request(url, map, new IRequestCallback<RankFundBean>() {

                @Override
                public void onError(Exception e) {
                    // Undoes the increment so the same page is requested again on retry.
                    nextPage--;
                    if (view != null) {
                        view.showLoadError(false, e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(RankFundBean bean) {
                    if (view != null) {
                        view.showNextPage(bean);
                    }
                }
            });
        }
    }

    /**
     * Every city index, 0 included, is looked up in FUND_CITIES, so cityIndex must be a valid
     * position in that list.
     */
    private void addFilterParams(Map<String, String> map) {
        map.put("strategy", String.valueOf(strategy));
        map.put("sort_key", String.valueOf(sortKey));
        map.put("rank_model", String.valueOf(rankModel));
        map.put("fund_type", String.valueOf(fundType));
        map.put("company_type", String.valueOf(companyType));
        map.put("city", Const.FUND_CITIES.get(cityIndex));
        map.put("istiered", String.valueOf(tiered));
        map.put("umbrella_fund", String.valueOf(umbrellaFund));
    }

    @Override
    public void detachView() {
        view = null;
    }
}
