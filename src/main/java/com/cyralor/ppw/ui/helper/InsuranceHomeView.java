/*
 * Display callbacks for the insurance home page or an error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.InsuranceTopBean;

public interface InsuranceHomeView {
    void showHome(InsuranceTopBean bean);

    void showError(boolean showToast, String err);
}
