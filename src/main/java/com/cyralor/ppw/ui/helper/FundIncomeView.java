/*
 * Callbacks for the income presenter: a refreshed first page, an appended page, or an error
 * message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CurrencyFundHistoryIncomeListBean;

public interface FundIncomeView {
    void onIncomeRefreshed(CurrencyFundHistoryIncomeListBean response);
    void onIncomeAppended(CurrencyFundHistoryIncomeListBean response);
    void onIncomeError(String msg);

}
