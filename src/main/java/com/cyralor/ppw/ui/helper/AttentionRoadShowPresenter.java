/*
 * Loads a paged list for an AttentionRoadShowView with HttpManager.post. Each request records the
 * page it asked for, and its callback uses that to choose showFirstPage or showNextPage. On
 * failure, it rolls back a loadNextPage advance. refresh and loadNextPage need a live view, and
 * onDestroy clears it, so late callbacks skip the view.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.AttentionRoadShowBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class AttentionRoadShowPresenter extends TaggedDestroyable {
    /**
     * Page used by the next request. It starts at 1 and is changed by refresh, loadNextPage and
     * rolled-back failures.
     */
    private int page = 1;
    private AttentionRoadShowView view;

    public AttentionRoadShowPresenter(AttentionRoadShowView view) {
        this.view = view;
    }

    public void refresh() {
        if (view == null) return;
        resetAndLoad();
    }

    /**
     * Increments page before the request, so the request asks for the new page. A failure moves
     * page back.
     */
    public void loadNextPage() {
        if (view == null) return;
        page++;
        requestList();
    }

    private void requestList() {
        String url = TextUtil.format(ApiUrls.COLLECT_LIST_URL, "myRoadshowCollectListRequest");
        Map<String, String> params = new HashMap<>();
        // Snapshot taken before posting, because page can change while the request is in flight.
        final int requestedPage = page;
        params.put("page", String.valueOf(page));
        HttpManager.post(url, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((AttentionRoadShowBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) view.showError(e == null ? null : e.getMessage());
                // Rolls back only when this request's advance is still current. Page 5 failing
                // with page at 5 becomes 4, but if refresh set it to 1 meanwhile, it stays 1.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleResponse(AttentionRoadShowBean bean) {
                if (view == null) return;
                // The page captured when the request was sent decides first page or next page.
                if (requestedPage == 1) {
                    view.showFirstPage(bean);
                } else {
                    view.showNextPage(bean);
                }
            }
        });
    }

    /**
     * Resets and posts without a view check, unlike refresh.
     */
    public void resetAndLoad() {
        page = 1;
        requestList();
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
