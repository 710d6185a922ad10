/*
 * Pages through the personal list of who viewed or who followed the user, 20 rows at a time, and
 * sends the first page and later pages to separate PersonalLookFollowView methods. The page field
 * is a cursor shared by refresh, loadMore and the callbacks. Each request keeps its own page
 * number, which routes its result and decides whether a failure may move the cursor back. An empty
 * response is handled exactly like a failure with no exception.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectCLookOrFollowMeListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 个人版 ------ 看过我/关注我
 */
public class PersonalLookFollowPresenter extends TaggedDestroyable {

    private PersonalLookFollowView view;
    private int listType;  //1 为看过我，否则为关注我
    private int page = 1; //默认从第一页开始

    public PersonalLookFollowPresenter(PersonalLookFollowView view, int listType) {
        this.view = view;
        this.listType = listType;
    }

    /**
     * Runs even after onDestroy; the callbacks then skip the UI, though a failure can still roll
     * the counter back.
     */
    public void refresh() {
        page = 1;  //刷新从第一页开始
        loadPage();
    }

    public void loadMore() {
        // The counter moves before the request and moves back if it fails.
        page++;
        loadPage();
    }

    public int getPage() {
        return page;
    }

    private void loadPage() {
        Map<String, String> params = new LinkedHashMap<>();
        // listType 1 selects the viewed list; any other value, including 0, selects the followed
        // list.
        String data = listType == 1 ? "personal_be_view_list" : "personal_be_follow_list";
        params.put("interface_type", data);
        params.put("page", String.valueOf(page));
        params.put("rows", "20");
        final int requestedPage = page;
        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((DirectCLookOrFollowMeListBean) o);
            }

            public void handleSuccess(DirectCLookOrFollowMeListBean directCLookOrFollowMeListBean) {
                if (view == null) {
                    return;
                }
                if (directCLookOrFollowMeListBean==null || directCLookOrFollowMeListBean.getData()==null) {
                    // Routing this through onFailure means an empty later page also rolls the
                    // counter back. For example, a blank page 4 returns page to 3, so the next
                    // loadMore asks for 4 again.
                    onFailure(null);
                    return;
                }
                // The page this request was sent for decides between first and next page.
                if (requestedPage == 1) {
                    view.showFirstPage(directCLookOrFollowMeListBean);
                } else {
                    view.showNextPage(directCLookOrFollowMeListBean);
                }
            }

            @Override
            public void onFailure(Exception he) {
                if (view != null) {
                    view.showError(he);
                }
                // Only the latest later-page request can move the cursor, and a failed page 1
                // leaves it at 1, so page never falls below 1.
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
