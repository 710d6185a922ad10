/*
 * Pages through a manager's news for a ManagerNewsView. refresh sets pageNo to 1 and loadMore
 * increments it, then fetchNewsPage sends that page. The page is captured at send time so the
 * response reaches the right view method. A failed later page rolls pageNo back if nothing has
 * moved it since, and responses without data become onError(null).
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.ManagerDetailMoreNewsBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class ManagerNewsPresenter extends TaggedDestroyable {
    private ManagerNewsView view;
    /**
     * Starts at 1, so a loadMore before refresh requests page 2.
     */
    private int pageNo = 1;

    public ManagerNewsPresenter(ManagerNewsView view) {
        this.view = view;
    }

    public void refresh(String managerId) {
        // No view check here: the request is sent even after onDestroy, and the callbacks then
        // drop the result.
        pageNo = 1;
        fetchNewsPage(managerId);
    }

    public void loadMore(String managerId) {
        pageNo++;
        fetchNewsPage(managerId);
    }

    private void fetchNewsPage(String managerId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("manager_id", managerId);
        // Captured for the callbacks because pageNo may change before the response arrives.
        final int requestPage = pageNo;
        params.put("page", String.valueOf(requestPage));

        HttpManager.request(ApiUrls.MANAGER_NEWS_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                onNewsResult((ManagerDetailMoreNewsBean) data);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onError(e == null ? null : e.getMessage());
                }
                // Page 1 is never rolled back. A later page lowers the counter to requestPage - 1
                // only while it still equals requestPage; page 4 failing with pageNo 4 leaves 3.
                if (requestPage > 1 && pageNo == requestPage) {
                    pageNo = requestPage - 1;
                }
            }

            public void onNewsResult(ManagerDetailMoreNewsBean data) {
                if (view == null) return;
                if (data == null || data.getData() == null) {
                    view.onError(null);
                    return;
                }

                // The page number captured when the request was sent decides the target, so
                // page 1 goes to onNewsLoaded and later pages to onMoreNewsLoaded.
                if (requestPage == 1) {
                    view.onNewsLoaded(data);
                } else {
                    view.onMoreNewsLoaded(data);
                }
            }
        });
    }

    /**
     * The value already counts a page whose response has not arrived yet.
     */
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
