/*
 * Receives the report list's first page, each later page, or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.NewsReportBean;

/**
 * 报告列表相关回调
 */

public interface NewsReportCallback {

    void showFirstPage(NewsReportBean reportBean);

    void showError(String errorMsg);

    void showNextPage(NewsReportBean reportBean);

}
