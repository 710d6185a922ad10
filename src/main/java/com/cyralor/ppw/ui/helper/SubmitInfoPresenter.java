/*
 * Submits a product's dual information in one call and reports to a SubmitInfoView.
 * commitInformation posts interface_id and interface_type "commit_information" to the dual info
 * endpoint. Success goes to onSubmitSuccess and failure goes to onSubmitError. onDestroy clears
 * the view, which both callbacks check, so late responses are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DualSubmitSuccessBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.HashMap;

public class SubmitInfoPresenter extends TaggedDestroyable {
    private SubmitInfoView view;

    public SubmitInfoPresenter(SubmitInfoView view) {
        this.view = view;
    }

    public void commitInformation(String productId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("interface_id", productId);
        params.put("interface_type", "commit_information");
        HttpManager.request(ApiUrls.DUAL_INFO, params, new ResponseCallback<DualSubmitSuccessBean>() {
            @Override
            public void onSuccess(DualSubmitSuccessBean data) {
                if (view != null) {
                    view.onSubmitSuccess(data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // A failure without an exception is reported with the hint_failed string
                    // resource instead of null.
                    view.onSubmitError(e == null ? UiUtil.getString(R.string.hint_failed) : e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
