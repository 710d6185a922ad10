/*
 * Sends a verification code to a phone in two chained requests, and checks a code the user typed.
 * sendCheckCode first asks CHECK_CODE_INIT for a code tied to the device id. It then encrypts that
 * code with EncryptUtil and posts it, with the phone and send type, to SEND_CHECK_CODE.
 * verifyCheckCode is a separate single request. Every callback shares the view field, which
 * onDestroy clears, after which replies are dropped.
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

/**
 * 发送验证码及校验验证码
 */
public class CheckCodeSendPresenter extends TaggedDestroyable {

    private CheckCodeSendView view;

    public CheckCodeSendPresenter(CheckCodeSendView view) {
        this.view = view;
    }

    /**
     * Failures from either step reach the view through onInitError, so the view cannot tell an
     * init failure from a send failure by the callback alone.
     */
    public void sendCheckCode(String uuid,String phone,String type) {

        String initUrl = ApiUrls.CHECK_CODE_INIT;

        Map<String, String> initParams = new HashMap<>();
        initParams.put("device_uuid", uuid);

        HttpManager.request(initUrl, initParams, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleBean((GetCheckCodeInitBean) o);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onInitError(e == null ? null : e.getMessage());
                }
            }

            // The send step starts only if a view is still attached when the init reply arrives.
            // After onDestroy the chain stops here and no code is sent.
            public void handleBean(GetCheckCodeInitBean checkCodeInitBean) {
                if (view != null) {
                    // LinkedHashMap keeps the parameters in the order phone, code, send_type,
                    // while the HashMaps elsewhere give no order guarantee.
                    Map<String, String> sendParams = new LinkedHashMap<>();
                    sendParams.put("phone", phone);
                    sendParams.put("code", EncryptUtil.encrypt(checkCodeInitBean.getCode()));
                    sendParams.put("send_type",type);
                    HttpManager.request(ApiUrls.SEND_CHECK_CODE, sendParams, new ResponseCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            handleBean((GetCheckCodeBean) o);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            if (view != null) {
                                view.onInitError(e == null ? null : e.getMessage());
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

    /**
     * platformType is sent as its decimal text, so 2 becomes "2". verifyType goes out as
     * send_type, the same key sendCheckCode uses for its type.
     */
    public void verifyCheckCode(String phone,String code,int platformType,String verifyType) {
        String url = ApiUrls.VERIFY_CHECK_CODE;
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code",code);
        params.put("platform_type",String.valueOf(platformType));
        params.put("send_type",verifyType);

        HttpManager.request(url, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleBean((BaseResponse) o);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onVerifyError(e == null ? null : e.getMessage());
                }
            }

            public void handleBean(BaseResponse baseResponse) {
                if (view != null) {
                    // A reply with status 0 counts as verified. Any other status sends the
                    // server's msg to onVerifyError, the same method used for transport failures.
                    if (baseResponse.getStatus() == 0) {
                        view.onVerifySuccess(baseResponse);
                    } else {
                        view.onVerifyError(baseResponse.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
