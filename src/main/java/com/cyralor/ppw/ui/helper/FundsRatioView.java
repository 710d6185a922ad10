/*
 * Receives the ratio entries, or an error message that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.LedgerAnalysisFundsRatioBean;

import java.util.List;

public interface FundsRatioView {

    void showFundsRatio(List<LedgerAnalysisFundsRatioBean.ListEntity> list);

    void showError(String msg);
}
