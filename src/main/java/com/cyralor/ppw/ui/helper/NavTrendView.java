/*
 * Receives NavTrendPresenter's trend chart bean or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundCompareProfitChartBean;

public interface NavTrendView {
    void showNavTrend(FundCompareProfitChartBean bean);

    void showError(String errorMsg);
}
