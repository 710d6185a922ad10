/*
 * Loads funds ratio data for one combination id, page by page, into a
 * LedgerAnalysisFundsRatioView. loadForCombination stores the id and restarts at page 1, while
 * loadNextPage raises page and reuses the stored id. loadNextPage should therefore follow
 * loadForCombination; otherwise combination_id is put as null. Both send through loadPage, which
 * captures the page number for its callbacks.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.LedgerAnalysisFundsRatioBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class LedgerAnalysisFundsRatioHelper extends BaseHelper {

    private LedgerAnalysisFundsRatioView view;
    /**
     * Set by loadForCombination and reused for every later page.
     */
    private String combinationId;
    private int page = 1;

    public LedgerAnalysisFundsRatioHelper(LedgerAnalysisFundsRatioView view) {
        this.view = view;
    }

    public void loadForCombination(String combinationId) {
        if (view == null) {
            return;
        }
        this.combinationId = combinationId;
        page = 1;
        loadPage();
    }

    public void loadNextPage() {
        if (view == null) {
            return;
        }
        page++;
        loadPage();

    }

    private void loadPage() {
        String url = URLConstant.LEDGER_ANALYSIS_FUNDS_RATIO;
        Map<String, String> params = new HashMap<>();
        params.put("combination_id", combinationId);
        params.put("page", String.valueOf(page));
        // Captured for the callbacks so that each reply is matched to the page it asked for.
        final int requestedPage = page;
        NetManager.request(url, params, new IRequestCallback<LedgerAnalysisFundsRatioBean>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
                // Rolls back a failed next page only if page has not moved since. For example,
                // page 2 failing while page is still 2 returns it to 1, and page 1 is never
                // lowered.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            @Override
            public void onSuccess(LedgerAnalysisFundsRatioBean data) {
                if (view != null) {
                    // The page is taken when the request is sent. Page 1 shows the data and any later
                    // page appends it.
                    if (requestedPage == 1) {
                        view.showRatio(data);
                    } else {
                        view.appendRatio(data);
                    }
                }
            }
        });
    }


    public int getPage() {
        return page;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
