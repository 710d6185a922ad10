/*
 * Receives the message list bean or a load error message, and a BaseResponse through
 * showOperationResult.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.MsgOneListBean;

/**
 * 消息列表接口回调
 */

public interface MsgOneListCallback {

    void showOneList(MsgOneListBean msgOneListBean);

    void showError(String message);

    void showOperationResult(BaseResponse baseResponse);

}
