/*
 * Success carries the send reply; errors from either step may carry a null message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.GetCheckCodeBean;

public interface PhoneCheckCodeView {

    void onSendSuccess(GetCheckCodeBean checkCodeBean);

    void onSendError(String msg);
}
