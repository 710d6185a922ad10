/*
 * Holds the push-notification switch as one boolean on the response itself. A missing key reads as
 * false, the same as switched off.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class MsgPushSwitchBean extends BaseResponse {

    /**
     * "notice_switch" : true (通知开关)
     */

    private boolean notice_switch;

    public void setNotice_switch(boolean notice_switch) {
        this.notice_switch = notice_switch;
    }

    public boolean getNotice_switch() {
        return notice_switch;
    }
}
