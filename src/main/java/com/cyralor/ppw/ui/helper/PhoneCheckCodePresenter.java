/*
 * Sends a verification code to a phone number in two chained requests. The first asks
 * CHECK_CODE_INIT for a code using the device uuid. The code from its reply is encrypted with
 * EncryptUtil and posted, with the phone number and send type, to SEND_CHECK_CODE. A failure of
 * either step goes to onSendError, and only the second step's success reaches onSendSuccess.
 */
package com.cyralor.ppw.ui.helper;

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

/**
 * 发送手机验证码
 */
public class PhoneCheckCodePresenter extends TaggedDestroyable {

    private PhoneCheckCodeView view;

    public PhoneCheckCodePresenter(PhoneCheckCodeView view) {
        this.view = view;
    }

    /**
     * Nothing here checks the view before the first request, so it is sent even with no view
     * attached.
     */
    public void sendCheckCode(String deviceUuid,final String phoneNumber,final String sendType) {

        String initUrl = ApiUrls.CHECK_CODE_INIT;

        Map<String, String> initParams = new HashMap<>();
        initParams.put("device_uuid", deviceUuid);

        HttpManager.request(initUrl, initParams, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleBean((GetCheckCodeInitBean) o);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onSendError(e == null ? null : e.getMessage());
                }
            }

            // If onDestroy ran before the init reply, the chain stops here and the send request is
            // never made.
            public void handleBean(GetCheckCodeInitBean checkCodeInitBean) {
                if (view != null) {
                    // LinkedHashMap keeps the insertion order phone, code, send_type.
                    Map<String, String> sendParams = new LinkedHashMap<>();
                    sendParams.put("phone", phoneNumber);
                    sendParams.put("code", EncryptUtil.encrypt(checkCodeInitBean.getCode()));
                    sendParams.put("send_type", sendType);
                    HttpManager.request(ApiUrls.SEND_CHECK_CODE, sendParams, new ResponseCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            handleBean((GetCheckCodeBean) o);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            if (view != null) {
                                view.onSendError(e == null ? null : e.getMessage());
                            }
                        }

                        public void handleBean(GetCheckCodeBean checkCodeBean) {
                            if (view != null) {
                                view.onSendSuccess(checkCodeBean);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both nested callbacks read this field, so clearing it silences the reply of either step.
        view = null;
    }
}
