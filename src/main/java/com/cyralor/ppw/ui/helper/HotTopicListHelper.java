/*
 * Requests a hot topic list page by page for a HotTopicListView. loadPage fetches a given page and
 * shows it, while loadNextPage fetches the page after the last one asked for and appends it. Both
 * share the page field, and loadPage sets it even when no view is attached. A failed next-page
 * request rolls page back only when no other call has changed it in the meantime.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.HotTopicListBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class HotTopicListHelper extends BaseHelper {

    private HotTopicListView view;
    /**
     * Last page requested. It stays 0 until loadPage is called, so calling loadNextPage first asks
     * for page 1.
     */
    private int page;

    public HotTopicListHelper(HotTopicListView view) {
        this.view = view;
    }

    public void loadPage(int page) {
        this.page = page;
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("page", String.valueOf(page));
            NetManager.request(URLConstant.HOT_TOPIC_LIST, params, new IRequestCallback<HotTopicListBean>() {
                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(HotTopicListBean data) {
                    if (view != null) {
                        view.showTopics(data);
                    }
                }
            });
        }
    }

    public void loadNextPage() {
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            // Raised before sending and rolled back if the request fails.
            final int requestedPage = ++page;
            params.put("page", String.valueOf(page));
            NetManager.request(URLConstant.HOT_TOPIC_LIST, params, new IRequestCallback<HotTopicListBean>() {
                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                    // Any later loadPage or loadNextPage call changes page, and the rollback is
                    // then skipped. For example, with pages 3 and 4 both pending, page 3 failing
                    // while page is 4 leaves page at 4.
                    if (page == requestedPage) {
                        page = requestedPage - 1;
                    }
                }

                @Override
                public void onSuccess(HotTopicListBean data) {
                    if (view != null) {
                        view.appendTopics(data);
                    }
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
