/*
 * Callbacks that receive a fund's basic information or a failure message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CurrencyFundInfoBean;

public interface FundInfoView {
    void onFundInfoLoaded(CurrencyFundInfoBean response);
    void onFundInfoError(String msg);
}
