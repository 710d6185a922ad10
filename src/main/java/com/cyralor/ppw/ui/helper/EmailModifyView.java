/*
 * Result callbacks for EmailModifyPresenter; the error message may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;

public interface EmailModifyView {
    void onModifySuccess(BaseResponse response);

    void onModifyError(String errMsg);
}
