/*
 * Loads pages of results for one manager id from FUND_MORE_URL. The first page goes to showPage
 * and later pages to showNextPage. loadPage stores the starting page, and loadNextPage asks for
 * the page after the last one that loaded, so loadPage should come first. Replies after detachView
 * do not reach the view, but a successful next page still advances the counter.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.MoreFundBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class FundMoreHelper extends BaseHelper {

    private FundMoreView view;
    /**
     * Last page that loaded, or the page set by loadPage.
     */
    private int page;

    public FundMoreHelper(FundMoreView view) {
        this.view = view;
    }

    public void loadPage(final String urlTag, int initPage) {
        // Set even with no view attached.
        page = initPage;
        if (view != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("manager_id", urlTag);
            map.put("page", String.valueOf(initPage));
            NetManager.request(URLConstant.FUND_MORE_URL, map, new IRequestCallback<MoreFundBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(MoreFundBean bean) {
                    if (view != null) view.showPage(bean);
                }
            });
        }
    }

    public void loadNextPage(final String urlTag) {
        if (view != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("manager_id", urlTag);
            // After loadPage(tag, 1), this requests page 2; page moves on only once it has loaded.
            // Only page is kept between calls, so pass the same urlTag as to loadPage.
            final int nextPage = page + 1;
            map.put("page", String.valueOf(nextPage));
            NetManager.request(URLConstant.FUND_MORE_URL, map, new IRequestCallback<MoreFundBean>() {

                @Override
                public void onFailure(Exception e) {
                    // A failure leaves page unchanged, so calling loadNextPage again retries the
                    // same page number.
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(MoreFundBean bean) {
                    // Assigned before the view check, so a page that arrives after detachView
                    // still counts as loaded. Two calls made before either returns both compute
                    // the same nextPage.
                    page = nextPage;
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
