/*
 * Callbacks for the news detail screen: the article, the outcome of an apply request in two forms,
 * and errors.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ApplyReportBean;
import com.cyralor.ppw.bean.NewsDetailBean;

/**
 * 新闻详情数据请求回调接口
 */

public interface NewsDetailView {

    void showNewsDetail(NewsDetailBean bean);

    void showReportResult(ApplyReportBean result);

    void showReportError(ApplyReportBean result);

    void showError(String message);

}
