/*
 * Loads the message list in one request with no parameters and passes the bean, or the failure's
 * message, to the callback given at construction. onDestroy clears the callback, so replies
 * arriving later are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.MsgOneListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;

/**
 * 消息列表
 */
public class MsgOneListPresenter extends TaggedDestroyable {

    private MsgOneListCallback callback;

    public MsgOneListPresenter(MsgOneListCallback callback) {
        this.callback = callback;
    }

    public void loadOneList() {
        // With no callback attached, for example after onDestroy, no request is sent at all.
        if (callback != null) {
            // An empty map is sent; the list request carries no parameters.
            HashMap<String, String> params = new HashMap<>();
            HttpManager.request(ApiUrls.MSG_ONE_LIST_URL, params, new ResponseCallback() {

                @Override
                public void onSuccess(Object o) {
                    handleResult((MsgOneListBean) o);
                }

                public void handleResult(MsgOneListBean response) {
                    if (callback != null) {
                        callback.showOneList(response);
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
    }


    @Override
    public void onDestroy() {
        // Requests already sent are not cancelled; their replies are ignored by the null checks.
        callback = null;
    }
}
