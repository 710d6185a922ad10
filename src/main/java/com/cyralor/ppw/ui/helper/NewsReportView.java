/*
 * Callbacks for the report list: page one replaces the list, later pages append, plus errors.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.NewsReportBean;

/**
 * 系列新闻数据请求回调接口
 */

public interface NewsReportView {

    void showReports(NewsReportBean bean);

    void appendReports(NewsReportBean bean);

    void showError(String message);

}
