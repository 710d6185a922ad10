/*
 * Receives SubmitInfoPresenter's success bean or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DualSubmitSuccessBean;

public interface SubmitInfoView {
    void onSubmitSuccess(DualSubmitSuccessBean dualSubmitSuccessBean);
    void onSubmitError(String errMsg);
}
