/*
 * Pages through the user's combination list from the combination endpoint and hands each page to
 * an OptionAnalysisListView. refresh resets the shared page counter to 1, and loadNextPage
 * advances it, before requestList sends it. The callback replaces the list for page 1 and appends
 * any later page, and it rolls the counter back when a later page fails. detachView nulls the
 * view, after which no request is sent and late replies reach no view.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.OptionAnalysisListBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 组合分析－列表Helper
 */

public class OptionAnalysisListHelper extends BaseHelper {

    /**
     * Page of the most recent request, starting at 1. It is read and changed by refresh,
     * loadNextPage and the callbacks.
     */
    private int page = 1;
    private OptionAnalysisListView view;
    /**
     * Set only from a successful page-1 response, and 0 until then.
     */
    private int fundCount;

    public OptionAnalysisListHelper(OptionAnalysisListView view) {
        this.view = view;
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

    private void requestList() {
        String url = String.format(URLConstant.COMBINATION_URL_FORMAT, "myCombinationList");
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Fixed copy of the page sent. The callback compares it with the live counter, which may
        // have moved before the reply arrives.
        final int requestPage = page;
        NetManager.request(url, map, new IRequestCallback<OptionAnalysisListBean>() {
            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
                // Roll back only a failed later page that is still current. From page 2,
                // loadNextPage sets 3, and a failure sets page back to 2; if refresh set 1 in the
                // meantime, it stays 1.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }

            @Override
            public void onSuccess(OptionAnalysisListBean bean) {
                if (view != null) {
                    // A null body goes through onError(null), so the view gets a null message and
                    // the rollback above still applies.
                    if (bean == null) {
                        onError(null);
                    } else {
                        // The page is the one the request was sent for.
                        if (requestPage == 1) {
                            // 基金数量
                            fundCount = bean.getFund_count();
                            view.showList(bean.getList());
                        } else {
                            view.appendList(bean.getList());
                        }
                    }
                }
            }
        });
    }

    public int getPage() {
        return page;
    }

    /**
     * 获取基金总量
     */
    public int getFundCount() {
        return fundCount;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
