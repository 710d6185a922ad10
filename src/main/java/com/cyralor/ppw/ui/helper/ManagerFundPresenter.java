/*
 * Pages through a manager's funds and reports them to a ManagerFundView. refresh sets pageNo to 1
 * and sends that page, which goes to onFundsLoaded. loadMore increments pageNo before sending,
 * delivers to onMoreFundsLoaded, and rolls the counter back if that page fails. Both skip the
 * request once onDestroy has cleared the view. Responses without data become onError(null).
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.ManagerDetailMoreFundBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class ManagerFundPresenter extends TaggedDestroyable {
    private ManagerFundView view;
    /**
     * Page most recently requested. It starts at 1, so a loadMore before any refresh asks for page
     * 2.
     */
    private int pageNo = 1;

    public ManagerFundPresenter(ManagerFundView view) {
        this.view = view;
    }

    public void refresh(String managerId) {
        if (view == null) return;

        pageNo = 1;
        Map<String, String> params = new HashMap<>();
        params.put("manager_id", managerId);
        params.put("page", String.valueOf(pageNo));
        HttpManager.request(ApiUrls.MANAGER_FUNDS_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                onFirstPageLoaded((ManagerDetailMoreFundBean) data);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onError(e == null ? null : e.getMessage());
                }
            }

            public void onFirstPageLoaded(ManagerDetailMoreFundBean data) {
                if (view == null) return;
                if (data == null || data.getData() == null) {
                    view.onError(null);
                    return;
                }
                view.onFundsLoaded(data);
            }
        });
    }

    public void loadMore(String managerId) {
        if (view == null) return;

        Map<String, String> params = new HashMap<>();
        params.put("manager_id", managerId);
        // Increments the shared counter and keeps the new value for the callbacks; with pageNo 1
        // this sends page 2.
        final int requestedPage = ++pageNo;
        params.put("page", String.valueOf(requestedPage));
        HttpManager.request(ApiUrls.MANAGER_FUNDS_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                onNextPageLoaded((ManagerDetailMoreFundBean) data);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onError(e == null ? null : e.getMessage());
                }
                // Undoes the increment only if nothing has moved the counter since. If page 3
                // fails with pageNo 3, pageNo becomes 2; if a refresh came in between, pageNo
                // stays at 1.
                if (pageNo == requestedPage) {
                    pageNo = requestedPage - 1;
                }
            }

            public void onNextPageLoaded(ManagerDetailMoreFundBean data) {
                if (view == null) return;

                if (data == null || data.getData() == null) {
                    view.onError(null);
                    return;
                }
                view.onMoreFundsLoaded(data);
            }
        });
    }

    /**
     * The value already counts a loadMore whose response has not arrived yet.
     */
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
