package com.cyralor.ppw.bean.local;

import com.cyralor.ppw.bean.FundDetailBean;

/**
 * Attaches a fund id and title to a RelateDicBean. The class both extends RelateDicBean and holds
 * a separate RelateDicBean reference. The constructor fills only that reference and the two new
 * fields, so the inherited fields are not copied from the given bean.
 */
public class FundDetailRelateDicBean extends FundDetailBean.DataBean.RelateDicBean {

    private FundDetailBean.DataBean.RelateDicBean mRelateDicBean;

    private String fundId;

    private String fundTitle;

    public FundDetailBean.DataBean.RelateDicBean getRelateDicBean() {
        return mRelateDicBean;
    }

    public void setRelateDicBean(FundDetailBean.DataBean.RelateDicBean relateDicBean) {
        mRelateDicBean = relateDicBean;
    }

    public FundDetailRelateDicBean(String fundId, String fundTitle, FundDetailBean.DataBean.RelateDicBean relateDicBean) {
        this.fundId = fundId;
        this.fundTitle = fundTitle;
        mRelateDicBean = relateDicBean;
    }

    public String getFundId() {
        return fundId;
    }

    public void setFundId(String fundId) {
        this.fundId = fundId;
    }

    public String getFundTitle() {
        return fundTitle;
    }

    public void setFundTitle(String fundTitle) {
        this.fundTitle = fundTitle;
    }
}
