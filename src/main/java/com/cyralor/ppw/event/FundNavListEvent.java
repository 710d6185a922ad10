/*
 * Pairs a list of FundDetailBean.DataBean.NavListBean entries with a fund code. The constructor
 * takes the list first and keeps its reference, not a copy, so the caller's later edits show
 * through getNavList.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.base.BaseTagged;

import java.util.List;

public class FundNavListEvent extends BaseTagged {

    private String fundCode;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public FundNavListEvent(List<FundDetailBean.DataBean.NavListBean>navList,String fundCode) {
        this.navList = navList;
        this.fundCode=fundCode;
    }

    public List<FundDetailBean.DataBean.NavListBean> getNavList() {
        return navList;
    }

    public void setNavList(List<FundDetailBean.DataBean.NavListBean> navList) {
        this.navList = navList;
    }

    private List<FundDetailBean.DataBean.NavListBean> navList;
}
