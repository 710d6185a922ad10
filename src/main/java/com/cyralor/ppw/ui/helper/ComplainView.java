/*
 * Receives the complaint submission result or its failure message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;

public interface ComplainView {
    void onSuccess(BaseResponse response);
    void onFailure(String error);
}
