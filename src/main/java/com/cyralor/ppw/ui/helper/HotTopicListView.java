/*
 * Receives hot topic pages from HotTopicListHelper: a chosen page is shown, next pages are
 * appended, and errors are reported.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.HotTopicListBean;

public interface HotTopicListView {

    void showTopics(HotTopicListBean data);
    void appendTopics(HotTopicListBean data);
    void showError(String msg);
}
