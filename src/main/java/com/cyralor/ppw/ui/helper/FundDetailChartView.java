/*
 * Receives a fund detail chart bean or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundDetailChartBean;

public interface FundDetailChartView {
    void showFundDetailChart(FundDetailChartBean bean);

    void showError(String errorMsg);
}
