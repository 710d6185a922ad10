/*
 * Callbacks the company manager helper uses for a loaded bean or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CompanyDetailManagerBean;

public interface CompanyManagerView {
    void showManagers(CompanyDetailManagerBean bean);

    void showError(String msg);
}
