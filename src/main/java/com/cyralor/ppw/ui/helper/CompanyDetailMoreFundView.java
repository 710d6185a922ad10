/*
 * Callbacks through which the paged fund helper replaces the list, extends it or reports an error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CompanyDetailMoreFundBean;

public interface CompanyDetailMoreFundView {
    void showFirstPage(CompanyDetailMoreFundBean bean);

    void appendPage(CompanyDetailMoreFundBean bean);

    void showError(String msg);
}
