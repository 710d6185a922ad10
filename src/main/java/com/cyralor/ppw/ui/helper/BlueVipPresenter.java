/*
 * Drives the blue V VIP screen through a BlueVipView. It loads the current info, uploads single
 * pictures and submits the application, each as one request to ApiUrls.DIRECT_URL chosen by the
 * interface_type parameter. All callbacks share the view field, which onDestroy sets to null. A
 * response that arrives after that is dropped by the null checks instead of reaching the view. The
 * application takes the picture values the caller passes in, and the presenter does not check them
 * against earlier uploads.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectCFinancialCertificationBean;
import com.cyralor.ppw.bean.DirectUploadImgBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 蓝V vip
 */
public class BlueVipPresenter extends TaggedDestroyable {

    /**
     * Target for all results. It is null after onDestroy, and the success and failure callbacks
     * that touch the UI test it first.
     */
    private BlueVipView view;

    public BlueVipPresenter(BlueVipView view) {
        this.view = view;
    }

    /**
     * Sends nothing when the view is already gone. Otherwise the response must carry both a bean
     * and its data before showBlueVipInfo is called. A missing one is reported as
     * showLoadError(null), the same method that network failures use with their exception.
     */
    public void loadBlueVipInfo() {
        if (view != null) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("interface_type", "blue_vip_info");
            HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    // A null result passes this cast and is then treated as a load error in
                    // handleSuccess.
                    handleSuccess((DirectCFinancialCertificationBean) o);
                }

                public void handleSuccess(DirectCFinancialCertificationBean bean) {
                    if (view == null) {
                        return;
                    }
                    if (bean==null || bean.getData()==null) {
                        view.showLoadError(null);
                        return;
                    }
                    view.showBlueVipInfo(bean);
                }

                @Override
                public void onFailure(Exception he) {
                    if (view != null) {
                        view.showLoadError(he);
                    }
                }
            });
        }
    }

    /**
     * Uploads one local file and hands type back unchanged with the result; type itself is not
     * sent to the server. The file is attached under file_arr, and its path is also sent as a
     * one-element JSON list under the same name in the plain parameters.
     */
    public void uploadPicture(String picturePath, final int type) {
        Map<String, String> params = new HashMap<>();
        Map<String, File> fileParams = new HashMap<>();
        File file = new File(picturePath);
        // 将要上传的文件添加到列表中
        List<String> fileArr = new ArrayList<>();
        fileArr.add(picturePath);
        fileParams.put("file_arr", file);
        params.put("interface_type", "upload_picture");
        params.put("upload_type", "blue_vip");
        // The secret_key is EncryptUtil.encrypt applied to a fixed prefix joined with FileUtil's
        // signature of this file, so it depends on the file being uploaded.
        params.put("secret_key", EncryptUtil.encrypt("blue_vipupload_picture" + FileUtil.getFileSignature(file)));
        params.put("file_arr", JsonManager.toJson(fileArr));
        HttpManager.upload(ApiUrls.DIRECT_URL, params, fileParams, new ResponseCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                handleSuccess((DirectUploadImgBean) o);
            }

            public void handleSuccess(DirectUploadImgBean directUploadImgBean) {
                if (view == null) {
                    return;
                }
                // A response without data counts as an upload error with no exception.
                if (directUploadImgBean==null || directUploadImgBean.getData()==null) {
                    view.showUploadError(null);
                    return;
                }
                view.showUploadResult(directUploadImgBean, type);
            }

            @Override
            public void onFailure(Exception he) {
                if (view != null) {
                    view.showUploadError(he);
                }
            }
        });
    }

    /**
     * Sends the values exactly as the caller supplies them. vidLicenseImages becomes one JSON
     * string under voucher_image_list, and the two single pictures go as given. The response body
     * is not inspected; success only triggers showApplySuccess.
     */
    public void applyBlueVip(String companyName, String department, String position,
                             List<String> vidLicenseImages, String businessCardPicture, String holdWorkCardPicPath) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "apply_blue_vip");
        params.put("company_name", companyName);
        params.put("department_name", department);
        params.put("job_name", position);
        params.put("voucher_image_list", JsonManager.toJson(vidLicenseImages));
        params.put("card_image", businessCardPicture);
        params.put("handheld_card_image", holdWorkCardPicPath);
        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleSuccess((BaseResponse) o);
            }

            public void handleSuccess(BaseResponse baseResponse) {
                if (view != null) {
                    view.showApplySuccess();
                }
            }

            @Override
            public void onFailure(Exception he) {
                // Failures go to UserUtils.handleError instead of the view, so this path does not
                // depend on whether onDestroy has run.
                UserUtils.handleError(he);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only drops the reference, so requests already in flight still complete, but their
        // callbacks skip the UI.
        view = null;
    }
}
