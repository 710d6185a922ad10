/*
 * Loads roadshow topics for a subject from ROADSHOW_API in pages and delivers them to a
 * SubjectTopicView. loadSubjectList fetches the initial subject data and resets paging to 1.
 * loadSubject restarts the topic list at page 1, and loadMore steps page forward. A failed later
 * page rolls the shared counter back. Parameters go into a ConcurrentHashMap, which rejects null
 * values, so a null subject id throws a NullPointerException.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadshowTopicListBean;
import com.cyralor.ppw.bean.RoadshowTopicListInitBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class SubjectTopicPresenter extends TaggedDestroyable {
    private SubjectTopicView view;
    private String subjectId = "";
    /**
     * Starts at 0, so a loadMore before any load sends page 1, and its result replaces rather than
     * appends.
     */
    private int page;

    public SubjectTopicPresenter(SubjectTopicView theView) {
        view = theView;
    }

    public void loadSubject(String subId) {
        subjectId = subId;
        page = 1;
        requestTopics();
    }

    /**
     * Overwrites the stored subject id. Passing a different id therefore continues that subject
     * from the current page number.
     */
    public void loadMore(String subId) {
        subjectId = subId;
        page++;
        requestTopics();
    }

    private void requestTopics() {
        ConcurrentHashMap<String, String> param = new ConcurrentHashMap<>();
        param.put("subject_id", subjectId);
        param.put("page", String.valueOf(page));
        param.put("interface_type", "subject_roadshow");
        param.put("take_list", "20");
        // Captured so the callbacks compare against the page this request asked for, not the live
        // counter.
        final int requestedPage = page;
        HttpManager.request(ApiUrls.ROADSHOW_API, param, new ResponseCallback<RoadshowTopicListBean>() {
            @Override
            public void onSuccess(RoadshowTopicListBean response) {
                handleTopics(response);
            }

            @Override
            public void onFailure(Exception reason) {
                if (view != null) {
                    view.showError(reason == null ? null : reason.getMessage());
                }
                // Undoes only a later page that is still current. Page 3 failing sets page to 2,
                // while a loadSubject made in between leaves page at 1.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleTopics(RoadshowTopicListBean bean) {
                if (view != null) {
                    // The page this request was sent for decides whether this result replaces or
                    // appends.
                    if (requestedPage == 1) {
                        view.showTopics(bean);
                    } else {
                        view.appendTopics(bean);
                    }
                }
            }
        });
    }

    /**
     * Sends the same id as both column_list and subject_id. The result goes to showTopicInit or
     * showInitError. Its roadshow list is the first page of topics, so page is set to 1.
     */
    public void loadSubjectList(String subId) {
        // Reset before the request is sent, so a loadMore made while this request is in flight
        // already asks for page 2.
        page = 1;
        ConcurrentHashMap<String, String> param = new ConcurrentHashMap<>();
        param.put("column_list", String.valueOf(subId));
        param.put("interface_type", "subject_list");
        param.put("subject_id", subId);
        param.put("take_list", "20");
        HttpManager.request(ApiUrls.ROADSHOW_API, param, new ResponseCallback<RoadshowTopicListInitBean>() {
            @Override
            public void onSuccess(RoadshowTopicListInitBean response) {
                handleTopicInit(response);
            }

            @Override
            public void onFailure(Exception reason) {
                if (view != null) {
                    view.showInitError(reason == null ? null : reason.getMessage());
                }
            }

            public void handleTopicInit(RoadshowTopicListInitBean bean) {
                if (view != null) {
                    view.showTopicInit(bean);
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
