/*
 * Receives an account-name change outcome: server response, or failure message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;

public interface AccountNameCallback {
    void onModifySuccess(BaseResponse response);
    void onModifyFailed(String failed);
}
