/*
 * Receives FundBookPresenter's outcomes. The status methods get 0 with a null bean when a request
 * starts, then 1 or 2 with a bean. The ledger page uses showLoading, onFundBookLoaded and onError.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.LedgerInfoBean;
import com.cyralor.ppw.bean.LedgerInfoCalculateIncomeResultBean;
import com.cyralor.ppw.bean.LedgerInfoSaveResultBean;

public interface FundBookView {
    void showLoading();

    void onCalculateResult(int status, LedgerInfoCalculateIncomeResultBean result);

    void onSaveResult(int status, LedgerInfoSaveResultBean result);

    void onFundBookLoaded(LedgerInfoBean result);

    void onOperationResult(int status, BaseResponse response);

    void onError(String msg);
}
