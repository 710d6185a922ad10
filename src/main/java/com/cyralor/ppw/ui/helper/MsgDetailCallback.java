/*
 * Receives one message's detail bean, or an error message when loading fails.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.MsgDetailBean;

/**
 * 消息 -  接口回调
 */

public interface MsgDetailCallback {

    void showMsgDetail(MsgDetailBean msgDetailBean);

    void showError(String message);

}
