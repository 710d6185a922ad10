/*
 * Pages through a list of reports filtered by a report type. setReportType stores the type, resets
 * the page to 1 and loads it, while loadNextPage advances the page and loads with the stored type.
 * Both go through requestReports, which sends the current page and type. Each reply is routed by
 * the page it was requested for, so page 1 reaches showFirstPage and any later page reaches
 * showNextPage.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.NewsReportBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 报告列表
 */
public class NewsReportPresenter extends TaggedDestroyable {
    /**
     * These are named numbers only; nothing here checks that setReportType receives one of them.
     */
    public static final int REPORT_TYPE_0 = 0;
    public static final int REPORT_TYPE_1 = 1;
    public static final int REPORT_TYPE_2 = 2;
    public static final int REPORT_TYPE_3 = 3;
    public static final int REPORT_TYPE_4 = 4;
    public static final int REPORT_TYPE_5 = 5;

    private int page = 1;
    /**
     * Defaults to 0 until setReportType is called, so an earlier loadNextPage requests type 0.
     */
    private int reportType;
    private NewsReportCallback callback;

    public NewsReportPresenter(NewsReportCallback callback) {
        this.callback = callback;
    }

    public void setReportType(int reportType) {
        // With no callback attached, neither the type nor the page changes and nothing is
        // requested.
        if (callback != null) {
            this.reportType = reportType;
            page = 1;
            requestReports();
        }
    }

    public void loadNextPage() {
        if (callback != null) {
            page++;
            requestReports();
        }
    }

    private void requestReports() {
        String url = ApiUrls.NEWS_REPORT_URL;
        Map<String, String> params = new HashMap<>();
        // The page is captured now because page can change again before the reply arrives.
        final int requestPage = page;
        params.put("page", String.valueOf(page));
        params.put("report_type", String.valueOf(reportType));
        HttpManager.request(url, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((NewsReportBean) o);
            }

            public void handleResult(NewsReportBean response) {
                if (callback != null) {
                    // The page is the one this request was sent for. Page 1 goes to showFirstPage,
                    // and any later page to showNextPage.
                    if (requestPage == 1) {
                        callback.showFirstPage(response);
                    } else {
                        callback.showNextPage(response);
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.showError(e == null ? null : e.getMessage());
                }
                // Page 1 is never rolled back, so a failed first load leaves page at 1; a later
                // page steps back only if no newer request has moved page since. Example: page 3
                // fails while page is still 3, so page returns to 2.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }
        });
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
