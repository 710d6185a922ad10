/*
 * Loads a fund's article list page by page and routes the results to an ArticleListView.
 * loadArticles restarts at page 1 and loadNextArticles advances the shared page counter. Both
 * store fundId and then call requestArticles, which captures the page it sends. That captured page
 * chooses the first-load or append callback and guards the rollback of page after a later page
 * fails.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.EquitymentProductAboutNewsListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class ArticleListPresenter extends TaggedDestroyable {
    private ArticleListView view;
    /**
     * Page number of the most recent request, counting from 1 once loadArticles has run.
     */
    private int page;
    private String fundId;

    public ArticleListPresenter(ArticleListView view) {
        this.view = view;
    }

    public void loadArticles(String fundId) {
        this.fundId = fundId;
        page = 1;

        requestArticles();
    }

    public void loadNextArticles(String fundId) {
        this.fundId = fundId;
        this.page++;

        requestArticles();
    }

    private void requestArticles() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("fund_id", fundId);
        // Copied into a final local because the callback runs later, when page may already have
        // been changed by another load call.
        final int requestedPage = page;
        params.put("page", String.valueOf(page));
        params.put("interface_type", "article_list");
        HttpManager.request(ApiUrls.EQUITY_PRODUCT, params, new ResponseCallback<EquitymentProductAboutNewsListBean>() {
            @Override
            public void onSuccess(EquitymentProductAboutNewsListBean data) {
                if (view != null) {
                    // The page captured when the request was sent decides which view method
                    // runs.
                    if (requestedPage == 1) {
                        view.onArticlesLoaded(data);
                    } else {
                        view.onMoreArticlesLoaded(data);
                    }

                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onLoadError(e == null ? null : e.getMessage());
                }
                // Rolls back only when no newer call has moved page: a failed page 3 with page
                // still 3 drops it to 2, so the next loadNextArticles asks for 3 again. If
                // loadArticles reset page to 1 meanwhile, the reset is kept. A failed page 1 never
                // rolls back.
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
