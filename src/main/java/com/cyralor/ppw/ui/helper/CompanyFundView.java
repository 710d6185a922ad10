/*
 * Callbacks the company fund helper uses for a loaded bean or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CompanyDetailFundBean;

public interface CompanyFundView {
    void showFund(CompanyDetailFundBean bean);

    void showError(String msg);
}
