/*
 * Callbacks the company base-info helper uses for a loaded bean or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CompanyDetailBaseInfoBean;

public interface CompanyBaseInfoView {
    void showBaseInfo(CompanyDetailBaseInfoBean bean);

    void showError(String msg);
}
