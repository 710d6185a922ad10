/*
 * Pages through a fund's question list for a QuestionListView. loadQuestions stores fundId and
 * restarts at page 1, while loadNextPage advances the shared counter and reuses the stored fundId.
 * Both send through requestQuestions. The page captured for each request chooses the first or
 * append callback and decides whether a failure rolls the counter back.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.EquityInvestmentProductFQABean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class QuestionListPresenter extends TaggedDestroyable {
    private QuestionListView view;
    private String fundId;
    private int page;

    public QuestionListPresenter(QuestionListView view) {
        this.view = view;
    }

    public void loadQuestions(String fundId) {
        this.fundId = fundId;
        this.page = 1;

        requestQuestions();
    }


    private void requestQuestions() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("interface_type", "question_list");
        params.put("fund_id", fundId);
        params.put("page", String.valueOf(page));
        final int requestedPage = page;

        HttpManager.request(ApiUrls.EQUITY_PRODUCT, params, new ResponseCallback<EquityInvestmentProductFQABean>() {
            @Override
            public void onSuccess(EquityInvestmentProductFQABean data) {
                if (view != null) {
                    // The page this request was sent for decides first or more.
                    if (requestedPage == 1) {
                        view.onQuestionsLoaded(data);
                    } else {
                        view.onMoreQuestionsLoaded(data);
                    }

                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onLoadError(e == null ? null : e.getMessage());
                }
                // A failed later page steps the counter back only if nothing has moved it since:
                // page 2 failing while page is still 2 returns it to 1, so the next loadNextPage
                // asks for page 2 again.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }
        });
    }

    /**
     * Needs loadQuestions first, because it sends the stored fundId. Without it, fundId is null
     * and ConcurrentHashMap.put throws NullPointerException.
     */
    public void loadNextPage() {
        page++;
        requestQuestions();
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onDestroy() {
        view = null;

    }
}
