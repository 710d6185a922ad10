/*
 * Sets the account email through the MODIFY_USER_INFO call, which names the field to change and
 * its new value. The response bean goes to the view's showResult, and the exception message goes
 * to showError.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Submits a new account email through the generic modify-user-info call. The request goes out even
 * after detachView; only the callbacks are skipped.
 */
public class EmailSetOrUpdateHelper extends BaseHelper {
    private EmailSetOrUpdateView view;

    public EmailSetOrUpdateHelper(EmailSetOrUpdateView view) {
        this.view = view;
    }

    public void submitEmail(String email) {
        Map<String, String> params = new HashMap<>();
        // modify_key picks the user field, and modify_value carries the email exactly as passed
        // in, with no checks here.
        params.put("modify_key", "account_email");
        params.put("modify_value", email);
        NetManager.request(URLConstant.MODIFY_USER_INFO, params, new IRequestCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // The bean is passed on whole, and the view decides whether it reports success.
                if (view != null) {
                    view.showResult(bean);
                }
            }
        });

    }

    @Override
    public void detachView() {
        view = null;
    }
}
