/*
 * Pairs a list of FundDetailBean.DataBean.ChildListBean entries with a fund code. The constructor
 * keeps the caller's list reference rather than a copy, so the caller's later changes show through
 * getChildList. A null list or code is kept as given.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.FundDetailBean;

import java.util.List;

import com.cyralor.ppw.base.BaseTagged;

public class FundChildListEvent extends BaseTagged {

    private List<FundDetailBean.DataBean.ChildListBean> childList;

    private String fundCode;

    public FundChildListEvent(List<FundDetailBean.DataBean.ChildListBean> childList,String fundCode) {
        this.childList = childList;
        this.fundCode =fundCode;
    }

    public List<FundDetailBean.DataBean.ChildListBean> getChildList() {
        return childList;
    }

    public void setChildList(List<FundDetailBean.DataBean.ChildListBean> childList) {
        this.childList = childList;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }
}
