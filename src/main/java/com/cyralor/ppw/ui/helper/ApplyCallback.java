/*
 * Callback contract reporting either a server response or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;

public interface ApplyCallback {
    void onSuccess(BaseResponse response);
    void onFailure(String error);
}
