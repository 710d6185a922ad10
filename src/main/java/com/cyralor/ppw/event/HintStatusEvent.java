package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * Red-dot flags of the "mine" tab: unread notices, a pending dual record, a password to set.
 * The dot shows when any of them is set.
 */
public class HintStatusEvent extends BaseTagged {

    public final boolean noticeStatus;
    public final boolean dualRecordStatus;
    public final boolean passwordStatus;

    public HintStatusEvent(boolean noticeStatus, boolean dualRecordStatus, boolean passwordStatus) {
        this.noticeStatus = noticeStatus;
        this.dualRecordStatus = dualRecordStatus;
        this.passwordStatus = passwordStatus;
    }

    public boolean isHintVisible() {
        return noticeStatus || dualRecordStatus || passwordStatus;
    }
}
