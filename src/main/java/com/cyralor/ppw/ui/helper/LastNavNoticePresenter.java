/*
 * Pages through a list from LAST_NAV_NOTICE for a LastNavNoticeView. loadFirstPage and
 * loadNextPage set the shared page counter and both go through requestPage. requestPage takes a
 * snapshot of the page number, so the reply goes to the right view method and a failed later page
 * can be rolled back. hasMore reads the same counter.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.LastNavNoticeBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 获取净值披露中心列表
 */
public class LastNavNoticePresenter extends TaggedDestroyable {

    private LastNavNoticeView view;
    private int page;

    public LastNavNoticePresenter(LastNavNoticeView view) {
        this.view = view;
    }

    public void loadFirstPage(String userId) {
        // page is set before requestPage reads it, so it is 1 even when no view is attached and
        // nothing is sent.
        page = 1;
        requestPage(userId);
    }

    public void loadNextPage(String userId) {
        // Not incremented when no view is attached, since no request is sent.
        if (view == null) {
            return;
        }
        page++;
        requestPage(userId);
    }

    private void requestPage(String userId) {
        final int requestedPage = page;
        if (view != null) {
            String url = ApiUrls.LAST_NAV_NOTICE;
            Map<String, String> map = new HashMap<>();
            map.put("page",String.valueOf(page));
            // userId is added only when TextUtil.isEmptyOrNull returns false; otherwise the
            // request carries just the page.
            if (!TextUtil.isEmptyOrNull(userId)) {
                map.put("userId", userId);
            }
            HttpManager.request(url, map, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleBean((LastNavNoticeBean) o);
                }

                @Override
                public void onFailure(Exception e) {
                    // A failed later page is rolled back, for example 3 back to 2, only if page is
                    // still 3. A failed first page stays at 1, and a reset by loadFirstPage in the
                    // meantime is kept.
                    if (requestedPage > 1 && page == requestedPage) {
                        page--;
                    }
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                public void handleBean(LastNavNoticeBean noticeBean) {
                    if (view != null) {
                        // The page captured when the request was sent decides which view
                        // method receives the reply.
                        if (requestedPage == 1) {
                            view.showFirstPage(noticeBean);
                        } else {
                            view.showNextPage(noticeBean);
                        }
                    }
                }
            });
        }
    }

    /**
     * True for any page other than 1, so it is also true at 0 before the first load.
     */
    public boolean hasMore() {
        return page != 1;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
