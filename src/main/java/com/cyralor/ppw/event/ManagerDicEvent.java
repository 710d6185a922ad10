/*
 * Wraps one NewFundDetailBean.ManagerDicBean in a BaseTagged subtype. The reference is stored and
 * returned unchanged and can be replaced with setManagerDic.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;
import com.cyralor.ppw.bean.NewFundDetailBean;

/**
 * @类名: ManagerDicEvent
 */

public class ManagerDicEvent extends BaseTagged {

    private NewFundDetailBean.ManagerDicBean managerDic;

    public ManagerDicEvent(NewFundDetailBean.ManagerDicBean managerDic) {
        this.managerDic = managerDic;
    }

    public NewFundDetailBean.ManagerDicBean getManagerDic() {
        return managerDic;
    }

    public void setManagerDic(NewFundDetailBean.ManagerDicBean managerDic) {
        this.managerDic = managerDic;
    }
}
