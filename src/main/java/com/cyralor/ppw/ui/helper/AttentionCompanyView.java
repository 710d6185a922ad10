/*
 * Screen callbacks that replace or append company data, or show an error string.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.AttentionCompanyBean;

public interface AttentionCompanyView {
    void showCompany(AttentionCompanyBean bean);

    void appendCompany(AttentionCompanyBean bean);

    void showError(String reason);
}
