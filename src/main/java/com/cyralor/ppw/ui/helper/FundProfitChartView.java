/*
 * Separate error callbacks: showError for the init request and showQueryError for queries;
 * messages may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundProfitChartInitBean;
import com.cyralor.ppw.bean.FundProfitChartQueryBean;

/**
 * 基金详情收益走势表view
 */
public interface FundProfitChartView {

    void showChartInit(FundProfitChartInitBean initBean);

    void showChartQuery(FundProfitChartQueryBean queryBean);

    void showQueryError(String msg);

    void showError(String msg);
}
