/*
 * Display callbacks for a combination's details and chart, with separate error callbacks so each
 * part can fail on its own.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OptionAnalysisResultBean;
import com.cyralor.ppw.bean.OptionAnalysisResultChartBean;

public interface CombinationAnalysisView {
    void showInfo(OptionAnalysisResultBean.DataBean data);
    void showChart(OptionAnalysisResultChartBean data);
    void showError(String err);
    void showChartError(String err);
}
