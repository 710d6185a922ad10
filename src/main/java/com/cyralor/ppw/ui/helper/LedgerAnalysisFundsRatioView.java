/*
 * Receives ratio data from LedgerAnalysisFundsRatioHelper: page 1 is shown, later pages are
 * appended, or an error message is passed.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.LedgerAnalysisFundsRatioBean;

public interface LedgerAnalysisFundsRatioView {

    void showRatio(LedgerAnalysisFundsRatioBean data);
    void appendRatio(LedgerAnalysisFundsRatioBean data);
    void showError(String msg);
}
