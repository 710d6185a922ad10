/*
 * Reads and sets the app-wide push switch through two separate endpoints. loadPushSwitch fetches
 * the current state and reports it or a load error, while switchPush sends a new status and
 * reports the server's reply or a switch error, so the view can tell the two failures apart. Both
 * share only the callback, which onDestroy clears so later replies are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.MsgPushSwitchBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * App推送总开关
 */
public class MsgPushSwitchPresenter extends TaggedDestroyable {

    private MsgPushSwitchCallback callback;

    public MsgPushSwitchPresenter(MsgPushSwitchCallback callback) {
        this.callback = callback;
    }

    public void loadPushSwitch() {
        // The state query sends no parameters.
        HashMap<String, String> params = new HashMap<>();
        HttpManager.request(ApiUrls.MSG_PUSH_SWITCH_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((MsgPushSwitchBean) o);
            }

            public void handleResult(MsgPushSwitchBean response) {
                if (callback != null) {
                    callback.showPushSwitch(response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.showLoadError(e == null ? null : e.getMessage());
                }
            }
        });
    }

    public void switchPush(String status) {
        Map<String, String> params = new HashMap<>();
        // The status string is sent as notice_switch exactly as given; no value is checked here.
        params.put("notice_switch", status);
        HttpManager.request(ApiUrls.MSG_PUSH_SWITCH_SET_URL, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                // The reply is cast to the plain BaseResponse rather than a specific bean, so the
                // view only gets the fields BaseResponse carries.
                handleResult((BaseResponse) o);
            }

            public void handleResult(BaseResponse response) {
                if (callback != null) {
                    callback.showSwitchResult(response);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    // Switch failures use showSwitchError, kept apart from showLoadError.
                    callback.showSwitchError(e == null ? null : e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
