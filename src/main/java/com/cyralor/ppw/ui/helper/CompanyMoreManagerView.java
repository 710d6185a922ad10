/*
 * Receiver for lists of CompanyDetailMoreManagerBean.DataBean.ListBean, first or next page, and
 * for a failure signal.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CompanyDetailMoreManagerBean;

import java.util.List;

public interface CompanyMoreManagerView {
    void showFirstPage(List<CompanyDetailMoreManagerBean.DataBean.ListBean> data);

    void showNextPage(List<CompanyDetailMoreManagerBean.DataBean.ListBean> data);

    void showError();
}
