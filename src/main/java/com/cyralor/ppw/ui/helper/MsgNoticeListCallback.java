/*
 * Receives the notice list's first page, each later page, load errors, and the server's reply when
 * a notice is marked read.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.MsgNoticeListBean;

/**
 * 消息 - 通知列表接口回调
 */

public interface MsgNoticeListCallback {

    void showFirstPage(MsgNoticeListBean bean);

    void showNextPage(MsgNoticeListBean bean);

    void showError(String message);

    void onNoticeRead(BaseResponse baseResponse);
}
