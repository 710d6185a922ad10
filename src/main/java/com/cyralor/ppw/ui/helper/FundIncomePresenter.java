/*
 * Pages through a fund's historical income from ApiUrls.fundInfo with interface_type income_list
 * and hands each reply to a FundIncomeView. refreshIncome restarts at page 1 and loadMoreIncome
 * advances one page, and both store the id first. The page sent with each request is captured, so
 * its reply refreshes or appends by that page, and a failed later page is rolled back. Requests
 * still go out after onDestroy; only the view callbacks are skipped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.CurrencyFundHistoryIncomeListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

/**
 * <p> 基金历史收益。 </p>
 */

public class FundIncomePresenter extends TaggedDestroyable {

    private FundIncomeView view;
    /**
     * Page of the latest request. It starts at 1 and refreshIncome resets it.
     */
    private int page = 1;
    private String fundId;

    public FundIncomePresenter(FundIncomeView view) {
        this.view = view;
    }

    public void refreshIncome(String id) {
        fundId = id;
        page = 1;
        requestIncome();
    }

    /**
     * The id is passed again and the page always advances. A failed page is rolled back, so the
     * next call asks for it again.
     */
    public void loadMoreIncome(String id) {
        fundId = id;
        page++;
        requestIncome();
    }

    private void requestIncome() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("fund_id", fundId);
        params.put("page", String.valueOf(page));
        params.put("interface_type", "income_list");
        // Fixed at send time, so the reply is routed by the page it asked for rather than by page
        // at reply time.
        final int requestPage = page;
        HttpManager.postForm(ApiUrls.fundInfo, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((CurrencyFundHistoryIncomeListBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onIncomeError(e == null ? null : e.getMessage());
                }
                // Undoes the advance only when no newer request has moved page. A failed page 1
                // leaves page at 1.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }

            public void handleResponse(CurrencyFundHistoryIncomeListBean response) {
                if (view != null) {
                    // The response is passed on without a null check, so a null reply reaches the
                    // view as null.
                    if (requestPage == 1) {
                        view.onIncomeRefreshed(response);
                    } else {
                        view.onIncomeAppended(response);
                    }
                }

            }
        });

    }


    @Override
    public void onDestroy() {
        view = null;
    }

    public int getPage() {
        return page;
    }
}
