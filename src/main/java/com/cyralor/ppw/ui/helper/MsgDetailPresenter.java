/*
 * Fetches the detail of one message by its id and passes the resulting bean, or the failure's
 * message, to the callback given at construction. onDestroy clears the callback so that replies
 * arriving later are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.MsgDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息详情
 */
public class MsgDetailPresenter extends TaggedDestroyable {

    private MsgDetailCallback callback;

    public MsgDetailPresenter(MsgDetailCallback callback) {
        this.callback = callback;
    }

    public void loadMsgDetail(String messageId) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as message_id; a null id is stored in the HashMap as a null value.
        params.put("message_id", messageId);
        HttpManager.request(ApiUrls.MSG_DETAIL_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((MsgDetailBean) o);
            }

            public void handleResult(MsgDetailBean response) {
                if (callback != null) {
                    callback.showMsgDetail(response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    // A null exception gives showError a null message.
                    callback.showError(e == null ? null : e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pending requests keep running; only their delivery to the view stops.
        callback = null;
    }
}
