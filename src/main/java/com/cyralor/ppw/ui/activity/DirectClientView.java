/*
 * Callbacks a direct-client screen implements so its presenter can show VIP-apply results,
 * uploaded images, loading state, and separate apply and upload errors.
 */
package com.cyralor.ppw.ui.activity;

import com.cyralor.ppw.bean.DirectClientVipApplyBean;
import com.cyralor.ppw.bean.DirectUploadImgBean;

public interface DirectClientView {
    void showVipApply(DirectClientVipApplyBean bean);

    void showLoading();

    void hideLoading();

    void showUploadedImage(DirectUploadImgBean bean, int imgCount);

    void showApplyError(Exception exception);

    void showUploadError(Exception exception);

}
