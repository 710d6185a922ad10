/*
 * Receives the push switch state or its load error, and the reply to a switch change or that
 * change's error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.MsgPushSwitchBean;

/**
 * App推送总开关 - 回调
 */

public interface MsgPushSwitchCallback {

    void showSwitchResult(BaseResponse response);

    void showPushSwitch(MsgPushSwitchBean msgPushSwitchBean);

    void showLoadError(String message);

    void showSwitchError(String message);

}
