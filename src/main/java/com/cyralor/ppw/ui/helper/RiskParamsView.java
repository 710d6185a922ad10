/*
 * Receives a fund's risk parameters or an error message from RiskParamsPresenter.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RiskParamsAndDynamicBackBean;

public interface RiskParamsView {
    void showRiskParams(RiskParamsAndDynamicBackBean riskParamsAndDynamicBackBean);

    void showError(String msg);
}
