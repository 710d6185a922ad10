/*
 * Holds one NewFundDetailBean.CompanyDicBean reference with a getter and setter. The constructor
 * and setter store the given reference as is, so a null or shared bean passes straight through.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.bean.NewFundDetailBean;

import com.cyralor.ppw.base.BaseTagged;

public class CompanyInfoEvent extends BaseTagged {

    private NewFundDetailBean.CompanyDicBean companyInfo;

    public CompanyInfoEvent(NewFundDetailBean.CompanyDicBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public NewFundDetailBean.CompanyDicBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(NewFundDetailBean.CompanyDicBean companyInfo) {
        this.companyInfo = companyInfo;
    }
}
