/*
 * Receives the news list's first page, each later page, or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.NewsListBean;

/**
 * 资讯列表相关回调
 */

public interface NewsListCallback {

    void showFirstPage(NewsListBean bean);

    void showNextPage(NewsListBean bean);

    void showError(String message);

}
