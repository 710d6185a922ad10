package com.cyralor.ppw.bean.local;

import com.cyralor.ppw.bean.FundDetailBean;

/**
 * Groups a company id with the basic and subject dictionary beans from a fund detail response, so
 * the three travel together. The constructor takes all three, and each has its own getter and
 * setter; nothing here copies or checks them, so nulls are kept as given.
 */
public class FundDetailBaseInfo {

    private String mCompanyId;

    private FundDetailBean.DataBean.BasicDicBean mBasicDicBean;

    private FundDetailBean.DataBean.SubjectDicBean mSubjectDic;

    public FundDetailBaseInfo(String companyId, FundDetailBean.DataBean.BasicDicBean basicDicBean, FundDetailBean.DataBean.SubjectDicBean subjectDic) {
        mBasicDicBean = basicDicBean;
        mSubjectDic = subjectDic;
        mCompanyId = companyId;
    }

    public String getCompanyId() {
        return mCompanyId;
    }

    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }

    public FundDetailBean.DataBean.BasicDicBean getBasicDicBean() {
        return mBasicDicBean;
    }

    public void setBasicDicBean(FundDetailBean.DataBean.BasicDicBean basicDicBean) {
        mBasicDicBean = basicDicBean;
    }

    public FundDetailBean.DataBean.SubjectDicBean getSubjectDic() {
        return mSubjectDic;
    }

    public void setSubjectDic(FundDetailBean.DataBean.SubjectDicBean subjectDic) {
        mSubjectDic = subjectDic;
    }
}
