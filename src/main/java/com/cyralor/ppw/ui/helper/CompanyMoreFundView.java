/*
 * Receiver for a page of CompanyDetailMoreFundBean data, first or next, and for a failure signal.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CompanyDetailMoreFundBean;

public interface CompanyMoreFundView {
    void showFirstPage(CompanyDetailMoreFundBean.DataBean data);

    void showNextPage(CompanyDetailMoreFundBean.DataBean data);

    void showError();
}
