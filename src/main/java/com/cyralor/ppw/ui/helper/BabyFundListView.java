/*
 * Receiver for BabyFundListBean pages, first or next, and for error messages.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.BabyFundListBean;

public interface BabyFundListView {
    void showFirstPage(BabyFundListBean response);

    void showNextPage(BabyFundListBean response);

    void showError(String message);
}
