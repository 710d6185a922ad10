/*
 * Receives LedgerInfoHelper's results. Loading, error and book info serve loadBookPage, while the
 * save, calc and delete results carry a status code and a bean. With code 0 the bean is null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.bean.LedgerInfoBean;
import com.cyralor.ppw.bean.LedgerInfoCalculateIncomeResultBean;
import com.cyralor.ppw.bean.LedgerInfoSaveResultBean;

public interface LedgerInfoView {

    void showLoading();
    void showError(String msg);
    void showBookInfo(LedgerInfoBean data);
    // code: 0 = request started, 1 = success, 2 = failure
    void showSaveResult(int code, LedgerInfoSaveResultBean data);
    void showCalcResult(int code, LedgerInfoCalculateIncomeResultBean data);
    void showDeleteResult(int code, BaseBean data);
}
