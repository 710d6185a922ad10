/*
 * Receives VerifyCodePresenter's results: onError covers the code-sending steps and onVerifyError
 * the verification request.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.GetCheckCodeBean;

public interface VerifyCodeView {
    void onVerifySuccess(BaseResponse result);

    void onCheckCodeSent(GetCheckCodeBean result);

    void onError(String errorMsg);

    void onVerifyError(String errorMsg);
}
