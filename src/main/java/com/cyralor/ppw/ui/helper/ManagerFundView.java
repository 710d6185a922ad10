/*
 * Receives ManagerFundPresenter's results: the first page via onFundsLoaded, later pages via
 * onMoreFundsLoaded, and errors.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ManagerDetailMoreFundBean;

public interface ManagerFundView {
    void onFundsLoaded(ManagerDetailMoreFundBean data);

    void onMoreFundsLoaded(ManagerDetailMoreFundBean data);

    void onError(String msg);
}
