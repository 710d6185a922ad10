/*
 * Pages through a notice list from the direct endpoint, twenty rows at a time, choosing the
 * personal or company list from the type fixed at construction. loadFirstPage resets to page 1,
 * loadNextPage asks for the page after the current one, and getPage reports where paging stands.
 * Each request keeps the page it was sent for, to pick the view callback and to decide whether a
 * failure rolls the page back.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectNoticeListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class NoticeListPresenter extends TaggedDestroyable{

    private NoticeListView view;
    private int noticeType;
    /**
     * Starts at 1, so calling loadNextPage before loadFirstPage requests page 2.
     */
    private int page = 1;
    public NoticeListPresenter(NoticeListView view, int noticeType) {
        this.view = view;
        this.noticeType = noticeType;
    }

    public void loadFirstPage() {
        page = 1;
        requestList();
    }

    public void loadNextPage() {
        // page is incremented before the request, and a failed load moves it back.
        page += 1;
        requestList();
    }

    private void requestList() {
        Map<String, String> params = new LinkedHashMap<>();
        String type = "personal_be_notice_list";
        // Type 1 selects the company list; every other value keeps the personal list.
        if(noticeType == 1) {
            type = "company_be_notice_list";
        }

        params.put("interface_type", type);
        params.put("page", String.valueOf(page));
        params.put("rows", "20");
        final int requestedPage = page;

        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((DirectNoticeListBean) o);
            }

            @Override
            public void onFailure(Exception error) {
                if(view != null) {
                    view.onError(error);
                }
                // Only later pages roll back, and only when no newer request has changed page; for
                // example, a failed request for page 4 returns page to 3.
                if(requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleResponse(DirectNoticeListBean response) {
                // Missing data counts as an error with a null exception. The page this request
                // was sent for decides between first and next page.
                if(view == null) {
                    return;
                }
                if(response != null && response.getData() != null) {
                    if(requestedPage == 1) {
                        view.onFirstPage(response);
                    } else {
                        view.onNextPage(response);
                    }
                } else {
                    // Routing through onFailure also applies the page rollback to an empty
                    // response.
                    onFailure(null);
                }
            }
        });
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
