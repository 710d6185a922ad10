/*
 * Callbacks BlueVipPresenter uses for the VIP info, upload results with their picture type,
 * loading, application success and load or upload errors.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectCFinancialCertificationBean;
import com.cyralor.ppw.bean.DirectUploadImgBean;

/**
 * 蓝V vip
 */
public interface BlueVipView {

    void showBlueVipInfo(DirectCFinancialCertificationBean directBVipBean);

    void showUploadResult(DirectUploadImgBean directUploadImgBean, int type);

    void showLoadError(Exception he);

    void showUploadError(Exception he);

    void showLoading();

    void showApplySuccess();
}
