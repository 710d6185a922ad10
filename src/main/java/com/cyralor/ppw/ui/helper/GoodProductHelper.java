/*
 * Loads a paged product list for a GoodProductView through NetManager. refresh starts again at
 * page 1 and loadNextPage asks for the following page, and both send through loadPage. Each
 * request captures its own page number, so a page 1 reply replaces the shown list and any later
 * page is appended. All callbacks share the view reference, and once detachView clears it, replies
 * are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.GoodProductBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class GoodProductHelper extends BaseHelper {

    private GoodProductView view;
    /**
     * Holds the page last requested, starting at 1. refresh resets it and loadNextPage raises it
     * before sending; a failed request lowers it again.
     */
    private int page = 1;

    public GoodProductHelper(GoodProductView view){
        this.view = view;
    }

    public void refresh(){
        if(view == null){
            return;
        }
        page = 1;
        loadPage();
    }

    public void loadNextPage(){
        if(view == null){
            return;
        }
        page++;
        loadPage();
    }

    private void loadPage(){
        Map<String, String> params = new HashMap<>();
        // Captured so the callbacks act on the page this request asked for, even if refresh or
        // loadNextPage changes page while it is pending.
        final int requestPage = page;
        params.put("page", String.valueOf(requestPage));
        NetManager.request(URLConstant.GOOD_PRODUCT, params, new IRequestCallback<GoodProductBean>() {

            @Override
            public void onFailure(Exception e) {
                if(view != null){
                    view.showError(e == null ? null : e.getMessage());
                }
                // Undoes the raise only if no newer call has moved page since, and never lowers
                // page 1. For example, a failed page 3 with page still at 3 drops it to 2.
                if(requestPage > 1 && page == requestPage){
                    page--;
                }
            }

            @Override
            public void onSuccess(GoodProductBean data) {
                if(view != null){
                    // page is the one captured when the request was sent.
                    if(requestPage == 1){
                        view.showProducts(data.getList());
                    }else{
                        view.appendProducts(data.getList());
                    }
                }
            }
        });
    }

    public int getPage(){
        return page;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
