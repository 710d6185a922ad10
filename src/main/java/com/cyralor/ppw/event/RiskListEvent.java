/*
 * Wraps a list of NewFundDetailBean.RiskListBean entries with a getter and setter. The constructor
 * keeps the caller's list reference rather than a copy, so null or later edits pass through.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.NewFundDetailBean;

import java.util.List;

import com.cyralor.ppw.base.BaseTagged;

public class RiskListEvent extends BaseTagged {

    public RiskListEvent(List<NewFundDetailBean.RiskListBean> riskList) {
        this.riskList = riskList;
    }

    public List<NewFundDetailBean.RiskListBean> getRiskList() {
        return riskList;
    }

    public void setRiskList(List<NewFundDetailBean.RiskListBean> riskList) {
        this.riskList = riskList;
    }

    private List<NewFundDetailBean.RiskListBean>riskList;

}
