/*
 * Reads and changes the push notification switch, reporting to MsgPushSwitchView. Reading and
 * setting use separate endpoints and separate error callbacks, showError and showSwitchError, so
 * the screen can tell a failed load from a failed change. detach clears the view, and every
 * callback checks it, so responses after detach are ignored.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.MsgPushSwitchBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：推送设置模块控制类
 */

public class MsgPushSwitchHelper extends BaseHelper {

    private MsgPushSwitchView view;

    public MsgPushSwitchHelper(MsgPushSwitchView view) {
        this.view = view;
    }

    public void loadPushSwitch() {
        // No parameters are sent; the switch state comes back in MsgPushSwitchBean.
        Map<String, String> params = new HashMap<>();
        NetManager.request(URLConstant.PUSH_SWITCH, params,
                new IRequestCallback<MsgPushSwitchBean>() {

                    @Override
                    public void onError(Exception e) {
                        if (view != null) {
                            view.showError(e == null ? null : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(MsgPushSwitchBean result) {
                        if (view != null) {
                            view.showPushSwitch(result);
                        }
                    }
                });
    }

    public void setPushSwitch(String noticeSwitch) {
        Map<String, String> params = new HashMap<>();
        // The value is passed as given under notice_switch, and the bare BaseBean response goes to
        // showSwitchResult.
        params.put("notice_switch", noticeSwitch);
        NetManager.request(URLConstant.SET_PUSH_SWITCH, params,
                new IRequestCallback<BaseBean>() {
                    @Override
                    public void onError(Exception e) {
                        if (view != null) {
                            view.showSwitchError(e == null ? null : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        if (view != null) {
                            view.showSwitchResult(result);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        view = null;
    }
}
