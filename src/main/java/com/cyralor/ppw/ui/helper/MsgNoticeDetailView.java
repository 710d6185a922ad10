/*
 * Callbacks for the notice detail screen: the loaded detail, or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.MsgDetailBean;

/**
 * Description：消息通知详情界面接口
 */

public interface MsgNoticeDetailView {
    void showNoticeDetail(MsgDetailBean bean);

    void showError(String message);
}
