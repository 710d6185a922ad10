/*
 * Receives an article's detail or a load error, and the outcome of a report request, which the
 * presenter splits into success and failure by the reply's status.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ApplyOrSubscribeBean;
import com.cyralor.ppw.bean.NewsDetailBean;

/**
 * 资讯详情相关操作回调
 */

public interface NewsDetailCallback {

    void showNewsDetail(NewsDetailBean bean);

    void showError(String message);

    void showApplySuccess(ApplyOrSubscribeBean bean);

    void showApplyFailure(ApplyOrSubscribeBean bean);

}
