/*
 * Pages through a fund list from a fixed URL for an OptionFundListView. refresh sets the shared
 * counter to 1, and loadNextPage increments it, before requestList sends it. A reply for page 1
 * replaces the list and any later page is appended. A failed later page rolls the counter back
 * only if no newer request has changed it. detachView stops further requests and keeps late
 * replies from reaching the view.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.OptionFundListBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 组合分析－ 基金列表Helper
 */

public class OptionFundListHelper extends BaseHelper {

    private int page = 1;
    private OptionFundListView view;

    public OptionFundListHelper(OptionFundListView view) {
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
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Fixed copy of the page sent, compared with the live counter when the reply arrives.
        final int requestPage = page;
        NetManager.request(URLConstant.OPTION_FUND_LIST_URL, map, new IRequestCallback<OptionFundListBean>() {
            @Override
            public void onError(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
                // At page 4, a failed request for page 4 sets page to 3. A page-1 failure never
                // decrements, so this rollback never takes the counter below 1.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
            }

            @Override
            public void onSuccess(OptionFundListBean bean) {
                if (view != null) {
                    // A null body is reported as an error with a null message, and for a later
                    // page it also rolls the counter back.
                    if (bean == null) {
                        onError(null);
                    } else if (requestPage == 1) {
                        view.showList(bean.getList());
                    } else {
                        view.appendList(bean.getList());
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
