/*
 * Receives QuestionListPresenter results: page 1 goes to onQuestionsLoaded, later pages to
 * onMoreQuestionsLoaded, and failures arrive as a message that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.EquityInvestmentProductFQABean;

public interface QuestionListView {
    void onQuestionsLoaded(EquityInvestmentProductFQABean data);
    void onMoreQuestionsLoaded(EquityInvestmentProductFQABean data);

    void onLoadError(String errMsg);
}
