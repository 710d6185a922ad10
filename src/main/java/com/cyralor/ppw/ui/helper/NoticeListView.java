/*
 * Receives the first notice page, later pages, or an exception that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectNoticeListBean;

public interface NoticeListView {
    void onFirstPage(DirectNoticeListBean listBean);
    void onError(Exception error);
    void onNextPage(DirectNoticeListBean response);
}
