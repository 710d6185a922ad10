/*
 * Pages through a fund's net value list for a FundIncomeView2. loadFirstPage resets page to 1 and
 * routes its reply to showIncome. loadNextPage advances page and routes its reply to
 * showMoreIncome, and hasMore reads the same counter. Requests are sent only while a view is
 * attached, and all in-flight callbacks share the page field.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.FundIncomeBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 基金收益列表presenter
 */
public class FundIncomePresenter2 extends TaggedDestroyable {

    private FundIncomeView2 view;
    /**
     * The last page requested, which stays 0 until loadFirstPage runs.
     */
    private int page;

    public FundIncomePresenter2(FundIncomeView2 view) {
        this.view = view;
    }

    public void loadFirstPage(String fundId) {
        // The reset happens before the view check, so page becomes 1 even when no request is sent.
        page = 1;
        if (view != null) {
            String url = ApiUrls.FUND_NAV_LIST;
            Map<String, String> map = new HashMap<>();
            map.put("action", "nav_list");
            map.put("fund_id", fundId);
            map.put("page", String.valueOf(page));
            HttpManager.request(url, map, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleBean((FundIncomeBean) o);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                public void handleBean(FundIncomeBean incomeBean) {
                    if (view != null) {
                        view.showIncome(incomeBean);
                    }
                }
            });
        }
    }

    public void loadNextPage(String fundId) {
        if (view != null) {
            String url = ApiUrls.FUND_NAV_LIST;
            Map<String, String> map = new HashMap<>();
            map.put("action", "nav_list");
            map.put("fund_id", fundId);
            // Pre-increment: page moves on before the request, e.g. from 1 to 2, and moves back
            // if that request fails. It only moves while a view is attached.
            final int requestedPage = ++page;
            map.put("page", String.valueOf(requestedPage));
            HttpManager.request(url, map, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleBean((FundIncomeBean) o);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                    // This rolls back only if no other call moved page in the meantime. For
                    // example, if loadFirstPage reset it to 1 while page 3 was in flight, the
                    // failure leaves it at 1. The rollback runs whether or not a view is still
                    // attached.
                    if (page == requestedPage) {
                        page = requestedPage - 1;
                    }
                }

                public void handleBean(FundIncomeBean incomeBean) {
                    if (view != null) {
                        view.showMoreIncome(incomeBean);
                    }
                }
            });
        }
    }

    /**
     * Returns true for any page other than 1, including 0 before the first load. After one
     * loadNextPage from 1, page is 2 and this returns true.
     */
    public boolean hasMore() {
        return page != 1;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
