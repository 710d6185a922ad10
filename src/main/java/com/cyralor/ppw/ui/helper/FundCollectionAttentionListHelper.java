/*
 * Loads a paged list from FUND_COLLECTION_ATTENTION_URL and passes it to the attached view: the
 * first page goes to showPage and later pages to showNextPage. loadPage sets the page counter and
 * loadNextPage steps it, so loadPage should be called first. A fresh helper has page 0, so a first
 * call to loadNextPage asks for page 1. Replies that arrive after detachView are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.FundCollectionAttionBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class FundCollectionAttentionListHelper extends BaseHelper {

    private FundCollectionAttentionListView view;
    /**
     * Last page number requested. loadPage sets it and loadNextPage advances it.
     */
    private int page;

    public FundCollectionAttentionListHelper(FundCollectionAttentionListView view) {
        this.view = view;
    }

    public void loadPage(int initPage) {
        // Set even with no view attached, so a later loadNextPage continues from initPage.
        page = initPage;
        if (view != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("page", String.valueOf(initPage));
            NetManager.request(URLConstant.FUND_COLLECTION_ATTENTION_URL, map, new IRequestCallback<FundCollectionAttionBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(FundCollectionAttionBean bean) {
                    if (view != null) view.showPage(bean);
                }
            });
        }
    }

    public void loadNextPage() {
        if (view != null) {
            Map<String, String> map = new HashMap<String, String>();
            // Pre-increment: after loadPage(1) this sends page 2, then 3. The counter moves before
            // the request, whatever its outcome. It does not move when no view is attached.
            map.put("page", String.valueOf(++page));
            NetManager.request(URLConstant.FUND_COLLECTION_ATTENTION_URL, map, new IRequestCallback<FundCollectionAttionBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) view.showError(e == null ? null : e.getMessage());
                }

                @Override
                public void onSuccess(FundCollectionAttionBean bean) {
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
