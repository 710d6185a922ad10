/*
 * Holds two unread flags, notice_prompt and total_prompt, as primitive booleans directly on the
 * response rather than under a data object. A missing key therefore reads as false.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class MsgNoticeStatusBean extends BaseResponse {
    /**
     * "notice_prompt":false,        // 全部未读
     * "total_prompt":false
     */

    private boolean notice_prompt;
    private boolean total_prompt;

    public boolean isNotice_prompt() {
        return notice_prompt;
    }

    public void setNotice_prompt(boolean notice_prompt) {
        this.notice_prompt = notice_prompt;
    }

    public boolean isTotal_prompt() {
        return total_prompt;
    }

    public void setTotal_prompt(boolean total_prompt) {
        this.total_prompt = total_prompt;
    }
}
