/*
 * SubjectTopicPresenter callbacks: initial data or an init error, page-1 topics, appended later
 * pages, or topic errors, whose message may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadshowTopicListBean;
import com.cyralor.ppw.bean.RoadshowTopicListInitBean;

public interface SubjectTopicView {
    void showTopics(RoadshowTopicListBean bean);

    void showTopicInit(RoadshowTopicListInitBean bean);

    void appendTopics(RoadshowTopicListBean bean);

    void showError(String reason);

    void showInitError(String reason);
}
