/*
 * Callbacks for push settings: the loaded switch state, the result of a change, and a separate
 * error for each.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.bean.MsgPushSwitchBean;

/**
 * Description：推送设置界面接口
 */

public interface MsgPushSwitchView {

    void showSwitchResult(BaseBean result);

    void showPushSwitch(MsgPushSwitchBean result);

    void showError(String message);

    void showSwitchError(String message);
}
