/*
 * Pages through the enterprise list of who viewed or who followed the account, 20 rows per
 * request. The first page and later pages go to different CompanyLookFollowView methods. The page
 * field is a cursor shared by refresh, loadMore and the callbacks, and refresh resets it to 1.
 * Each request remembers the page number it was sent for. That number decides where the result
 * goes and whether a failure may move the cursor back.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectBLookOrFollowMeListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 企业版 ------ 看过我/关注我
 */
public class CompanyLookFollowPresenter extends TaggedDestroyable {

    private CompanyLookFollowView view;
    private int listType;  //1 为看过我，否则为关注我
    private int page = 1; //默认从第一页开始

    public CompanyLookFollowPresenter(CompanyLookFollowView view, int listType) {
        this.view = view;
        this.listType = listType;
    }

    public void refresh() {
        if (view != null) {
            page = 1;  //刷新从第一页开始
            loadPage();
        }
    }

    /**
     * Like refresh, this does nothing once the view is gone, so the counter is not moved.
     */
    public void loadMore() {
        if (view != null) {
            // The counter moves before the request and is rolled back on failure.
            page++;
            loadPage();
        }
    }

    /**
     * May report a page that is still in flight rather than one already shown, since loadMore
     * advances it before the reply.
     */
    public int getPage() {
        return page;
    }

    private void loadPage() {
        Map<String, String> params = new LinkedHashMap<>();
        // listType 1 selects the viewed list; any other value selects the followed list.
        String data = listType == 1 ? "company_be_view_list" : "company_be_follow_list";
        params.put("interface_type", data);
        final int requestedPage = page;
        params.put("page", String.valueOf(page));
        params.put("rows", "20");
        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((DirectBLookOrFollowMeListBean) o);
            }

            public void handleSuccess(DirectBLookOrFollowMeListBean directBLookOrFollowMeListBean) {
                if (view == null) {
                    return;
                }
                // An empty response is shown as an error but, unlike onFailure, leaves page where
                // it was.
                if (directBLookOrFollowMeListBean==null || directBLookOrFollowMeListBean.getData()==null) {
                    view.showError(null);
                    return;
                }
                // The page captured when the request was sent decides which method receives it.
                if (requestedPage == 1) {
                    view.showFirstPage(directBLookOrFollowMeListBean);
                } else {
                    view.showNextPage(directBLookOrFollowMeListBean);
                }
            }

            @Override
            public void onFailure(Exception he) {
                if (view != null) {
                    view.showError(he);
                }
                // Only rolls back a later page that is still the latest request. If page 3 fails
                // while page is 3, it becomes 2; if refresh has since set it to 1, it stays 1. A
                // failed first page is never decremented, so page cannot fall below 1.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        view = null;
    }
}
