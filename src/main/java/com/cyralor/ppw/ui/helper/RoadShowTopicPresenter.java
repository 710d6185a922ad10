/*
 * Loads a topic's detail list page by page from the topic endpoint and passes it to a
 * RoadShowTopicView. One page counter is reset by loadTopicFirstPage and advanced by
 * loadTopicNextPage. Each request keeps its own page number, both to choose between replacing and
 * appending and to undo a failed step. Responses arriving after onDestroy are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadShowTopicDetailListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class RoadShowTopicPresenter extends TaggedDestroyable {

    private RoadShowTopicView view;
    private String topicId;
    /**
     * The counter is 0 until the first load, so a next-page call before that requests page 1 and
     * shows it as a first page.
     */
    private int page;

    public RoadShowTopicPresenter(RoadShowTopicView view) {
        this.topicId = "";
        this.view = view;
    }

    public void loadTopicFirstPage(String topicId) {
        this.topicId = topicId;
        page = 1;
        requestTopicDetails();
    }

    public void loadTopicNextPage(String topicId) {
        this.topicId = topicId;
        ++page;
        requestTopicDetails();
    }

    private void requestTopicDetails() {
        // ConcurrentHashMap rejects null values, so topicId must not be null.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        final int requestedPage = page;
        params.put("topicId", topicId);
        params.put("page", String.valueOf(page));
        params.put("interface_type", "income_list");
        HttpManager.post(ApiUrls.ROADSHOW_TOPIC_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleTopicDetails((RoadShowTopicDetailListBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showTopicError(e == null ? null : e.getMessage());
                }
                // Roll back only for pages above 1, and only if no other call has moved the
                // counter. A failed page 1 leaves the counter at 1.
                if (requestedPage > 1 && page == requestedPage) {
                    page = requestedPage - 1;
                }
            }

            public void handleTopicDetails(RoadShowTopicDetailListBean roadShowTopicDetailListBean) {
                if (view != null) {
                    // Uses the page this request was made for. Page 1 replaces the list; later pages
                    // are appended.
                    if (requestedPage == 1) {
                        view.showTopicFirstPage(roadShowTopicDetailListBean);
                    } else {
                        view.showTopicMore(roadShowTopicDetailListBean);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    public int getPage() {
        return page;
    }
}
