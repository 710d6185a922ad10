/*
 * Receives a topic's first page, appended pages or an error message from RoadShowTopicPresenter.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RoadShowTopicDetailListBean;

public interface RoadShowTopicView {
    void showTopicFirstPage(RoadShowTopicDetailListBean roadShowTopicDetailListBean);

    void showTopicMore(RoadShowTopicDetailListBean roadShowTopicDetailListBean);

    void showTopicError(String msg);
}
