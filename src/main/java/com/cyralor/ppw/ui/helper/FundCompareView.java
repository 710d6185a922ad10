/*
 * Receives FundComparePresenter's compare response or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundCompareBean;

public interface FundCompareView {
    void showFundCompare(FundCompareBean bean);

    void showError(String errorMsg);
}
