/*
 * Pages through a list for an AttentionPrivatePlacementView, 20 rows per request, with
 * HttpManager.post. refresh sets page to 1 and loadNextPage increments it. Both send without
 * checking the view. The callback uses the captured page to pick showFirstPage or showNextPage and
 * undoes a failed advance. After onDestroy, responses still arrive, but only page bookkeeping
 * runs.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.AttentionPrivatePlacementBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class AttentionPrivatePlacementPresenter extends TaggedDestroyable {
    /**
     * Starts at 0, so loadNextPage before any refresh requests page 1, and that reply goes to
     * showFirstPage.
     */
    private int page;
    private AttentionPrivatePlacementView view;

    public AttentionPrivatePlacementPresenter(AttentionPrivatePlacementView view) {
        this.view = view;
    }

    public void refresh() {
        page = 1;
        requestList();
    }

    public void loadNextPage() {
        page++;
        requestList();
    }

    private void requestList() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // Fixed at send time, so later changes to page don't alter how this reply is routed.
        final int requestedPage = page;
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf("20"));
        params.put("interface_type", "follow_manager_list");

        HttpManager.post(ApiUrls.FOLLOW_MANAGER_LIST_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((AttentionPrivatePlacementBean) response);
            }

            public void handleResponse(AttentionPrivatePlacementBean response) {
                if (view == null) return;

                // The page captured when the request was sent decides first page or next page.
                if (requestedPage == 1) {
                    view.showFirstPage(response);
                } else {
                    view.showNextPage(response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null)
                    view.showError(e == null ? null : e.getMessage());
                // Steps back only if no later call moved page. Requesting page 2 and failing with
                // page still 2 sets page to 1.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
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
