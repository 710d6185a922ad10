/*
 * Receives the fund notice bean, or an error message that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundNoticeBean;

public interface FundNoticeView {

    void showNotice(FundNoticeBean noticeBean);

    void showError(String msg);
}
