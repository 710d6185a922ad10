/*
 * Callbacks from RealNameAuthPresenter for photo uploads, loading authentication details and
 * committing identity.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RealNameAuthPhotoBean;
import com.cyralor.ppw.bean.RealNameAuthResultBean;
import com.cyralor.ppw.bean.UserAuthBean;

public interface RealNameAuthView {

    void onAuthResultLoaded(RealNameAuthResultBean bean);

    void onLoadFailed(String msg);

    /**
     * Receives a percentage text such as "25%".
     */
    void onUploadProgress(String progressText);

    void onPhotoUploaded(RealNameAuthPhotoBean photoBean, String pictureType);

    /**
     * pictureType is the value that was given to uploadAuthPicture.
     */
    void onUploadFailed(String errMsg, String pictureType);

    void onIdentityCommitted(UserAuthBean userAuthBean);

    void onCommitFailed(String errMsg);
}
