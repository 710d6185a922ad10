/*
 * Sends an account email change and reports the result to an EmailModifyView. modifyAccountEmail
 * posts modify_key "account_email" with the new address as modify_value to the account modify
 * endpoint. The response goes to onModifySuccess, and failures go to onModifyError with the
 * exception message, or null when there is no exception. onDestroy clears the view so late
 * responses are ignored.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class EmailModifyPresenter extends TaggedDestroyable {
    private EmailModifyView view;

    public EmailModifyPresenter(EmailModifyView view) {
        this.view = view;
    }

    public void modifyAccountEmail(String email) {
        // A plain HashMap accepts a null email, so no exception is raised here for null input.
        Map<String, String> params = new HashMap<String, String>();
        params.put("modify_key", "account_email");
        params.put("modify_value", email);

        HttpManager.request(ApiUrls.ACCOUNT_MODIFY, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (null != view) {
                    view.onModifySuccess(data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (null != view) {
                    view.onModifyError(e == null ? null : e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
