/*
 * Wraps one FundDetailBean.DataBean.IncomeDicBean in a BaseTagged subtype and stores and returns
 * the reference unchanged. Changes made to that bean after construction are visible to anyone
 * reading the event.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;
import com.cyralor.ppw.bean.FundDetailBean;

/**
 * @类名: IncomeDicEvent
 */

public class IncomeDicEvent extends BaseTagged {

    private FundDetailBean.DataBean.IncomeDicBean incomeDic;

    public IncomeDicEvent(FundDetailBean.DataBean.IncomeDicBean incomeDic) {
        this.incomeDic = incomeDic;
    }

    public FundDetailBean.DataBean.IncomeDicBean getIncomeDic() {
        return incomeDic;
    }

    public void setIncomeDic(FundDetailBean.DataBean.IncomeDicBean incomeDic) {
        this.incomeDic = incomeDic;
    }
}
