/*
 * Callbacks through which AdministrantPresenter reports a loaded record or an error message, which
 * may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.EquityInvestmentProductRecordBean;

public interface AdministrantView {
    void onAdministrantLoaded(EquityInvestmentProductRecordBean recordBean);
    void onLoadError(String errMsg);
}
