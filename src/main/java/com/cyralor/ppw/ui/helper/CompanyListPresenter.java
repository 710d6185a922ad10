/*
 * Drives a paged list of collected companies: refresh and resetAndLoad restart at page 1,
 * loadNextPage moves one page on, and each sends one request whose callback hands the response to
 * the attached view. The page counter is shared between callers and callbacks, so each request
 * captures its own page number. That number decides whether the result replaces or extends the
 * list, and whether a failure undoes the page increment. onDestroy drops the view, after which
 * refresh and loadNextPage do nothing and callbacks skip the view.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.AttentionCompanyBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

public class CompanyListPresenter extends TaggedDestroyable {

    private AttentionCompanyView view;
    /**
     * Next page to request; the public entry points set or increment it before requestList reads
     * it.
     */
    private int page = 1;
    public CompanyListPresenter(AttentionCompanyView view) {
        this.view = view;
    }

    public int getPage() {
        return page;
    }

    public void refresh() {
        if (view != null) {
            page = 1;
            requestList();
        }
    }

    public void loadNextPage() {
        if (view != null) {
            page++;
            requestList();
        }
    }

    /**
     * Unlike refresh, this restarts at page 1 and sends the request even when no view is attached.
     */
    public void resetAndLoad() {
        page = 1;
        requestList();
    }
    private void requestList() {

        String url = TextUtil.formatString(ApiUrls.COLLECT_API_FORMAT, "myCompanyCollectListRequest");
        Map<String,String> maps = new HashMap<>();

        // Page at send time; the callbacks compare it with the live field because later calls may
        // have moved page while this request was in flight.
        final int requestedPage = page;
        maps.put("page",String.valueOf(page));
        HttpManager.post(url, maps, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((AttentionCompanyBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
                // Rolls back only a load-more that is still the latest: if page 3 fails while page
                // is still 3, page becomes 2 and the next loadNextPage asks for 3 again; if a
                // refresh already set page to 1, it is left alone.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleResult(AttentionCompanyBean bean) {
                if (view != null) {

                    // The page captured when the request was sent decides: only page 1 replaces
                    // the list, and anything else is appended.
                    if (1 == requestedPage) {
                        view.showCompany(bean);
                    } else {
                        view.appendCompany(bean);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
