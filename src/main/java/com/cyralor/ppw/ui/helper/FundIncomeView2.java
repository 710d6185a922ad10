/*
 * showIncome gets the first page and showMoreIncome each later one; errors may carry a null
 * message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.FundIncomeBean;

/**
 * 基金收益view
 */
public interface FundIncomeView2 {

    void showIncome(FundIncomeBean incomeBean);

    void showMoreIncome(FundIncomeBean incomeBean);

    void showError(String msg);
}
