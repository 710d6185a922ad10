/*
 * Loads pages of nav_list data for one fund id from FUND_NAV_URL. The first page goes to showPage
 * and later pages to showNextPage. loadPage sets the page counter and loadNextPage steps it, so
 * loadPage should come first. Replies after detachView are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.FundIncomeBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class FundNavHelper extends BaseHelper {

    private FundNavView view;
    /**
     * Last page number requested. loadPage sets it and loadNextPage advances it.
     */
    private int page;

    public FundNavHelper(FundNavView view) {
        this.view = view;
    }

    public void loadPage(final String currentTag, int initPage) {
        // Set even with no view attached, so a later loadNextPage continues from initPage.
        page = initPage;
        if (view != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("action", "nav_list");
            map.put("fund_id", currentTag);
            map.put("page", String.valueOf(initPage));
            NetManager.request(URLConstant.FUND_NAV_URL, map, new IRequestCallback<FundIncomeBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(FundIncomeBean bean) {
                    if (view != null) view.showPage(bean);
                }
            });
        }
    }

    public void loadNextPage(final String currentTag) {
        if (view != null) {
            Map<String, String> map = new HashMap<String, String>();
            // The action is always "nav_list". The caller should pass the same currentTag given to
            // loadPage, because only page is kept between calls.
            map.put("action", "nav_list");
            map.put("fund_id", currentTag);
            // Pre-increment: after loadPage(tag, 1) this sends page 2, then 3. The counter moves
            // before the request, whatever its outcome, and does not move when no view is
            // attached.
            map.put("page", String.valueOf(++page));
            NetManager.request(URLConstant.FUND_NAV_URL, map, new IRequestCallback<FundIncomeBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(FundIncomeBean bean) {
                    if (view != null) view.showNextPage(bean);
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
