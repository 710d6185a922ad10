/*
 * Holds a NewFundDetailBean.DrawdownDicBean together with two date strings, passed to the
 * constructor as fromDate then toDate. The dates stay plain strings with no parsing or ordering
 * check, so a fromDate later than toDate is stored unchanged.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.NewFundDetailBean;

import com.cyralor.ppw.base.BaseTagged;

public class DrawdownEvent extends BaseTagged {

    public DrawdownEvent(NewFundDetailBean.DrawdownDicBean drawdownInfo,String fromDate,String toDate) {
        this.drawdownInfo = drawdownInfo;
        this.toDate=toDate;
        this.fromDate=fromDate;
    }

    public NewFundDetailBean.DrawdownDicBean getDrawdownInfo() {
        return drawdownInfo;
    }

    public void setDrawdownInfo(NewFundDetailBean.DrawdownDicBean drawdownInfo) {
        this.drawdownInfo = drawdownInfo;
    }

    public String getToDate() {
        return toDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    private NewFundDetailBean.DrawdownDicBean drawdownInfo;

    private String toDate;
    private String fromDate;

}
