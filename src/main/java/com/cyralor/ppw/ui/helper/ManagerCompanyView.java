/*
 * Receives ManagerCompanyHelper's company bean or an error message, which may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ManagerCompanyBean;

public interface ManagerCompanyView {

    void showCompany(ManagerCompanyBean data);
    void showError(String msg);
}
