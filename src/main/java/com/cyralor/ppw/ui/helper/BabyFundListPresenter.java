/*
 * Loads pages of a list for one fund_id and shows them on a BabyFundListView. loadFirstPage always
 * asks for page 1 and reports to showFirstPage. loadNextPage increments page, reports to
 * showNextPage and steps page back on failure. The fundId is passed on every call rather than
 * stored. onDestroy clears the view, so later loads return early and late callbacks skip it.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.BabyFundListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class BabyFundListPresenter extends TaggedDestroyable {
    /**
     * Starts at 0 and only changes through the two load methods and the failure rollback.
     */
    private int page;
    private BabyFundListView view;

    public BabyFundListPresenter(BabyFundListView view) {
        this.view = view;
    }

    public void loadFirstPage(String fundId) {
        // Set before the view check, so a call after onDestroy still resets page to 1 without
        // sending.
        page = 1;
        if (view == null) return;

        Map<String, String> params = new HashMap<>();
        params.put("fund_id", fundId);
        params.put("page", String.valueOf(page));
        // A failed first page only reports the error, and page stays 1.
        HttpManager.post(ApiUrls.BABY_FUND_LIST_URL,
                params,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((BabyFundListBean) response);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view != null) view.showError(e == null ? null : e.getMessage());
                    }

                    public void handleResponse(BabyFundListBean response) {
                        if (view != null) view.showFirstPage(response);
                    }
                });
    }

    public void loadNextPage(String fundId) {
        if (view == null) return;

        // Increments before the request. A failure moves page back.
        final int requestedPage = ++page;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("fund_id", fundId);
        HttpManager.post(ApiUrls.BABY_FUND_LIST_URL,
                params,
                new ResponseCallback() {

                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((BabyFundListBean) response);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view != null)
                            view.showError(e == null ? null : e.getMessage());
                        // Restores the earlier page only if no later call changed page. For
                        // example, requesting page 3 and failing while page is 3 sets it back to
                        // 2, but if loadFirstPage set it to 1 meanwhile, it stays 1.
                        if (page == requestedPage) {
                            page = requestedPage - 1;
                        }
                    }

                    public void handleResponse(BabyFundListBean response) {
                        if (view != null) view.showNextPage(response);
                    }
                });
    }

    /**
     * True whenever page is not 1. This includes the initial 0 before any load: 0 gives true, 1
     * after loadFirstPage gives false, and 2 after one successful loadNextPage gives true.
     */
    public boolean hasLoadedNextPage() {
        return page != 1;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
