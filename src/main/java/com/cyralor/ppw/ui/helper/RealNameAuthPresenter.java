/*
 * Runs the network calls for real-name authentication: uploading an identity photo with progress,
 * loading the current authentication details, and committing either a name and code or two picture
 * URLs. Each result goes to a RealNameAuthView unless onDestroy has cleared it. Uploads also check
 * a cancelled flag that suppresses their progress, success and failure callbacks; the other two
 * calls ignore this flag.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RealNameAuthPhotoBean;
import com.cyralor.ppw.bean.RealNameAuthResultBean;
import com.cyralor.ppw.bean.UserAuthBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.util.EncryptUtil;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RealNameAuthPresenter extends TaggedDestroyable {

    private RealNameAuthView view;
    private String progressText;
    /**
     * The flag is shared by all uploads rather than kept per request. Each uploadAuthPicture call
     * resets it to false, which also re-enables the callbacks of any earlier upload still running.
     */
    private boolean cancelled = false;

    public RealNameAuthPresenter(RealNameAuthView view) {
        this.view = view;
    }

    /**
     * pictureType is not sent to the server. It is only passed back to the view with the result,
     * so the view knows which photo the result belongs to.
     */
    public void uploadAuthPicture(String filePath, final String pictureType) {
        cancelled = false;
        Map paramsStringString = new HashMap<>();
        Map<String, File> paramsStringFile = new HashMap<>();
        File photoFile = new File(filePath);
        paramsStringFile.put("file_arr", photoFile);
        paramsStringString.put("interface_type", "upload_file");
        paramsStringString.put("upload_type", "auth_picture");
        // The secret key is built from the upload-type literal, the account id and the file's MD5,
        // then passed through EncryptUtil.encrypt. It therefore changes with both the file and the
        // account.
        paramsStringString.put("secret_key", EncryptUtil.encrypt("auth_picture" + UserUtils.getAccountId() + FileUtil.getFileMd5(photoFile)));
        HttpManager.upload(ApiUrls.AUTH_URL, paramsStringString, paramsStringFile, new ResponseCallback() {

            @Override
            public void onSuccess(Object responseObj) {
                handlePhotoResult((RealNameAuthPhotoBean) responseObj);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null && !cancelled) {
                    view.onUploadFailed(e == null ? null : e.getMessage(), pictureType);
                }
            }

            public void handlePhotoResult(RealNameAuthPhotoBean result) {
                if (view != null && !cancelled) {
                    view.onPhotoUploaded(result, pictureType);
                }
            }

            @Override
            public void onProgressUpdate(long current, long count, boolean done) {
                if (cancelled || view == null) return;
                // This is an integer percentage of the bytes sent. Example: 512 of 2048 gives 25,
                // shown as "25%".
                progressText = String.valueOf(current * 100 / count) + "%";
                progressText = progressText.trim();
                view.onUploadProgress(progressText);
            }
        });
    }

    public void loadAuthResult() {
        HashMap<String, String> params = new HashMap<>();
        params.put("interface_type", "details");
        params.put("key_type", String.valueOf(3));
        HttpManager.post(ApiUrls.AUTH_URL, params, new ResponseCallback() {

            @Override
            public void onSuccess(Object responseObj) {
                handleAuthResult((RealNameAuthResultBean) responseObj);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // With no exception, the view gets the generic hint_failed text instead of
                    // null.
                    view.onLoadFailed(e == null ? UiUtil.getString(R.string.hint_failed) : e.getMessage());
                }
            }

            public void handleAuthResult(RealNameAuthResultBean result) {
                if (view != null) {
                    view.onAuthResultLoaded(result);
                }
            }
        });
    }

    public void commitIdentity(int authType, String identityName, String identityCode, String firstPictureUrl, String secondPictureUrl) {
        HashMap<String, String> params = new HashMap<>();
        params.put("interface_type", "commit_identity");
        params.put("card_type", String.valueOf(authType));
        // Card type 1 sends name and identity code. Any other value sends the two picture URLs
        // instead, and the unused pair is left out.
        if (authType == 1) {
            params.put("identity_name", identityName);
            params.put("identity_code", identityCode);
        } else {
            params.put("first_picture", firstPictureUrl);
            params.put("second_picture", secondPictureUrl);
        }
        HttpManager.post(ApiUrls.AUTH_URL, params, new ResponseCallback() {

            @Override
            public void onSuccess(Object responseObj) {
                handleCommitResult((UserAuthBean) responseObj);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onCommitFailed(e == null ? UiUtil.getString(R.string.hint_failed) : e.getMessage());
                    // Tracking happens only while a view is attached. A result that arrives after
                    // onDestroy is neither shown nor tracked.
                    SCTrackManager.trackIdentify(false);
                }
            }

            public void handleCommitResult(UserAuthBean bean) {
                if (view != null) {
                    view.onIdentityCommitted(bean);
                    SCTrackManager.trackIdentify(true);
                }
            }
        });
    }

    /**
     * Set this to true to drop the callbacks of an upload in progress. The upload itself keeps
     * running.
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
