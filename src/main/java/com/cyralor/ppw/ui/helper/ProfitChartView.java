/*
 * Receives the raw chart response, or a failure message to display.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CurrencyFundProfitChartBean;

public interface ProfitChartView {

    void showProfitChart(CurrencyFundProfitChartBean bean);

    void showProfitChartError(String msg);
}
