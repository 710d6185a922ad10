/*
 * Uploads identity card photos for a product and loads or commits the identity picture data,
 * reporting all of it to an IdentityPhotoView. uploadFile sends one file with a signing key and
 * streams percentage progress. The cancelled flag is reset at the start of each upload and set
 * through setCancelled; while set, it silences that upload's success, failure and progress
 * callbacks. loadIdentityData and commitIdentityPictures are plain requests to the dual identity
 * endpoint and ignore the flag.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DualIDCardInfoBean;
import com.cyralor.ppw.bean.DualUpPaperPhotoBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IdentityPhotoPresenter extends TaggedDestroyable {
    private IdentityPhotoView view;
    /**
     * Last percentage text sent to the view, such as "42%".
     */
    private String progress;
    // upload results are ignored while set
    private boolean cancelled = false;

    public IdentityPhotoPresenter(IdentityPhotoView view) {
        this.view = view;
    }

    public void uploadFile(String path, String productId, String type) {
        // Clears any earlier cancellation so this upload's callbacks reach the view.
        cancelled = false;
        Map<String, String> params = new HashMap<>();
        Map<String, File> files = new HashMap<>();
        File file = new File(path);
        files.put("file_arr", file);
        params.put("interface_type", "upload_file");
        params.put("interface_id", productId);
        params.put("upload_type", type);
        // The key is EncryptUtil.encrypt applied to the upload type, product id, user token and
        // file hash, concatenated in that order with no separator. Changing the order or any part
        // changes the key.
        params.put("secret_key", EncryptUtil.encrypt(type + productId + UserUtils.getUserToken() + FileUtil.getFileHash(file)));
        HttpManager.upload(ApiUrls.DUAL_IDENTITY, params, files, new ResponseCallback<DualUpPaperPhotoBean>() {

            @Override
            public void onSuccess(DualUpPaperPhotoBean data) {
                if (view != null && !cancelled) {
                    // type is passed back so the view can tell which upload this result belongs
                    // to.
                    view.onUploadSuccess(data, type);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null && !cancelled) {
                    view.onUploadError(e == null ? null : e.getMessage(), type);
                }
            }

            @Override
            public void onProgressUpdate(long currentSize, long totalSize, boolean singleFinished) {
                if (cancelled || view == null) {
                    return;
                }
                // Multiplies before dividing, in long arithmetic, so fractions below one are not
                // lost: 512 of 2048 bytes gives 51200 / 2048 = 25, which is sent as "25%".
                progress = (String.valueOf((int) (currentSize * 100 / totalSize)) + "%").trim();
                view.onUploadProgress(progress);

            }
        });
    }

    public void loadIdentityData(String productId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("interface_type", "get_identity_data");
        // String.valueOf turns a null productId into the text "null" rather than a null value.
        params.put("interface_id", String.valueOf(productId));
        HttpManager.request(ApiUrls.DUAL_IDENTITY, params, new ResponseCallback<DualIDCardInfoBean>() {
            @Override
            public void onSuccess(DualIDCardInfoBean data) {
                if (view != null) {
                    view.onIdentityLoaded(data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // Unlike uploadFile, a failure without an exception is reported with the
                    // hint_failed string resource instead of null.
                    view.onLoadError(e == null ? UiUtil.getString(R.string.hint_failed) : e.getMessage());
                }
            }
        });
    }

    public void commitIdentityPictures(String productId, String front, String back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("interface_type", "commit_identity_picture");
        params.put("interface_id", productId);
        params.put("front_picture", front);
        params.put("back_picture", back);
        HttpManager.request(ApiUrls.DUAL_IDENTITY, params, new ResponseCallback<DualIDCardInfoBean>() {
            @Override
            public void onSuccess(DualIDCardInfoBean data) {
                if (view != null) {
                    view.onCommitSuccess(data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onCommitError(e == null ? UiUtil.getString(R.string.hint_failed) : e.getMessage());
                }
            }
        });
    }

    /**
     * Call with true to silence the current upload; the next uploadFile call sets the flag back to
     * false.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
