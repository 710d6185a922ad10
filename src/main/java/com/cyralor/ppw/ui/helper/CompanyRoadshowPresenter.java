/*
 * Loads a company's roadshow list page by page from ApiUrls.companyRoadshow and routes each reply
 * to a CompanyRoadshowView. loadRoadshows stores the company id and resets to page 1, so it must
 * run before loadNextPage, which reuses that id. Each request remembers the page it sent: replies
 * for page 1 refresh the list, later pages are appended, and a failed later page is undone so that
 * it is requested again. Both entry points do nothing once onDestroy has cleared the view.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.CompanyDetailMoreRoadshowBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompanyRoadshowPresenter extends TaggedDestroyable {

    private CompanyRoadshowView view;
    /**
     * Page of the most recent request, starting at 1, and exposed through getPage.
     */
    private int page = 1;
    private String companyId;

    public CompanyRoadshowPresenter(CompanyRoadshowView view) {
        this.view = view;
    }

    public void loadRoadshows(String id) {
        if (view != null) {
            companyId = id;
            page = 1;
            requestRoadshows();
        }
    }

    public void loadNextPage() {
        if (view != null) {
            // The page is incremented before the request and rolled back on failure. If page 2
            // fails, the next call asks for page 2 again.
            page++;
            requestRoadshows();
        }
    }

    private void requestRoadshows() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("company_id", companyId);
        // Captured so the reply is judged by the page this request sent, even if page moves on
        // before the reply arrives.
        final int requestedPage = page;
        params.put("page", String.valueOf(page));
        HttpManager.postForm(ApiUrls.companyRoadshow, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((CompanyDetailMoreRoadshowBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    UserUtils.showThrowableMessage(e);
                    view.onLoadFailed();
                }
                // Rolls back only when no newer request has changed page. For example, if page 3
                // fails while page is still 3, page returns to 2. A failed page 1 is never
                // decremented.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleResponse(CompanyDetailMoreRoadshowBean response) {
                // When the view is gone nothing is routed, and a later page is not rolled back
                // either.
                if (view != null) {
                    if (response != null && response.getData() != null) {
                        // The page captured when the request was sent decides the route.
                        if (requestedPage == 1) {
                            view.onRoadshowRefreshed(response.getData().getList());
                        } else {
                            view.onRoadshowAppended(response.getData().getList());
                        }
                    } else {
                        // A reply without data counts as a failure, so the view gets onLoadFailed
                        // and a later page is rolled back. The null exception is passed to
                        // UserUtils.showThrowableMessage.
                        onFailure(null);
                    }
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
