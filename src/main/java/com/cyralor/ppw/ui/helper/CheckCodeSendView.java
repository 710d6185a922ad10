/*
 * Callbacks for CheckCodeSendPresenter: send and verify results, with onInitError covering both
 * send steps.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.GetCheckCodeBean;

/**
 * 发送验证码及校验验证码
 */
public interface CheckCodeSendView {

    void onVerifySuccess(BaseResponse baseResponse);

    void onSendSuccess(GetCheckCodeBean checkCodeBean);

    void onInitError(String msg);

    void onVerifyError(String msg);
}
