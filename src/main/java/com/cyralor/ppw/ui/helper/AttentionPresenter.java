/*
 * Loads the followed-personal list one page at a time and passes each result to an
 * AttentionCallback. refresh sets pageNo to 1 and loadMore increments it, and both send through
 * fetchAttentionPage. The page captured at send time chooses the view method, and a failed later
 * page rolls pageNo back. onDestroy clears the view so late responses are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.AttentionClientBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class AttentionPresenter extends TaggedDestroyable {
    /**
     * Set to null by onDestroy, and every callback checks it before use.
     */
    private AttentionCallback view;
    private int pageNo;

    public AttentionPresenter(AttentionCallback view) {
        this.view = view;
    }

    public void refresh() {
        pageNo = 1;
        fetchAttentionPage();
    }

    public void loadMore() {
        // pageNo advances before the request is sent, and moves back if it fails.
        pageNo++;
        fetchAttentionPage();
    }

    private void fetchAttentionPage() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // Captured because refresh or loadMore may move pageNo before this response arrives.
        final int requestedPage = pageNo;
        params.put("page", pageNo + "");
        // Each request asks for 20 rows.
        params.put("rows", "20");
        params.put("interface_type", "follow_personal_list");
        HttpManager.request(ApiUrls.ATTENTION_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                onAttentionLoaded((AttentionClientBean) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) view.showError(e == null ? null : e.getMessage());
                // Rolls back only a page after 1, and only while pageNo still equals it. If page 3
                // fails with pageNo 3, pageNo becomes 2; if loadMore has already moved it to 4, it
                // stays at 4.
                if (requestedPage > 1 && pageNo == requestedPage) {
                    pageNo--;
                }
            }

            public void onAttentionLoaded(AttentionClientBean result) {
                if (view == null) return;
                // The pageNo captured when the request was sent decides: page 1 goes to
                // showAttentionClient, later pages to showAttentionUpdate.
                if (requestedPage == 1) {
                    view.showAttentionClient(result);
                } else {
                    view.showAttentionUpdate(result);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public int getPageNo() {
        return pageNo;
    }
}
