/*
 * Sends a complaint for a user to the direct endpoint and reports the server response or the
 * failure message to the view. onDestroy clears the view, so any later response does nothing.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.concurrent.ConcurrentHashMap;

public class ComplainPresenter extends TaggedDestroyable {
    private ComplainView view;

    public ComplainPresenter(ComplainView view) {
        this.view = view;
    }

    /**
     * 发起投诉
     *
     * @param type        投诉类型
     * @param remark      投诉备注
     * @param user_key    用户user_key
     */
    public void submitComplaint(String type, String remark, String user_key) {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        // All four fields go out in one request; none is validated before sending.
        params.put("user_key", user_key);
        params.put("complain_type", type);
        params.put("interface_type", "apply_complain");
        params.put("complain_remark", remark);

        HttpManager.request(ApiUrls.DIRECT_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResponse((BaseResponse) o);
            }

            @Override
            public void onFailure(Exception error) {
                if (view != null) {
                    // A failure without an exception reaches the view as a null message.
                    view.onFailure(error == null ? null : error.getMessage());
                }
            }

            public void handleResponse(BaseResponse response) {
                if (view != null) {
                    // The response is forwarded without inspection, including a null one.
                    view.onSuccess(response);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
