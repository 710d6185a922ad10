/*
 * Display callbacks for a paged product list: replace with the first page, append later ones, or
 * report an error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.InsuranceCommonListBean;

public interface ColumnProductView {
    void showList(InsuranceCommonListBean bean);
    void showError(boolean showToast, String err);
    void appendList(InsuranceCommonListBean bean);
}
