/*
 * Runs name searches for funds, managers or companies, and clears the stored search history of one
 * type. search builds parameters from the mode, a positional filter list and the search word, then
 * picks one of three endpoints. It reports loading, empty, result or error to the view. The
 * searching flag, raised by clearHistory, makes search return without doing anything while it is
 * set.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.RankLocationSearchBean;
import com.cyralor.ppw.common.Const;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.db.original.RankHistoryDbOpenHelper;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基金/经理/公司 定位－搜索
 */

public class RankLocationSearchHelper extends BaseHelper {

    /**
     * While true, search sends nothing. Only clearHistory sets and resets it.
     */
    private boolean searching;
    private RankLocationSearchView view;

    public RankLocationSearchHelper(RankLocationSearchView view) {
        this.view = view;
    }

    /**
     * mode 0 is funds, 1 is managers and 2 is companies, the same as in search. After the database
     * deletes that mode's stored history the view is shown an empty history.
     */
    public void clearHistory(int mode) {
        searching = true;
        // A mode other than 0, 1 or 2 deletes nothing, but the steps after the switch still run.
        switch (mode) {
            case 0:
                RankHistoryDbOpenHelper.RankHistoryDbHelper.getInstance().clearFunds();
                break;
            case 1:
                RankHistoryDbOpenHelper.RankHistoryDbHelper.getInstance().clearManagers();
                break;
            case 2:
                RankHistoryDbOpenHelper.RankHistoryDbHelper.getInstance().clearCompanies();
                break;
        }
        if (view != null) {
            view.showHistory(null);
            searching = false;
        }
    }

    /**
     * Filters are read by position, and the count read depends on the mode: eight for mode 0, four
     * for mode 1 and three for mode 2. A shorter list makes get throw.
     */
    public void search(int mode, ArrayList<Integer> filters, String searchWord) {
        // Shows loading and sends a request only when no clear is in progress and a view is
        // attached.
        if (!searching && view != null) {
            view.showLoading();
            Map<String, String> map = new HashMap<>();
            String url = null;
            // 0: 基金, 1: 经理, 2: 公司
            switch (mode) {
                case 0:
                    map.put("fund_name", searchWord);
                    map.put("sort_key", String.valueOf(filters.get(0)));
                    map.put("strategy", String.valueOf(filters.get(1)));
                    map.put("rank_method", String.valueOf(filters.get(2)));
                    map.put("fund_type", String.valueOf(filters.get(3)));
                    map.put("company_type", String.valueOf(filters.get(4)));
                    // The sixth filter is a city index, sent as the name looked up in FUND_CITIES
                    // rather than as a number.
                    map.put("city", Const.FUND_CITIES.get(filters.get(5).intValue()));
                    map.put("istiered", String.valueOf(filters.get(6)));
                    map.put("umbrella_fund", String.valueOf(filters.get(7)));
                    url = "fundVagueList";
                    break;
                case 1:
                    url = "managerVagueList";
                    map.put("manager_name", searchWord);
                    map.put("background", String.valueOf(filters.get(0)));
                    map.put("staff_year", String.valueOf(filters.get(1)));
                    map.put("strategy", String.valueOf(filters.get(2)));
                    map.put("fund_type", String.valueOf(filters.get(3)));
                    break;
                case 2:
                    url = "companyVagueList";
                    map.put("company_name", searchWord);
                    map.put("inception_year", String.valueOf(filters.get(0)));
                    map.put("strategy", String.valueOf(filters.get(1)));
                    map.put("fund_type", String.valueOf(filters.get(2)));
                    break;
            }
            NetManager.request(String.format(URLConstant.API_URL_FORMAT, url), map, new IRequestCallback<RankLocationSearchBean>() {
                @Override
                public void onError(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(RankLocationSearchBean bean) {
                    if (view != null) {
                        List<RankLocationSearchBean.ListEntity> beanList = bean.getList();
                        // A null list and an empty list both lead to showEmpty rather than
                        // showResult.
                        if (beanList == null || beanList.size() == 0) {
                            view.showEmpty();
                        } else {
                            view.showResult(bean);
                        }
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
