/*
 * Receiver for a CompanyDetailBaseInfoBean or an error message string.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CompanyDetailBaseInfoBean;

public interface CompanyDetailBaseInfoView {
    void showBaseInfo(CompanyDetailBaseInfoBean response);

    void showError(String e);
}
