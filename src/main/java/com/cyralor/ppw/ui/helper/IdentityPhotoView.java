/*
 * Callbacks for IdentityPhotoPresenter: loaded identity data, commit and upload results with their
 * error messages, and upload progress text. Upload callbacks carry the upload type so each result
 * can be matched to its request.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.DualIDCardInfoBean;
import com.cyralor.ppw.bean.DualUpPaperPhotoBean;

public interface IdentityPhotoView {
    void onIdentityLoaded(DualIDCardInfoBean idCardInfo);
    void onCommitSuccess(BaseResponse baseResponse);
    void onUploadSuccess(DualUpPaperPhotoBean imagePath, String type);

    void onLoadError(String errMsg);
    void onCommitError(String errMsg);
    void onUploadError(String errMsg, String type);
    void onUploadProgress(String progress);
}
