/*
 * Pages through one of two manager lists from the direct endpoint, twenty rows per page. startList
 * sets the list type and resets to page 1, and loadNextPage requests the following page of the
 * same list. The page each request was sent for decides whether the view gets onFirstPage or
 * onNextPage, and whether a failure steps the page back.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectHomePrivatePlacementListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class PrivatePlacementPresenter extends TaggedDestroyable {
    private PrivatePlacementView view;

    /**
     * 0 selects the recommended list and any other value the followed list; it stays 0 until
     * startList sets it.
     */
    private int listType;
    private int page;

    public PrivatePlacementPresenter(PrivatePlacementView view) {
        this.view = view;
    }

    public void startList(int listType) {
        page = 1;
        this.listType = listType;
        requestList();
    }

    /**
     * page is incremented before the request, and a failed load moves it back.
     */
    public void loadNextPage () {
        page++;
        requestList();
    }

    private void requestList() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("page", String.valueOf(page));
        final int requestedPage = page;
        params.put("rows", String.valueOf("20"));

        if(listType == 0) {
            params.put("interface_type", "recommend_manager_list");
        } else {
            params.put("interface_type", "follow_manager_list");
        }

        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((DirectHomePrivatePlacementListBean) o);
            }

            @Override
            public void onFailure(Exception error) {
                if (view != null) {
                    // A failure without an exception reaches the view as a null message.
                    view.onError(error == null ? null : error.getMessage());
                }
                // A failed page 1 is never rolled back, and a later page is rolled back only while
                // page still equals it; a failed page 2 leaves page at 1.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleResponse(DirectHomePrivatePlacementListBean response) {
                if (view != null) {
                    // Routing uses the page this request was sent for.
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
