/*
 * Receives FundDetailPresenter's fund detail bean or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundDetailBean;

public interface FundDetailView {
    void showFundDetail(FundDetailBean bean);

    void showError(String errorMsg);
}
