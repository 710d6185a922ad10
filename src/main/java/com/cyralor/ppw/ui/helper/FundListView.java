/*
 * Receives FundListPresenter's non-null fund list bean or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OptionAnalysisCreateFundListBean;

public interface FundListView {
    void showFundList(OptionAnalysisCreateFundListBean bean);

    void showError(String errorMsg);
}
