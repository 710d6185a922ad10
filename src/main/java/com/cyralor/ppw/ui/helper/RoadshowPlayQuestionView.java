/*
 * Screen callbacks for the question list, loading, and a question send result.
 */
package com.cyralor.ppw.ui.helper;

import com.gensee.entity.QAMsg;

import java.util.List;

public interface RoadshowPlayQuestionView {
    void showQuestions(List<QAMsg> questions);
    void showLoading();
    void onQuestionSent(boolean success, QAMsg msg);
}
