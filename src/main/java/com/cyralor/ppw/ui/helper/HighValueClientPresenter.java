/*
 * Pages through one of two client lists from the direct endpoint: a filtered high-value list or a
 * followed list. startQuery stores the filters and the list type and resets to page 1.
 * loadNextPage reuses them for the following page, so startQuery must run first. Each request
 * remembers the page it was sent for, which picks the view callback and guards the page rollback
 * on failure.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectHomeClientListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class HighValueClientPresenter extends TaggedDestroyable {
    private HighValueClientView view;

    /**
     * 0 selects the filtered high-value list; any other value selects the followed list and
     * ignores the filters.
     */
    private int listType;

    private int riskStatus;
    private int incomeRange;
    private int investmentTerm;
    private String city;

    private int page;

    public HighValueClientPresenter(HighValueClientView view) {
        this.view = view;
    }

    public void startQuery(int listType, int riskStatus, int incomeRange, int investmentTerm, String city) {
        this.riskStatus = riskStatus;
        this.incomeRange = incomeRange;
        this.investmentTerm = investmentTerm;
        this.city = city;
        page = 1;
        this.listType = listType;
        requestList(this.listType);
    }

    /**
     * page is advanced before the request, and moves back if that request fails.
     */
    public void loadNextPage() {
        page++;
        requestList(this.listType);
    }

    private void requestList(int type) {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();

        if(type == 0) {
            // A filter of -1 is sent as 0 and any other index is sent one higher; for example,
            // riskStatus 2 goes out as 3.
            int riskValue = riskStatus == -1 ? 0 : (riskStatus + 1);
            int incomeValue = incomeRange == -1 ? 0 : (incomeRange + 1);
            int termValue = investmentTerm == -1 ? 0 : (investmentTerm + 1);

            params.put("risk_status", String.valueOf(riskValue));
            params.put("income_range", String.valueOf(incomeValue));
            params.put("investment_term", String.valueOf(termValue));
            params.put("city", String.valueOf(city));
            params.put("interface_type", "high_value_user_list");

        } else {
            params.put("interface_type", "follow_personal_list");
        }

        final int requestedPage = page;
        params.put("page", String.valueOf(page));
        // Page size is fixed at 20 rows.
        params.put("rows", String.valueOf("20"));

        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((DirectHomeClientListBean) o);
            }

            @Override
            public void onFailure(Exception error) {
                if (view != null) {
                    view.onError(error == null ? null : error.getMessage());
                }
                // Rollback applies only to later pages, and only if page still holds this
                // request's value; if startQuery reset page to 1 in the meantime, it is left
                // alone. Example: a failed request for page 3 leaves page at 2.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleResponse(DirectHomeClientListBean response) {
                if (view != null) {
                    // The page captured when the request was sent decides which callback fires.
                    if(requestedPage == 1) {
                        view.onFirstPage(response);
                    } else {
                        view.onNextPage(response);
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
