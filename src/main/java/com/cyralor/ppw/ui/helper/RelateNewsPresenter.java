/*
 * Loads related news for a fund in pages and passes them to a RelateNewsView. The first page
 * replaces the shown list and later pages are appended. One page counter is shared:
 * loadRelatedNews resets it to 1, and loadMoreRelatedNews advances it and rolls it back on
 * failure. Both paths report errors through the same showError.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RelateNewsBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class RelateNewsPresenter extends TaggedDestroyable {

    private RelateNewsView view;
    private int page = 1;

    public RelateNewsPresenter(RelateNewsView view) {
        this.view = view;
    }

    public void loadRelatedNews(String fundId) {
        // This resets the counter even while a load-more request is in flight. That request's
        // rollback then finds a different page and leaves it alone.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("fund_id", fundId);
        params.put("page", String.valueOf(page));
        HttpManager.post(ApiUrls.RELATE_NEWS_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleNews((RelateNewsBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            public void handleNews(RelateNewsBean relateNewsBean) {
                if (view != null) {
                    // The response is passed on as received, without a null check.
                    view.showRelatedNews(relateNewsBean);
                }
            }
        });
    }

    public void loadMoreRelatedNews(String fundId) {
        if (null == view) return;
        Map<String, String> params = new HashMap<>();
        params.put("fund_id", fundId);
        // The counter advances before sending. Example: page 1 becomes 2 and page 2 is requested;
        // if that fails and no other call moved the counter, it returns to 1.
        final int requestedPage = ++page;
        params.put("page", String.valueOf(requestedPage));
        HttpManager.post(ApiUrls.RELATE_NEWS_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object responseObj) {
                handleMoreNews((RelateNewsBean) responseObj);
            }

            @Override
            public void onFailure(Exception e) {
                if (page == requestedPage) {
                    page--;
                }
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            public void handleMoreNews(RelateNewsBean relateNewsBean) {
                if (view != null) {
                    view.showMoreRelatedNews(relateNewsBean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
