/*
 * Callbacks for a news list: the first page, further appended pages, and errors.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.NewsListBean;

/**
 * 系列新闻数据请求回调接口
 */

public interface NewsListView {

    void showNewsList(NewsListBean bean);

    void appendNewsList(NewsListBean bean);

    void showError(String message);

}
