/*
 * Sends one request that changes the user's account name and reports the result to an
 * AccountNameCallback. The anonymous ResponseCallback's success and failure branches forward to
 * the listener. They check the field on each call, so onDestroy, which clears it, keeps later
 * responses from reaching a gone screen. The request is sent even after onDestroy, because
 * modifyAccountName does not check the listener first.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class AccountNameHelper extends TaggedDestroyable {
    private AccountNameCallback listener;

    public AccountNameHelper(AccountNameCallback callback) {
        listener = callback;
    }

    /**
     * Posts the generic user-info modify call, with modify_key naming the field and modify_value
     * carrying the new name.
     */
    public void modifyAccountName(String accountName) {
        Map<String, String> params = new HashMap<>();
        params.put("modify_key", "account_name");
        params.put("modify_value", accountName);

        HttpManager.request(ApiUrls.MODIFY_USER_INFO, params, new ResponseCallback() {
            @Override public void onSuccess(Object response) {
                handleModifyResult((BaseResponse) response);
            }

            @Override public void onFailure(Exception e) {
                // A null exception yields a null message rather than an exception.
                if (listener != null)
                    listener.onModifyFailed(e == null ? null : e.getMessage());
            }

            public void handleModifyResult(BaseResponse response) {
                if (listener != null) {
                    listener.onModifySuccess(response);
                }
            }
        });
    }

    @Override public void onDestroy() {
        listener = null;
    }
}
