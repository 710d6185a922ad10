/*
 * Pages through news for one company and passes each page's list to a CompanyNewsView:
 * onNewsRefreshed for page 1 and onNewsAppended after that. loadFirstPage records the company id,
 * which loadNextPage reuses. A failed request, or a reply with no data, calls onLoadFailed and
 * undoes a next-page advance. onDestroy clears the view, so public calls return early and late
 * callbacks skip it.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.CompanyDetailMoreNewsBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompanyMoreNewsPresenter extends TaggedDestroyable {

    private CompanyNewsView view;
    /**
     * Company id for every request. It is set by loadFirstPage and is null before that call.
     */
    private String companyId;
    private int page = 1;

    public CompanyMoreNewsPresenter(CompanyNewsView view) {
        this.view = view;
    }

    public void loadFirstPage(String companyId) {
        if (view == null) return;
        this.companyId = companyId;
        page = 1;
        requestNews();
    }

    public void loadNextPage() {
        if (view == null) return;
        // Increments before the request. A failure moves page back.
        page++;
        requestNews();
    }

    private void requestNews() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("company_id", companyId);
        // Fixed when the request is sent, so a refresh or next-page call made meanwhile doesn't
        // change how this reply is handled.
        final int requestedPage = page;
        params.put("page", String.valueOf(page));

        HttpManager.post(ApiUrls.COMPANY_MORE_NEWS_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((CompanyDetailMoreNewsBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    UserUtils.showThrowableMessage(e);
                    view.onLoadFailed();
                }
                // Rolls back only this request's own advance. Page 4 failing while page is 4
                // leaves 3, but if loadFirstPage reset it to 1 first, it stays 1.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleResponse(CompanyDetailMoreNewsBean response) {
                if (view == null) return;

                // A null response or null data goes through onFailure(null), so it is reported and
                // rolled back like a failed request.
                if (response == null || response.getData() == null) {
                    onFailure(null);
                    return;
                }

                // The page captured when the request was sent decides first page or next page.
                if (requestedPage == 1) {
                    view.onNewsRefreshed(response.getData().getList());
                } else {
                    view.onNewsAppended(response.getData().getList());
                }
            }
        });
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
