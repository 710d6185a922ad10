/*
 * Drives a yellow VIP application screen through three calls to the direct endpoint: loading the
 * application info, uploading each image, and submitting the application with subscriptions and
 * two lists of image values. uploadPicture reports each uploaded image back together with the
 * caller's position. applyYellowVip sends the two image lists as groups typed 1 and 2. Results and
 * errors go to the view, except submission failures, which are shown through UserUtils.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DirectClientVipApplyBean;
import com.cyralor.ppw.bean.DirectUploadImgBean;
import com.cyralor.ppw.bean.net.UploadYellowVipImgBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.ui.activity.DirectClientView;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YellowVipPresenter extends TaggedDestroyable {
    private DirectClientView view;

    public YellowVipPresenter(DirectClientView callback) {
        this.view = callback;
    }

    /**
     * 加载申请数据
     */
    public void loadYellowVipInfo() {
        // Without a view, no request is sent at all.
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            params.put("interface_type", "yellow_vip_info");

            HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleResponse((DirectClientVipApplyBean) o);
                }

                @Override
                public void onFailure(Exception error) {
                    if (view != null) {
                        view.showApplyError(error);
                    }
                }

                public void handleResponse(DirectClientVipApplyBean response) {
                    if (view == null) {
                        return;
                    }
                    // A response with no data is shown as an error with a null exception.
                    if(response != null && response.getData() != null) {
                        view.showVipApply(response);
                    } else {
                        view.showApplyError(null);
                    }
                }
            });
        }
    }

    /**
     * 提交申请
     * @param subscribeList 订阅列表
     */
    public void applyYellowVip(List<Integer> subscribeList, List<String> name1, List<String> name2) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("interface_type", "apply_yellow_vip");
        // Subscriptions are sent as a JSON array of integers.
        params.put("subscribe_list", JsonManager.toJson(subscribeList));

        List<UploadYellowVipImgBean> beans = new ArrayList<>();

        // Image group type "1" carries name1 and type "2" carries name2; both groups are included
        // whatever the lists contain.
        UploadYellowVipImgBean bean1 = new UploadYellowVipImgBean();
        bean1.setType("1");
        bean1.setImage(name1);
        UploadYellowVipImgBean bean2 = new UploadYellowVipImgBean();
        bean2.setType("2");
        bean2.setImage(name2);

        beans.add(bean1);
        beans.add(bean2);

        params.put("picture_list", JsonManager.toJson(beans));

        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((BaseResponse) o);
            }

            @Override
            public void onFailure(Exception error) {
                // Submission failures are shown through UserUtils rather than the view, and
                // hideLoading is not called on this path.
                UserUtils.showThrowableMessage(error);
            }

            public void handleResponse(BaseResponse response) {
                // Success only hides the loading indicator; the response body is not inspected.
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }


    /**
     * 上传图片
     */
    public void uploadPicture(String name, final int position) {
        Map<String, String> params = new HashMap<>();
        Map<String, File> files = new HashMap<>();
        File file = new File(name);
        List<String> array = new ArrayList<>();
        // The path appears twice: the file itself goes in the multipart map under file_arr, and a
        // JSON list holding the path string goes in the form fields under the same key.
        array.add(name);

        files.put("file_arr", file);

        params.put("interface_type", "upload_picture");
        params.put("upload_type", "yellow_vip");
        String secretKey = FileUtil.getFileDigest(file);
        // The file digest is prefixed with the upload_type and interface_type values run together
        // before encryption, so changing either field value changes the input to the key.
        secretKey = EncryptUtil.encrypt("yellow_vipupload_picture" + secretKey);
        params.put("secret_key", secretKey);

        params.put("file_arr", JsonManager.toJson(array));

        HttpManager.upload(ApiUrls.DIRECT_URL, params, files, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((DirectUploadImgBean) o);
            }

            @Override
            public void onStart() {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(Exception error) {
                if (view != null) {
                    view.showUploadError(error);
                }
            }

            public void handleResponse(DirectUploadImgBean response) {
                if (view == null) {
                    return;
                }
                if(response != null && response.getData() != null) {
                    // position is passed back unchanged, tying the result to the caller's request.
                    view.showUploadedImage(response, position);
                } else {
                    view.showUploadError(null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
