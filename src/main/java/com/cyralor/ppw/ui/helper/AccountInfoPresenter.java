/*
 * Sends account requests through HttpManager and hands each result to the AccountInfoCallback
 * given at construction. Each public method builds its own parameter map, starts one request, and
 * in an anonymous ResponseCallback casts the success object to the bean that request returns
 * before passing it on. Failures go to the error method that matches the kind of request. The
 * callback field is the only shared state; onDestroy clears it, so replies that arrive later are
 * dropped. Nothing is returned to the caller, and results arrive only through the callback.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.AccountClientBean;
import com.cyralor.ppw.bean.AccountPrivatePlaceBean;
import com.cyralor.ppw.bean.HeadImgBean;
import com.cyralor.ppw.bean.InvestorConfirmBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 账户信息相关数据请求
 */
public class AccountInfoPresenter extends TaggedDestroyable {

    /**
     * Set in the constructor and cleared by onDestroy; it can therefore be null when a reply
     * arrives, which is why each reply handler tests it first.
     */
    private AccountInfoCallback callback;

    public AccountInfoPresenter(AccountInfoCallback callback) {
        this.callback = callback;
    }

    /**
     * 加载投资人账户信息
     */
    public void loadPersonalAccount() {
        // Both account loads use the same USER_INFO_URL; only the interface_type value,
        // personal_user here and manager_user in loadManagerAccount, selects which account kind is
        // requested.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("interface_type", "personal_user");
        HttpManager.request(ApiUrls.USER_INFO_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                // If the success object is not an AccountClientBean, this cast throws
                // ClassCastException before any callback runs.
                handleResult((AccountClientBean) o);
            }

            public void handleResult(AccountClientBean response) {
                if (callback != null) {
                    callback.showPersonalAccount(response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    // A null exception yields a null message instead of a NullPointerException, so
                    // showAccountError must accept null.
                    callback.showAccountError(e == null ? null : e.getMessage());
                }
            }
        });
    }


    /**
     * 加载私募账户信息
     */
    public void loadManagerAccount() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        params.put("interface_type", "manager_user");
        HttpManager.request(ApiUrls.USER_INFO_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((AccountPrivatePlaceBean) o);
            }

            public void handleResult(AccountPrivatePlaceBean response) {
                if (callback != null) {
                    callback.showManagerAccount(response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.showAccountError(e == null ? null : e.getMessage());
                }
            }
        });
    }

    /**
     * 上传头像
     */
    public void uploadHeadImg(String headImgPath) {
        // No text fields are sent with the upload; the empty map only fills HttpManager.upload's
        // parameter slot.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Map<String, File> files = new HashMap<>();
        // The image is sent under the field name icon_key. new File does not check that the path
        // exists, so a bad path passes this line unnoticed.
        files.put("icon_key", new File(headImgPath));
        HttpManager.upload(ApiUrls.UPLOAD_HEAD_IMG_URL, params, files, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((HeadImgBean) o);
            }

            public void handleResult(HeadImgBean response) {
                if (callback != null) {
                    callback.showHeadImg(response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    // Upload failures go to showUploadError rather than showAccountError, so the
                    // view can tell a failed upload from a failed account load.
                    callback.showUploadError(e == null ? null : e.getMessage());
                }
            }
        });
    }


    /**
     * 提交投资人确认信息
     */
    public void commitInvestorConfirm() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // The commit sends only this fixed interface_type and no other data.
        params.put("interface_type", "commit_investor");
        HttpManager.request(ApiUrls.COMMIT_INVESTOR_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((InvestorConfirmBean) o);
            }

            public void handleResult(InvestorConfirmBean result) {
                if (callback != null) {
                    callback.showInvestorConfirm(result);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    // Commit failures have their own error method, separate from load and upload
                    // errors.
                    callback.showCommitError(e == null ? null : e.getMessage());
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // Only the view reference is dropped; requests already sent are not cancelled here, and
        // their replies are ignored by the null checks.
        callback = null;
    }
}
