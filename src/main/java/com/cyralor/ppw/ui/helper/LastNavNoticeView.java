/*
 * showFirstPage gets page 1 replies and showNextPage every later page; errors may carry null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.LastNavNoticeBean;

public interface LastNavNoticeView {

    void showFirstPage(LastNavNoticeBean noticeBean);

    void showNextPage(LastNavNoticeBean noticeBean);

    void showError(String msg);
}
