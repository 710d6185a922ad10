/*
 * Loads a paged news list filtered by report type, with refresh and load more both routed through
 * requestPage. loadReports stores the type and resets the page to 1; loadNextPage advances the
 * page and reuses the last stored type. Each request captures the page it was sent with. That page
 * decides whether its response replaces or extends the list, and whether a failure rolls the
 * counter back.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.NewsReportBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 系列新闻入口数据控制类
 */

public class NewsReportHelper extends BaseHelper {

    public static final int REPORT_TYPE_0 = 0;
    public static final int REPORT_TYPE_1 = 1;
    public static final int REPORT_TYPE_2 = 2;
    public static final int REPORT_TYPE_3 = 3;
    public static final int REPORT_TYPE_4 = 4;
    public static final int REPORT_TYPE_5 = 5;
    private NewsReportView view;
    /**
     * Shared by refresh and load more. requestPage reads it once, when sending.
     */
    private int page = 1;
    /**
     * Sent as report_type. It stays 0 until loadReports sets it, so loadNextPage before any
     * refresh asks for type 0.
     */
    private int reportType;

    public NewsReportHelper(NewsReportView view) {
        this.view = view;
    }

    @Override
    public void detach() {
        view = null;
    }

    /**
     * 获取系列新闻列表，refresh.
     *
     * @param type 新闻类型
     */
    public void loadReports(int type) {
        if (view == null) return;
        this.reportType = type;
        page = 1;
        requestPage();
    }

    /**
     * 获取系列新闻列表，load more.
     */
    public void loadNextPage() {
        if (view == null) return;
        // Advanced before requesting. An error rolls it back.
        page += 1;
        requestPage();
    }

    /**
     * 系列新闻列表，请求页面数据.
     */
    private void requestPage() {
        final String url = URLConstant.NEWS_REPORT_LIST;
        final Map<String, String> params = new HashMap<>();
        final int requestedPage = page;
        params.put("page", String.valueOf(requestedPage));
        params.put("report_type", String.valueOf(reportType));
        NetManager.request(url, params, new IRequestCallback<NewsReportBean>() {
            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
                // A failed first page never moves the counter below 1. A failed later page steps
                // back only if no other call changed the counter: page 3 failing while the counter
                // is still 3 returns it to 2.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            @Override
            public void onSuccess(NewsReportBean result) {
                if (view != null) {
                    // Whether a response replaces or extends the list depends on the page value
                    // it was sent with.
                    if (requestedPage == 1) {
                        view.showReports(result);
                    } else {
                        view.appendReports(result);
                    }
                }
            }
        });
    }

    /**
     * Returns the counter as it stands, which includes a load-more page that is still in flight.
     */
    public int getPage() {
        return page;
    }

}
