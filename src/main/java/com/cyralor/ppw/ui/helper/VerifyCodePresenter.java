/*
 * Requests check codes for a phone number and verifies them for a VerifyCodeView. Both request
 * methods first send the device uuid to CHECK_CODE_INIT_URL. They then encrypt the returned code
 * and send it with the phone to a second endpoint. That endpoint is SEND_CHECK_CODE_URL with a
 * send type, or SEND_BIND_CHECK_CODE_URL with an open id and platform type. verifyPhoneCode
 * submits the entered code and routes the reply by status. onDestroy clears the view, so a
 * destroyed presenter stops the chain before the second request.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.GetCheckCodeBean;
import com.cyralor.ppw.bean.GetCheckCodeInitBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.EncryptUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class VerifyCodePresenter extends TaggedDestroyable {
    /**
     * Cleared by onDestroy, and every callback in both steps checks it.
     */
    private VerifyCodeView view;

    public VerifyCodePresenter(VerifyCodeView view) {
        this.view = view;
    }

    // Two steps: fetch a code for the device first, then request the check code with it
    public void requestCheckCode(String uuid, final String phone, final String sendType) {
        String requestUrl = ApiUrls.CHECK_CODE_INIT_URL;
        Map<String, String> params = new HashMap<>();
        params.put("device_uuid", uuid);
        // The second request is sent only from this call's success callback. A failure here ends
        // with a single onError, and no code is sent.
        HttpManager.request(requestUrl, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                onCheckCodeInitLoaded((GetCheckCodeInitBean) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onError(e == null ? null : e.getMessage());
                }
            }

            public void onCheckCodeInitLoaded(GetCheckCodeInitBean result) {
                // Returning here means the second request is never sent.
                if (view == null) return;

                // A LinkedHashMap keeps the parameters in insertion order.
                Map<String, String> params = new LinkedHashMap<>();
                params.put("phone", phone);
                String code = result.getCode();
                // Only the value passed through EncryptUtil.encrypt goes into the map; the raw
                // init code is not sent.
                params.put("code", EncryptUtil.encrypt(code));
                params.put("send_type", sendType);
                // Requests a code length of 4.
                params.put("code_length", String.valueOf(4));

                HttpManager.request(ApiUrls.SEND_CHECK_CODE_URL, params, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        onCheckCodeSentResult((GetCheckCodeBean) result);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view != null) {
                            view.onError(e == null ? null : e.getMessage());
                        }
                    }

                    public void onCheckCodeSentResult(GetCheckCodeBean result) {
                        if (view == null) return;
                        view.onCheckCodeSent(result);
                    }
                });
            }
        });
    }

    /**
     * Same two-step flow as requestCheckCode, but the second step sends an open id and platform
     * type instead of a send type.
     */
    public void requestCheckCodeByOpenId(String uuid, final String openId, final int platformType,
                                         final String phone) {
        String requestUrl = ApiUrls.CHECK_CODE_INIT_URL;
        Map<String, String> params = new HashMap<>();
        params.put("device_uuid", uuid);
        HttpManager.request(requestUrl, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                onCheckCodeInitLoaded((GetCheckCodeInitBean) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onError(e == null ? null : e.getMessage());
                }
            }

            public void onCheckCodeInitLoaded(GetCheckCodeInitBean result) {
                if (view == null) return;

                Map<String, String> params = new LinkedHashMap<>();
                params.put("phone", phone);
                String code = result.getCode();
                params.put("code", EncryptUtil.encrypt(code));
                params.put("open_id", openId);
                params.put("platform_type", String.valueOf(platformType));
                params.put("code_length", String.valueOf(4));

                // Sends to the bind endpoint instead of SEND_CHECK_CODE_URL; its failures still go
                // to onError, not onVerifyError.
                HttpManager.request(ApiUrls.SEND_BIND_CHECK_CODE_URL, params, new ResponseCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        onCheckCodeSentResult((GetCheckCodeBean) result);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view != null) {
                            view.onError(e == null ? null : e.getMessage());
                        }
                    }

                    public void onCheckCodeSentResult(GetCheckCodeBean result) {
                        if (view == null) return;
                        view.onCheckCodeSent(result);
                    }
                });
            }
        });
    }

    /**
     * Sends the captcha as given, without EncryptUtil, together with the platform type and send
     * type.
     */
    public void verifyPhoneCode(String phone, String captcha, int platformType, String sendType) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", captcha);
        params.put("platform_type", String.valueOf(platformType));
        params.put("send_type", sendType);
        HttpManager.request(ApiUrls.VERIFY_CHECK_CODE_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                onVerifyResult((BaseResponse) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // Request failures here go to onVerifyError, kept apart from the sending
                    // steps, which use onError.
                    view.onVerifyError(e == null ? null : e.getMessage());
                }
            }

            public void onVerifyResult(BaseResponse result) {
                if (view == null) return;
                // Only status 0 counts as success. Any other status, such as 1, sends the server's
                // msg to onVerifyError.
                if (result.getStatus() == 0) {
                    view.onVerifySuccess(result);
                } else {
                    view.onVerifyError(result.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
